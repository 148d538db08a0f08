/*
 * Typed holder for auth_item: an ImageView icon and title, subtitle and status TextViews, each set
 * once in the constructor. Inflate overloads go through inflateInternal with R.layout.auth_item,
 * and bind overloads go through ViewDataBinding.bind with that id. The shorter overloads add
 * DataBindingUtil's default component. AuthItemBindingImpl builds it.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;

/**
 * Views of auth_item, the row that AuthItemView shows.
 */
public abstract class AuthItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView authStatus;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Parameters run authStatus, icon, subtitle, title; the Impl's casts follow that order.
   */
  protected AuthItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authStatus, ImageView icon, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authStatus = authStatus;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static AuthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true the new row is added to root.
    return ViewDataBinding.<AuthItemBinding>inflateInternal(inflater, R.layout.auth_item, root, attachToRoot, component);
  }

  @NonNull
  public static AuthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached row with no parent layout params.
    return ViewDataBinding.<AuthItemBinding>inflateInternal(inflater, R.layout.auth_item, null, false, component);
  }

  /**
   * view must be the root of a auth_item layout.
   */
  public static AuthItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id steers the generic bind to build this binding type.
    return (AuthItemBinding)bind(component, view, R.layout.auth_item);
  }
}
