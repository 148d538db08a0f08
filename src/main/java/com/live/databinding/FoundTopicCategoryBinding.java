/*
 * Exposes the ViewPager and the SlidingTabLayout of found_topic_category to callers, and provides
 * the usual static factories for that layout. Both inflate paths reach
 * ViewDataBinding.inflateInternal with R.layout.found_topic_category, and bind wraps a tree that
 * is already inflated. Each overload that takes no component uses
 * DataBindingUtil.getDefaultComponent.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.live.R;

/**
 * Views of found_topic_category. hideVP is a zero-height pager that only gives tabLayout its
 * titles.
 */
public abstract class FoundTopicCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager hideVP;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * hideVP comes before tabLayout here, in alphabetical field order. FoundTopicCategoryBindingImpl
   * therefore passes slot 2 before slot 1 to fit this order.
   */
  protected FoundTopicCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager hideVP, SlidingTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hideVP = hideVP;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FoundTopicCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoundTopicCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal applies the layout's own root as the binding root, whether or not the view
    // is attached to root.
    return ViewDataBinding.<FoundTopicCategoryBinding>inflateInternal(inflater, R.layout.found_topic_category, root, attachToRoot, component);
  }

  @NonNull
  public static FoundTopicCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoundTopicCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FoundTopicCategoryBinding>inflateInternal(inflater, R.layout.found_topic_category, null, false, component);
  }

  /**
   * view must be the root of a found_topic_category layout.
   */
  public static FoundTopicCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoundTopicCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind reuses a binding already stored on this root instead of creating another.
    return (FoundTopicCategoryBinding)bind(component, view, R.layout.found_topic_category);
  }
}
