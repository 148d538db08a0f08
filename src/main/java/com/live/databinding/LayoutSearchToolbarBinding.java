/*
 * Gives layout_search_toolbar a binding type with no view fields, only the root that
 * ViewDataBinding holds, plus static factories. The inflate methods inflate the layout through
 * inflateInternal and the bind methods wrap an existing root. Those without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;

/**
 * Binding for layout_search_toolbar. SearchToolbarView inflates the layout without binding and
 * finds toolbar and search_edit by id, so the binding holds only the root.
 */
public abstract class LayoutSearchToolbarBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, so LayoutSearchToolbarBindingImpl passes only the component, the root
   * and a field count of 0.
   */
  protected LayoutSearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result of inflateInternal is typed as this class; the root is attached only when
    // attachToRoot is true.
    return ViewDataBinding.<LayoutSearchToolbarBinding>inflateInternal(inflater, R.layout.layout_search_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchToolbarBinding>inflateInternal(inflater, R.layout.layout_search_toolbar, null, false, component);
  }

  /**
   * view must be the root of a layout_search_toolbar layout.
   */
  public static LayoutSearchToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library builds the binding for that layout, then casts it.
    return (LayoutSearchToolbarBinding)bind(component, view, R.layout.layout_search_toolbar);
  }
}
