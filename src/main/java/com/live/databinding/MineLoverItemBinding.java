/*
 * Holds the five views of a lover list row, an avatar, a badge and three labels, and offers static
 * ways to inflate mine_lover_item or bind a view already inflated from it. Every inflate overload
 * reaches inflateInternal with this layout id, and the forms without a component pass the default
 * one. The implementing class maps slots 1 to 5 of the root and casts them into the constructor in
 * name order.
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
import com.live.view.UserBadgeView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of mine_lover_item, one user in the lover list with its request state.
 */
public abstract class MineLoverItemBinding extends ViewDataBinding {
  /**
   * The implementation fills this from slot 4, the elated_info id.
   */
  @NonNull
  public final TextView elatedInfo;

  @NonNull
  public final RoundedImageView headerImg;

  @NonNull
  public final TextView nickname;

  /**
   * Comes from slot 5, the last id in the table.
   */
  @NonNull
  public final TextView statusTv;

  @NonNull
  public final UserBadgeView userBadge;

  /**
   * Parameters come in name order. For example, userBadge is slot 3 but the last parameter.
   */
  protected MineLoverItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView elatedInfo, RoundedImageView headerImg, TextView nickname, TextView statusTv,
      UserBadgeView userBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elatedInfo = elatedInfo;
    this.headerImg = headerImg;
    this.nickname = nickname;
    this.statusTv = statusTv;
    this.userBadge = userBadge;
  }

  @NonNull
  public static MineLoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineLoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null, the view is not attached, whatever attachToRoot says.
    return ViewDataBinding.<MineLoverItemBinding>inflateInternal(inflater, R.layout.mine_lover_item, root, attachToRoot, component);
  }

  @NonNull
  public static MineLoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineLoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller adds the root view to a container itself.
    return ViewDataBinding.<MineLoverItemBinding>inflateInternal(inflater, R.layout.mine_lover_item, null, false, component);
  }

  /**
   * view must be the root of a mine_lover_item layout.
   */
  public static MineLoverItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineLoverItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view comes from this layout.
    return (MineLoverItemBinding)bind(component, view, R.layout.mine_lover_item);
  }
}
