/*
 * Typed holder for the three views of mine_credit_low_view. The static inflate and bind methods
 * pass that layout id to the data binding runtime, which builds the implementing subclass and
 * gives the views to the protected constructor to store in public final fields.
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
import com.live.view.AuthSimpleItemView;

/**
 * Shares editInfo and hintLevelDescTv with MineCreditListViewBinding and adds uploadPhoto, but has
 * none of its Auth rows.
 */
public abstract class MineCreditLowViewBinding extends ViewDataBinding {
  @NonNull
  public final AuthSimpleItemView editInfo;

  @NonNull
  public final TextView hintLevelDescTv;

  @NonNull
  public final AuthSimpleItemView uploadPhoto;

  /**
   * Parameter order is editInfo, hintLevelDescTv, uploadPhoto; the two AuthSimpleItemView
   * arguments share a type, so swapping them would still compile.
   */
  protected MineCreditLowViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AuthSimpleItemView editInfo, TextView hintLevelDescTv, AuthSimpleItemView uploadPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editInfo = editInfo;
    this.hintLevelDescTv = hintLevelDescTv;
    this.uploadPhoto = uploadPhoto;
  }

  @NonNull
  public static MineCreditLowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineCreditLowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.mine_credit_low_view under root, attaching only when attachToRoot is true,
    // with the supplied component.
    return ViewDataBinding.<MineCreditLowViewBinding>inflateInternal(inflater, R.layout.mine_credit_low_view, root, attachToRoot, component);
  }

  /**
   * No parent and no attach: the caller adds the root view itself.
   */
  @NonNull
  public static MineCreditLowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineCreditLowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineCreditLowViewBinding>inflateInternal(inflater, R.layout.mine_credit_low_view, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating one, using the default component.
   */
  public static MineCreditLowViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineCreditLowViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineCreditLowViewBinding)bind(component, view, R.layout.mine_credit_low_view);
  }
}
