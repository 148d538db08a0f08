/*
 * Exposes the two TextViews of an order_desc_item row, hintTitle and title, to the code that fills
 * them in. The inflate overloads create the row from its layout resource, and the bind overloads
 * wrap a root that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on. OrderDescItemBindingImpl finds hint_title in slot 1
 * and title in slot 2 and hands them to the constructor in that order.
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
 * Views of order_desc_item, one label and value line of an order.
 */
public abstract class OrderDescItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintTitle;

  @NonNull
  public final TextView title;

  /**
   * hintTitle must come before title to match the casts in OrderDescItemBindingImpl, which pass
   * bindings[1] and then bindings[2].
   */
  protected OrderDescItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hintTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintTitle = hintTitle;
    this.title = title;
  }

  @NonNull
  public static OrderDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderDescItemBinding>inflateInternal(inflater, R.layout.order_desc_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDescItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderDescItemBinding>inflateInternal(inflater, R.layout.order_desc_item, null, false, component);
  }

  /**
   * view must be the root of a order_desc_item layout.
   */
  public static OrderDescItemBinding bind(@NonNull View view) {
    // The component returned by DataBindingUtil.getDefaultComponent() is null when no default was
    // set, and it is then passed on as null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDescItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderDescItemBinding)bind(component, view, R.layout.order_desc_item);
  }
}
