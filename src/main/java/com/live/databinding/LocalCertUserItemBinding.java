/*
 * Abstract binding type for local_cert_user_item that exposes four child views as final non-null
 * fields: two text views, a round avatar image and a badge view. The subclass constructor supplies
 * the views in alphabetical field order, and each is assigned once. The type declares no
 * variables, so callers fill the views directly. The static overloads add the default component
 * when none is given and pass this layout's id to the base class.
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
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of local_cert_user_item, one verified user.
 */
public abstract class LocalCertUserItemBinding extends ViewDataBinding {
  /**
   * Mapped from id elated_info, slot 4 of the subclass's array.
   */
  @NonNull
  public final TextView elatedInfo;

  /**
   * Mapped from id header_img, slot 1, the first view after the root.
   */
  @NonNull
  public final CircleImageView headerImg;

  /**
   * Mapped from id nickname, slot 2.
   */
  @NonNull
  public final TextView nickname;

  /**
   * Mapped from id user_badge, slot 3.
   */
  @NonNull
  public final UserBadgeView userBadge;

  /**
   * Parameters are in alphabetical field order, which the subclass must match when it passes its
   * array slots.
   */
  protected LocalCertUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView elatedInfo, CircleImageView headerImg, TextView nickname, UserBadgeView userBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elatedInfo = elatedInfo;
    this.headerImg = headerImg;
    this.nickname = nickname;
    this.userBadge = userBadge;
  }

  @NonNull
  public static LocalCertUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalCertUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocalCertUserItemBinding>inflateInternal(inflater, R.layout.local_cert_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static LocalCertUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalCertUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root gets no layout params from a parent.
    return ViewDataBinding.<LocalCertUserItemBinding>inflateInternal(inflater, R.layout.local_cert_user_item, null, false, component);
  }

  /**
   * view must be the root of a local_cert_user_item layout.
   */
  public static LocalCertUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalCertUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for this root.
    return (LocalCertUserItemBinding)bind(component, view, R.layout.local_cert_user_item);
  }
}
