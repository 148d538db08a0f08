/*
 * Gives typed access to the nine id-bearing views of one found_topic_item row: eight TextViews and
 * a RoundedImageView cover. Instances come from inflating the layout or from wrapping an existing
 * row root. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind overload
 * in ViewDataBinding.bind, both with this layout id; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). FoundTopicItemBindingImpl maps the views by id and passes
 * them to the protected constructor, which stores them in final fields.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of found_topic_item, one article in a topic list.
 */
public abstract class FoundTopicItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView content;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final TextView readNum;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView stateGreat;

  @NonNull
  public final TextView stateUp;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow alphabetical field order, not layout order: categoryTitle comes first and
   * title last, though title is the fifth view in the layout.
   */
  protected FoundTopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryTitle, TextView content, RoundedImageView cover, TextView likeNum,
      TextView readNum, TextView share, TextView stateGreat, TextView stateUp, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTitle = categoryTitle;
    this.content = content;
    this.cover = cover;
    this.likeNum = likeNum;
    this.readNum = readNum;
    this.share = share;
    this.stateGreat = stateGreat;
    this.stateUp = stateUp;
    this.title = title;
  }

  @NonNull
  public static FoundTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoundTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root itself.
    return ViewDataBinding.<FoundTopicItemBinding>inflateInternal(inflater, R.layout.found_topic_item, root, attachToRoot, component);
  }

  @NonNull
  public static FoundTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoundTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row root gets no layout parameters from a container until it is
    // added.
    return ViewDataBinding.<FoundTopicItemBinding>inflateInternal(inflater, R.layout.found_topic_item, null, false, component);
  }

  /**
   * view must be the root of a found_topic_item layout.
   */
  public static FoundTopicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoundTopicItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FoundTopicItemBinding)bind(component, view, R.layout.found_topic_item);
  }
}
