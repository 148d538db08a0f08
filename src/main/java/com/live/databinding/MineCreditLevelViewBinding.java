/*
 * Holds typed references for the credit level strip: an image and a label for each of four levels
 * (low, middle, high and higher), plus three plain divider views. The protected constructor stores
 * all eleven in final fields. The static inflate and bind overloads produce an instance from
 * R.layout.mine_credit_level_view. Overloads without a component pass DataBindingUtil's default
 * one to their deprecated twins, which call inflateInternal or bind.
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
 * Views of mine_credit_level_view, the four-step credit level strip.
 */
public abstract class MineCreditLevelViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView creditHighImg;

  @NonNull
  public final ImageView creditHigherImg;

  @NonNull
  public final ImageView creditLowImg;

  @NonNull
  public final ImageView creditMiddleImg;

  /**
   * This field is typed as plain View, so only base View calls, such as those for visibility or
   * background, work on the three dividers without a cast.
   */
  @NonNull
  public final View dividerHigh;

  @NonNull
  public final View dividerHigher;

  @NonNull
  public final View dividerLow;

  @NonNull
  public final TextView highTv;

  @NonNull
  public final TextView higherTv;

  @NonNull
  public final TextView lowTv;

  @NonNull
  public final TextView middleTv;

  /**
   * Arguments follow field order, not the low-to-higher level order. Four ImageViews, three Views
   * and four TextViews share types, so a swap inside one group would still compile.
   */
  protected MineCreditLevelViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView creditHighImg, ImageView creditHigherImg, ImageView creditLowImg,
      ImageView creditMiddleImg, View dividerHigh, View dividerHigher, View dividerLow,
      TextView highTv, TextView higherTv, TextView lowTv, TextView middleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditHighImg = creditHighImg;
    this.creditHigherImg = creditHigherImg;
    this.creditLowImg = creditLowImg;
    this.creditMiddleImg = creditMiddleImg;
    this.dividerHigh = dividerHigh;
    this.dividerHigher = dividerHigher;
    this.dividerLow = dividerLow;
    this.highTv = highTv;
    this.higherTv = higherTv;
    this.lowTv = lowTv;
    this.middleTv = middleTv;
  }

  @NonNull
  public static MineCreditLevelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the strip is added to root. False with root set only uses root for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineCreditLevelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineCreditLevelViewBinding>inflateInternal(inflater, R.layout.mine_credit_level_view, root, attachToRoot, component);
  }

  @NonNull
  public static MineCreditLevelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineCreditLevelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineCreditLevelViewBinding>inflateInternal(inflater, R.layout.mine_credit_level_view, null, false, component);
  }

  /**
   * view must be the root of a mine_credit_level_view layout.
   */
  public static MineCreditLevelViewBinding bind(@NonNull View view) {
    // The default component stays null unless one was set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineCreditLevelViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineCreditLevelViewBinding)bind(component, view, R.layout.mine_credit_level_view);
  }
}
