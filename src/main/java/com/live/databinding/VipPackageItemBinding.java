/*
 * Gives typed access to the six views of the vip_package_item layout: a CardView, an ImageView and
 * four TextViews. It also holds the static methods that inflate or bind that layout. All overloads
 * share R.layout.vip_package_item, and those without a component argument use
 * DataBindingUtil.getDefaultComponent(). The two-argument-component forms go through
 * inflateInternal or ViewDataBinding.bind to get the concrete class.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public abstract class VipPackageItemBinding extends ViewDataBinding {
  /**
   * parentLayout receives the layout's root from the subclass, so it is the same object getRoot()
   * returns. The other five views are children found by id.
   */
  protected VipPackageItemBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull ImageView checkedState, @NonNull TextView dashLine,
      @NonNull CardView parentLayout, @NonNull TextView vipIntro, @NonNull TextView vipMoney,
      @NonNull TextView vipName) {
    super(bindingComponent, root, localFieldCount);
    this.checkedState = checkedState;
    this.dashLine = dashLine;
    this.parentLayout = parentLayout;
    this.vipIntro = vipIntro;
    this.vipMoney = vipMoney;
    this.vipName = vipName;
  }

  @NonNull
  public final ImageView checkedState;

  @NonNull
  public final TextView dashLine;

  /**
   * The root CardView of the item.
   */
  @NonNull
  public final CardView parentLayout;

  @NonNull
  public final TextView vipIntro;

  @NonNull
  public final TextView vipMoney;

  @NonNull
  public final TextView vipName;

  /**
   * Passing the future container as parent with attachToParent false gives the root its layout
   * params without adding it.
   */
  @NonNull
  public static VipPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The bindingComponent goes through unchanged to inflateInternal.
    return ViewDataBinding.<VipPackageItemBinding>inflateInternal(inflater, R.layout.vip_package_item, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static VipPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes no parent and false for attaching, so the CardView root is returned detached.
    return ViewDataBinding.<VipPackageItemBinding>inflateInternal(inflater, R.layout.vip_package_item, null, false, bindingComponent);
  }

  @NonNull
  public static VipPackageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipPackageItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Expects a view inflated from vip_package_item, because the layout id decides which binding
    // class is built.
    return (VipPackageItemBinding)bind(bindingComponent, view, R.layout.vip_package_item);
  }
}
