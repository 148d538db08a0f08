/*
 * Gives typed access to the seven ImageViews of the user_badge_view layout, with one field per
 * badge view. Instances come from an inflate overload, which builds the tree, or from bind, which
 * wraps an existing one. The overloads without a component argument supply DataBindingUtil's
 * default component, and every path ends in ViewDataBinding with R.layout.user_badge_view.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public abstract class UserBadgeViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeAuthRealName;

  @NonNull
  public final ImageView badgeAuthUser;

  @NonNull
  public final ImageView badgeCompany;

  @NonNull
  public final ImageView badgeLoveRelative;

  @NonNull
  public final ImageView badgeLoveRelativeLine;

  @NonNull
  public final ImageView badgeSex;

  @NonNull
  public final ImageView badgeVip;

  /**
   * Parameters follow the alphabetical order of the fields, not the slot order the subclass uses
   * to find the views, so the subclass must reorder its slots to match.
   */
  protected UserBadgeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeAuthRealName, ImageView badgeAuthUser, ImageView badgeCompany,
      ImageView badgeLoveRelative, ImageView badgeLoveRelativeLine, ImageView badgeSex,
      ImageView badgeVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeAuthRealName = badgeAuthRealName;
    this.badgeAuthUser = badgeAuthUser;
    this.badgeCompany = badgeCompany;
    this.badgeLoveRelative = badgeLoveRelative;
    this.badgeLoveRelativeLine = badgeLoveRelativeLine;
    this.badgeSex = badgeSex;
    this.badgeVip = badgeVip;
  }

  @NonNull
  public static UserBadgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserBadgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the badge row is added to root; a non-null root also supplies layout
    // parameters.
    return ViewDataBinding.<UserBadgeViewBinding>inflateInternal(inflater, R.layout.user_badge_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserBadgeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserBadgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserBadgeViewBinding>inflateInternal(inflater, R.layout.user_badge_view, null, false, component);
  }

  public static UserBadgeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserBadgeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from user_badge_view.
    return (UserBadgeViewBinding)bind(component, view, R.layout.user_badge_view);
  }
}
