/*
 * Declares the two text views of auth_simple_item and the static ways to get them. The inflate
 * overloads inflate R.layout.auth_simple_item, and bind wraps an existing root; ViewDataBinding
 * then builds the subclass, which passes the views to the protected constructor. Overloads without
 * a component use DataBindingUtil.getDefaultComponent().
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
 * Views of auth_simple_item, the row that AuthSimpleItemView shows.
 */
public abstract class AuthSimpleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * subtitle comes before title here, although title holds the earlier slot in the layout, so a
   * subclass must pass the views in this parameter order.
   */
  protected AuthSimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static AuthSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added under root, while the binding still refers to the
    // auth_simple_item views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which binding class is built, which is what makes the
    // result castable.
    return ViewDataBinding.<AuthSimpleItemBinding>inflateInternal(inflater, R.layout.auth_simple_item, root, attachToRoot, component);
  }

  @NonNull
  public static AuthSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives a detached tree without parent layout params.
    return ViewDataBinding.<AuthSimpleItemBinding>inflateInternal(inflater, R.layout.auth_simple_item, null, false, component);
  }

  /**
   * view must be the root of a auth_simple_item layout.
   */
  public static AuthSimpleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthSimpleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an auth_simple_item layout.
    return (AuthSimpleItemBinding)bind(component, view, R.layout.auth_simple_item);
  }
}
