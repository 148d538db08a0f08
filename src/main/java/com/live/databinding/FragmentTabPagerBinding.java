/*
 * Holds typed references to the three views of the tab-pager layout: a CommonTabLayout, the
 * toolbar and a ViewPager. The static inflate methods build the tree from
 * R.layout.fragment_tab_pager, and bind wraps a tree that is already there. Overloads without a
 * component use DataBindingUtil's default component and forward, so every path ends in
 * inflateInternal or bind. The fields are final and set once, by the constructor the concrete
 * subclass calls with views taken from the tree.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.live.R;

/**
 * Views of fragment_tab_pager: a toolbar holding the tabs, and the pager under it.
 */
public abstract class FragmentTabPagerBinding extends ViewDataBinding {
  /**
   * A CommonTabLayout from the com.flyco.tablayout library, not a framework tab view.
   */
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters run in alphabetical order of field name. tabLayout comes first even though the
   * toolbar holds the lower slot in the subclass.
   */
  protected FragmentTabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the tree is added to root. Otherwise root only gives layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabPagerBinding>inflateInternal(inflater, R.layout.fragment_tab_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a detached tree, which the caller has to attach.
    return ViewDataBinding.<FragmentTabPagerBinding>inflateInternal(inflater, R.layout.fragment_tab_pager, null, false, component);
  }

  /**
   * view must be the root of a fragment_tab_pager layout.
   */
  public static FragmentTabPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library maps R.layout.fragment_tab_pager to a binding of this
    // type.
    return (FragmentTabPagerBinding)bind(component, view, R.layout.fragment_tab_pager);
  }
}
