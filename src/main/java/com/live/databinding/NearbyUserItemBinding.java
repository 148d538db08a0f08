/*
 * Holds typed references to the seven views of one nearby_user_item row, from the root
 * LinearLayout to the avatar, name, distance, badge and text lines. The inflate overloads build a
 * fresh tree from the layout, and the bind overloads wrap an existing root. The overloads without
 * a component add DataBindingUtil.getDefaultComponent() and forward to the overload that takes
 * one. NearbyUserItemBindingImpl maps the views into slots 0 to 6 and passes them to the
 * constructor here.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;
import com.live.view.UserBadgeView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of nearby_user_item, one user in the nearby list. contentLayout is the root.
 */
public abstract class NearbyUserItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView elatedInfo;

  @NonNull
  public final TextView gpsDistanceTv;

  @NonNull
  public final RoundedImageView headerImg;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView signContent;

  @NonNull
  public final UserBadgeView userBadge;

  /**
   * Parameters come in alphabetical field order, which differs from slot order. For example,
   * NearbyUserItemBindingImpl passes bindings[5] as elatedInfo and bindings[1] as headerImg, so
   * reordering these parameters means reordering those casts too.
   */
  protected NearbyUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, TextView elatedInfo, TextView gpsDistanceTv,
      RoundedImageView headerImg, TextView nickname, TextView signContent,
      UserBadgeView userBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.elatedInfo = elatedInfo;
    this.gpsDistanceTv = gpsDistanceTv;
    this.headerImg = headerImg;
    this.nickname = nickname;
    this.signContent = signContent;
    this.userBadge = userBadge;
  }

  @NonNull
  public static NearbyUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearbyUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view tree and the binding are built together from R.layout.nearby_user_item. When
    // attachToRoot is true the new row is also added to root, but the returned binding still wraps
    // the row itself, not root.
    return ViewDataBinding.<NearbyUserItemBinding>inflateInternal(inflater, R.layout.nearby_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static NearbyUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearbyUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NearbyUserItemBinding>inflateInternal(inflater, R.layout.nearby_user_item, null, false, component);
  }

  /**
   * view must be the root of a nearby_user_item layout.
   */
  public static NearbyUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NearbyUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NearbyUserItemBinding)bind(component, view, R.layout.nearby_user_item);
  }
}
