/*
 * Gives typed access to the cover and title views of the found_topic_hot_item layout. The views
 * come either from inflating that layout or from wrapping a root that is already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in
 * ViewDataBinding.bind, both with this layout id; the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). FoundTopicHotItemBindingImpl finds the two views by id
 * and hands them to the protected constructor.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;
import com.live.view.RoundImageView;

/**
 * Views of found_topic_hot_item, one hot topic: the cover and title.
 */
public abstract class FoundTopicHotItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final RoundImageView topicCover;

  /**
   * Parameters are in alphabetical field order, so title comes before topicCover, although
   * topicCover holds slot 1 and title slot 2 in the subclass.
   */
  protected FoundTopicHotItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, RoundImageView topicCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.topicCover = topicCover;
  }

  @NonNull
  public static FoundTopicHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoundTopicHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root is not
    // yet added to it.
    return ViewDataBinding.<FoundTopicHotItemBinding>inflateInternal(inflater, R.layout.found_topic_hot_item, root, attachToRoot, component);
  }

  @NonNull
  public static FoundTopicHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoundTopicHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view gets no layout parameters until it is added somewhere.
    return ViewDataBinding.<FoundTopicHotItemBinding>inflateInternal(inflater, R.layout.found_topic_hot_item, null, false, component);
  }

  /**
   * view must be the root of a found_topic_hot_item layout.
   */
  public static FoundTopicHotItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoundTopicHotItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FoundTopicHotItemBinding)bind(component, view, R.layout.found_topic_hot_item);
  }
}
