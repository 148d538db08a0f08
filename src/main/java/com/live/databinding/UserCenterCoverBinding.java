/*
 * Gives typed access to twelve views of the user_center_cover layout: a SimpleImgView cover, a
 * CircleImageView header image, a UserBadgeView, five ImageViews and four TextViews. Instances are
 * built by an inflate overload, which creates the tree, or by bind, which wraps an existing one.
 * Overloads without a component pass DataBindingUtil's default component, and every path ends in
 * ViewDataBinding with R.layout.user_center_cover.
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
import com.live.view.SimpleImgView;
import com.live.view.UserBadgeView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserCenterCoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView authStatusImg;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView cameraImg;

  @NonNull
  public final SimpleImgView cover;

  @NonNull
  public final CircleImageView headerImg;

  @NonNull
  public final TextView msgDegreeTv;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView settingImg;

  @NonNull
  public final UserBadgeView userBadge;

  @NonNull
  public final TextView userId;

  @NonNull
  public final ImageView vip;

  @NonNull
  public final TextView vipEndTime;

  /**
   * The twelve view parameters are in alphabetical field order. Each one is stored once, after the
   * base class has recorded the root and the watched-field count.
   */
  protected UserCenterCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView authStatusImg, ImageView backImg, ImageView cameraImg, SimpleImgView cover,
      CircleImageView headerImg, TextView msgDegreeTv, TextView nickname, ImageView settingImg,
      UserBadgeView userBadge, TextView userId, ImageView vip, TextView vipEndTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authStatusImg = authStatusImg;
    this.backImg = backImg;
    this.cameraImg = cameraImg;
    this.cover = cover;
    this.headerImg = headerImg;
    this.msgDegreeTv = msgDegreeTv;
    this.nickname = nickname;
    this.settingImg = settingImg;
    this.userBadge = userBadge;
    this.userId = userId;
    this.vip = vip;
    this.vipEndTime = vipEndTime;
  }

  @NonNull
  public static UserCenterCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCenterCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the cover is added to root; a non-null root also supplies layout
    // parameters.
    return ViewDataBinding.<UserCenterCoverBinding>inflateInternal(inflater, R.layout.user_center_cover, root, attachToRoot, component);
  }

  @NonNull
  public static UserCenterCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCenterCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds the returned root wherever it is
    // needed.
    return ViewDataBinding.<UserCenterCoverBinding>inflateInternal(inflater, R.layout.user_center_cover, null, false, component);
  }

  public static UserCenterCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserCenterCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to have been inflated from user_center_cover.
    return (UserCenterCoverBinding)bind(component, view, R.layout.user_center_cover);
  }
}
