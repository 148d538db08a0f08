/*
 * Gives typed access to eight views of mine_qrcode_layout, among them a Toolbar, a
 * CircleImageView, the QR ImageView and a plain View held as dashLine. Inflation and binding both
 * go through the data binding library with R.layout.mine_qrcode_layout: the inflate overloads end
 * in inflateInternal and the bind overloads in ViewDataBinding.bind. Either path yields a binding
 * of this type whose views fill the final fields via the protected constructor. Forms without a
 * component argument take DataBindingUtil.getDefaultComponent().
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of mine_qrcode_layout, the user's own QR code page.
 */
public abstract class MineQrcodeLayoutBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers get no widget-specific methods through this field; it holds
   * whatever view carries the dash_line id.
   */
  @NonNull
  public final View dashLine;

  @NonNull
  public final CircleImageView headerImg;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView qrCodeHintTv;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout useRuleLayout;

  @NonNull
  public final ImageView vipImg;

  /**
   * The eight views arrive in field-name order. qrCodeImg and vipImg are both ImageViews, and
   * nickname and qrCodeHintTv are both TextViews, so the compiler cannot catch either pair being
   * swapped.
   */
  protected MineQrcodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dashLine, CircleImageView headerImg, TextView nickname, TextView qrCodeHintTv,
      ImageView qrCodeImg, Toolbar toolbar, LinearLayout useRuleLayout, ImageView vipImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashLine = dashLine;
    this.headerImg = headerImg;
    this.nickname = nickname;
    this.qrCodeHintTv = qrCodeHintTv;
    this.qrCodeImg = qrCodeImg;
    this.toolbar = toolbar;
    this.useRuleLayout = useRuleLayout;
    this.vipImg = vipImg;
  }

  @NonNull
  public static MineQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineQrcodeLayoutBinding>inflateInternal(inflater, R.layout.mine_qrcode_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MineQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean nothing is attached, and the root's layout_ attributes are not
    // resolved against a parent.
    return ViewDataBinding.<MineQrcodeLayoutBinding>inflateInternal(inflater, R.layout.mine_qrcode_layout, null, false, component);
  }

  /**
   * view must be the root of a mine_qrcode_layout layout.
   */
  public static MineQrcodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineQrcodeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineQrcodeLayoutBinding)bind(component, view, R.layout.mine_qrcode_layout);
  }
}
