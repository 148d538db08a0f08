/*
 * Gives typed access to eleven views of mine_referrer_item: a ViewSwitcher, two LinearLayouts
 * (layoutUser and layoutEmpty), a Toolbar, and the user's avatar, name and icons. Inflate
 * overloads end in ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind,
 * both with R.layout.mine_referrer_item. Either way the library returns a binding of this type,
 * whose final fields are set once by the protected constructor. Forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of mine_referrer_item: the referrer, or an empty prompt when there is none.
 */
public abstract class MineReferrerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView elatedInfo;

  @NonNull
  public final RoundedImageView headerImg;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only the switcher is held here. Which child it shows is left to callers, since this binding
   * sets no view state.
   */
  @NonNull
  public final ViewSwitcher viewSwitcher;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Eleven views arrive in field-name order. content, elatedInfo, nickname and title are all
   * TextViews, so swapping any two of them compiles but points fields at the wrong text.
   */
  protected MineReferrerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView elatedInfo, RoundedImageView headerImg, LinearLayout layoutEmpty,
      LinearLayout layoutUser, TextView nickname, ImageView sexIcon, TextView title,
      Toolbar toolbar, ViewSwitcher viewSwitcher, ImageView vipIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.elatedInfo = elatedInfo;
    this.headerImg = headerImg;
    this.layoutEmpty = layoutEmpty;
    this.layoutUser = layoutUser;
    this.nickname = nickname;
    this.sexIcon = sexIcon;
    this.title = title;
    this.toolbar = toolbar;
    this.viewSwitcher = viewSwitcher;
    this.vipIcon = vipIcon;
  }

  @NonNull
  public static MineReferrerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the component that DataBindingUtil.getDefaultComponent() returns at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineReferrerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineReferrerItemBinding>inflateInternal(inflater, R.layout.mine_referrer_item, root, attachToRoot, component);
  }

  @NonNull
  public static MineReferrerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineReferrerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root is returned unattached, with its layout_ attributes not
    // resolved against a parent.
    return ViewDataBinding.<MineReferrerItemBinding>inflateInternal(inflater, R.layout.mine_referrer_item, null, false, component);
  }

  /**
   * view must be the root of a mine_referrer_item layout.
   */
  public static MineReferrerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineReferrerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineReferrerItemBinding)bind(component, view, R.layout.mine_referrer_item);
  }
}
