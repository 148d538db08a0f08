/*
 * Exposes the nine named views of the layout_buy_flowers layout as final fields, filled by a
 * subclass through the protected constructor. The static inflate overloads create the layout, and
 * the bind overloads wrap an existing view of it. The short forms fetch DataBindingUtil's default
 * component and pass through to the deprecated forms, which call ViewDataBinding with
 * R.layout.layout_buy_flowers.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.live.R;
import com.live.view.SimpleImgView;

public abstract class LayoutBuyFlowersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button commit;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final SimpleImgView headerImg;

  @NonNull
  public final LinearLayout layoutInputParent;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextInputEditText numInput;

  @NonNull
  public final ImageView subtract;

  /**
   * Views are matched to fields by argument position: add, close, commit, descTv, headerImg,
   * layoutInputParent, linearLayout, numInput, subtract. The three ImageView parameters (add,
   * close, subtract) can be swapped without a compile error.
   */
  protected LayoutBuyFlowersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView add, ImageView close, Button commit, TextView descTv, SimpleImgView headerImg,
      LinearLayout layoutInputParent, LinearLayout linearLayout, TextInputEditText numInput,
      ImageView subtract) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.close = close;
    this.commit = commit;
    this.descTv = descTv;
    this.headerImg = headerImg;
    this.layoutInputParent = layoutInputParent;
    this.linearLayout = linearLayout;
    this.numInput = numInput;
    this.subtract = subtract;
  }

  @NonNull
  public static LayoutBuyFlowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBuyFlowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBuyFlowersBinding>inflateInternal(inflater, R.layout.layout_buy_flowers, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBuyFlowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBuyFlowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a tree the caller must attach. The
    // three-argument form can instead give a parent, which LayoutInflater uses for the root's
    // layout parameters.
    return ViewDataBinding.<LayoutBuyFlowersBinding>inflateInternal(inflater, R.layout.layout_buy_flowers, null, false, component);
  }

  public static LayoutBuyFlowersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBuyFlowersBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBuyFlowersBinding)bind(component, view, R.layout.layout_buy_flowers);
  }
}
