/*
 * Declares the four views of cooperative_merchant_item, a SimpleImgView and three TextViews, plus
 * the static calls that create or attach its binding. Overloads without a component pass the
 * default component on to deprecated ones, which call inflateInternal or bind with the layout id.
 * CooperativeMerchantItemBindingImpl fills the fields through the protected constructor. That
 * constructor takes the views in the same order as the fields.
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

/**
 * Views of cooperative_merchant_item, one partner merchant.
 */
public abstract class CooperativeMerchantItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleImgView enterpriseLogo;

  @NonNull
  public final TextView enterpriseName;

  @NonNull
  public final TextView preferentialInfo;

  @NonNull
  public final TextView userRange;

  /**
   * Views arrive in field order. The shown subclass casts each slot to the matching type before
   * passing it here.
   */
  protected CooperativeMerchantItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleImgView enterpriseLogo, TextView enterpriseName,
      TextView preferentialInfo, TextView userRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterpriseLogo = enterpriseLogo;
    this.enterpriseName = enterpriseName;
    this.preferentialInfo = preferentialInfo;
    this.userRange = userRange;
  }

  @NonNull
  public static CooperativeMerchantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, if given, supplies layout params. attachToRoot decides whether the view is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CooperativeMerchantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CooperativeMerchantItemBinding>inflateInternal(inflater, R.layout.cooperative_merchant_item, root, attachToRoot, component);
  }

  @NonNull
  public static CooperativeMerchantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CooperativeMerchantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view gets no layout params from a parent and is returned
    // unattached.
    return ViewDataBinding.<CooperativeMerchantItemBinding>inflateInternal(inflater, R.layout.cooperative_merchant_item, null, false, component);
  }

  /**
   * view must be the root of a cooperative_merchant_item layout.
   */
  public static CooperativeMerchantItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CooperativeMerchantItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Turns an already inflated cooperative_merchant_item root into this binding. The layout id
    // selects the type the library builds.
    return (CooperativeMerchantItemBinding)bind(component, view, R.layout.cooperative_merchant_item);
  }
}
