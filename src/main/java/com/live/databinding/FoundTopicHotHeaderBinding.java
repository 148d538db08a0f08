/*
 * Wraps the found_topic_hot_header layout, whose one named view is the more label, and offers
 * inflate and bind factories for it. inflate builds the tree from R.layout.found_topic_hot_header
 * through ViewDataBinding.inflateInternal, and bind attaches to a tree inflated elsewhere. Missing
 * components are filled in from DataBindingUtil.getDefaultComponent.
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

/**
 * Views of found_topic_hot_header: the link to more topics.
 */
public abstract class FoundTopicHotHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView more;

  /**
   * The single view parameter is stored in more, and the rest goes to the parent.
   */
  protected FoundTopicHotHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView more) {
    super(_bindingComponent, _root, _localFieldCount);
    this.more = more;
  }

  @NonNull
  public static FoundTopicHotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoundTopicHotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoundTopicHotHeaderBinding>inflateInternal(inflater, R.layout.found_topic_hot_header, root, attachToRoot, component);
  }

  @NonNull
  public static FoundTopicHotHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoundTopicHotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is returned without a parent, so the XML root's layout parameters are not applied.
    return ViewDataBinding.<FoundTopicHotHeaderBinding>inflateInternal(inflater, R.layout.found_topic_hot_header, null, false, component);
  }

  /**
   * view must be the root of a found_topic_hot_header layout.
   */
  public static FoundTopicHotHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoundTopicHotHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to this class.
    return (FoundTopicHotHeaderBinding)bind(component, view, R.layout.found_topic_hot_header);
  }
}
