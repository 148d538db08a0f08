/*
 * Gives typed access to the five views of the user_center_column_item layout: two ImageViews and
 * three TextViews, including columnName, subName and numTv. Instances are made by an inflate
 * overload or by bind on an existing tree. Each overload ends in ViewDataBinding with
 * R.layout.user_center_column_item, and the concrete subclass finds the views and passes them in.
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

public abstract class UserCenterColumnItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowRightImg;

  @NonNull
  public final TextView columnName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView subName;

  /**
   * Parameters are in alphabetical field order, which differs from the slot order used to find the
   * views, so the subclass reorders them.
   */
  protected UserCenterColumnItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowRightImg, TextView columnName, ImageView icon, TextView numTv,
      TextView subName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowRightImg = arrowRightImg;
    this.columnName = columnName;
    this.icon = icon;
    this.numTv = numTv;
    this.subName = subName;
  }

  @NonNull
  public static UserCenterColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCenterColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout parameters; with attachToRoot true the row is also added to
    // it.
    return ViewDataBinding.<UserCenterColumnItemBinding>inflateInternal(inflater, R.layout.user_center_column_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserCenterColumnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCenterColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is not attached and gets no container layout parameters here.
    return ViewDataBinding.<UserCenterColumnItemBinding>inflateInternal(inflater, R.layout.user_center_column_item, null, false, component);
  }

  public static UserCenterColumnItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserCenterColumnItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from user_center_column_item.
    return (UserCenterColumnItemBinding)bind(component, view, R.layout.user_center_column_item);
  }
}
