/*
 * Exposes the cover image of the top credit level card as a final RatioImageView field. An
 * instance comes from inflating R.layout.mine_credit_higher_view, attached to a parent or not, or
 * from binding a view already inflated from it. Each short overload passes DataBindingUtil's
 * default component to the deprecated overload of the same shape, and only those overloads call
 * into ViewDataBinding.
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
import com.live.view.RatioImageView;

/**
 * Views of mine_credit_higher_view, the top credit level card.
 */
public abstract class MineCreditHigherViewBinding extends ViewDataBinding {
  @NonNull
  public final RatioImageView cover;

  /**
   * Stores the mapped cover view once. The subclass passes 0 for _localFieldCount because nothing
   * here is observed.
   */
  protected MineCreditHigherViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatioImageView cover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
  }

  @NonNull
  public static MineCreditHigherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineCreditHigherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the card is added to root and its binding is returned. False with a
    // non-null root only borrows root's layout params.
    return ViewDataBinding.<MineCreditHigherViewBinding>inflateInternal(inflater, R.layout.mine_credit_higher_view, root, attachToRoot, component);
  }

  @NonNull
  public static MineCreditHigherViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineCreditHigherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineCreditHigherViewBinding>inflateInternal(inflater, R.layout.mine_credit_higher_view, null, false, component);
  }

  /**
   * view must be the root of a mine_credit_higher_view layout.
   */
  public static MineCreditHigherViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineCreditHigherViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineCreditHigherViewBinding)bind(component, view, R.layout.mine_credit_higher_view);
  }
}
