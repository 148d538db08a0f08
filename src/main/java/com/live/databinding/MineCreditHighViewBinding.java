/*
 * Gives typed access to the single offline check row of the high credit panel, an
 * AuthSimpleItemView held in a final field. Callers create it by inflating
 * R.layout.mine_credit_high_view or by binding an existing view of that layout. Overloads without
 * a component supply DataBindingUtil's default one and forward to the deprecated overloads, which
 * do the work.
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
import com.live.view.AuthSimpleItemView;

/**
 * Views of mine_credit_high_view, the offline check row.
 */
public abstract class MineCreditHighViewBinding extends ViewDataBinding {
  @NonNull
  public final AuthSimpleItemView offlineLine;

  /**
   * The one view argument is stored unchanged. The subclass passes 0 for _localFieldCount because
   * it watches no observable fields.
   */
  protected MineCreditHighViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AuthSimpleItemView offlineLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offlineLine = offlineLine;
  }

  @NonNull
  public static MineCreditHighViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineCreditHighViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineCreditHighViewBinding>inflateInternal(inflater, R.layout.mine_credit_high_view, root, attachToRoot, component);
  }

  @NonNull
  public static MineCreditHighViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineCreditHighViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is neither attached nor given parent layout params, so the caller
    // adds it to a parent later.
    return ViewDataBinding.<MineCreditHighViewBinding>inflateInternal(inflater, R.layout.mine_credit_high_view, null, false, component);
  }

  /**
   * view must be the root of a mine_credit_high_view layout.
   */
  public static MineCreditHighViewBinding bind(@NonNull View view) {
    // The default component is null unless one was set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineCreditHighViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineCreditHighViewBinding)bind(component, view, R.layout.mine_credit_high_view);
  }
}
