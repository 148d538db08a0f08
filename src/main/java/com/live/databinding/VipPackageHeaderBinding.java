/*
 * Exposes the end-time TextView and the SimpleImgView of the vip_package_header layout as public
 * final fields. It also supplies the static inflate and bind methods that create the binding. Each
 * overload that lacks a component argument forwards with DataBindingUtil.getDefaultComponent().
 * Every path ends in ViewDataBinding with R.layout.vip_package_header, which constructs the
 * concrete subclass.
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
import com.live.view.SimpleImgView;

public abstract class VipPackageHeaderBinding extends ViewDataBinding {
  /**
   * Arguments arrive in the order the subclass reads them from its bindings array. Only references
   * are stored here; no view is changed.
   */
  protected VipPackageHeaderBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull TextView endTimeTv, @NonNull SimpleImgView vipCover) {
    super(bindingComponent, root, localFieldCount);
    this.endTimeTv = endTimeTv;
    this.vipCover = vipCover;
  }

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final SimpleImgView vipCover;

  @NonNull
  public static VipPackageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root, and attachToParent decides whether
    // the root is added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipPackageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<VipPackageHeaderBinding>inflateInternal(inflater, R.layout.vip_package_header, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static VipPackageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipPackageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes no parent and false for attaching, so the caller gets a detached root.
    return ViewDataBinding.<VipPackageHeaderBinding>inflateInternal(inflater, R.layout.vip_package_header, null, false, bindingComponent);
  }

  @NonNull
  public static VipPackageHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipPackageHeaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Used on a view already inflated from vip_package_header, where the layout id picks the
    // binding class.
    return (VipPackageHeaderBinding)bind(bindingComponent, view, R.layout.vip_package_header);
  }
}
