/*
 * Gives typed access to six views of mine_pair_item: two RoundedImageViews, two TextViews and two
 * ImageViews, as a plain set and an obj-prefixed set. The four inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.mine_pair_item, and the two bind overloads reach
 * ViewDataBinding.bind with that id. The library returns a binding of this type, whose views reach
 * the final fields once through the protected constructor. Calls that omit the component use
 * DataBindingUtil.getDefaultComponent().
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of mine_pair_item, one matched pair: the user on the left, the partner on the right.
 */
public abstract class MinePairItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView headerImg;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final RoundedImageView objHeaderImg;

  @NonNull
  public final TextView objNickname;

  @NonNull
  public final ImageView objSex;

  @NonNull
  public final ImageView sex;

  /**
   * Parameters run in alphabetical field order, not view order, so sex comes last even though its
   * slot follows nickname in the layout. With three pairs of same-typed views, a swapped argument
   * would still compile.
   */
  protected MinePairItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView headerImg, TextView nickname, RoundedImageView objHeaderImg,
      TextView objNickname, ImageView objSex, ImageView sex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImg = headerImg;
    this.nickname = nickname;
    this.objHeaderImg = objHeaderImg;
    this.objNickname = objNickname;
    this.objSex = objSex;
    this.sex = sex;
  }

  @NonNull
  public static MinePairItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with whatever DataBindingUtil.getDefaultComponent() returns at call time, so a
    // default component set later changes what later inflations receive.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinePairItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MinePairItemBinding>inflateInternal(inflater, R.layout.mine_pair_item, root, attachToRoot, component);
  }

  @NonNull
  public static MinePairItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinePairItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MinePairItemBinding>inflateInternal(inflater, R.layout.mine_pair_item, null, false, component);
  }

  /**
   * view must be the root of a mine_pair_item layout.
   */
  public static MinePairItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MinePairItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MinePairItemBinding)bind(component, view, R.layout.mine_pair_item);
  }
}
