/*
 * Exposes the badge row of the credit screen as typed references: nine badge images, one per
 * identity or asset check, and the text view of the rule description. Instances come from
 * inflating R.layout.mine_credit_badge_view or from binding a view already built from it. The
 * no-component overloads only add DataBindingUtil's default component before forwarding to the
 * deprecated ones. All ten fields are final, and the protected constructor sets them with views
 * that the concrete subclass casts from its mapped slots.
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

/**
 * Views of mine_credit_badge_view: one badge image per identity check and the rule link.
 */
public abstract class MineCreditBadgeViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeAuthRealName;

  @NonNull
  public final ImageView badgeAuthUser;

  @NonNull
  public final ImageView badgeCar;

  @NonNull
  public final ImageView badgeEducation;

  @NonNull
  public final ImageView badgeHouse;

  @NonNull
  public final ImageView badgeIdCard;

  @NonNull
  public final ImageView badgeMarried;

  @NonNull
  public final ImageView badgeSalary;

  @NonNull
  public final ImageView badgeWork;

  @NonNull
  public final TextView ruleDesc;

  /**
   * Nine of the arguments share the type ImageView, so the compiler cannot catch two of them
   * swapped. The subclass must pass them in this field order, with badgeAuthRealName first and
   * badgeWork last.
   */
  protected MineCreditBadgeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeAuthRealName, ImageView badgeAuthUser, ImageView badgeCar,
      ImageView badgeEducation, ImageView badgeHouse, ImageView badgeIdCard, ImageView badgeMarried,
      ImageView badgeSalary, ImageView badgeWork, TextView ruleDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeAuthRealName = badgeAuthRealName;
    this.badgeAuthUser = badgeAuthUser;
    this.badgeCar = badgeCar;
    this.badgeEducation = badgeEducation;
    this.badgeHouse = badgeHouse;
    this.badgeIdCard = badgeIdCard;
    this.badgeMarried = badgeMarried;
    this.badgeSalary = badgeSalary;
    this.badgeWork = badgeWork;
    this.ruleDesc = ruleDesc;
  }

  @NonNull
  public static MineCreditBadgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root. False with a non-null root keeps it
    // detached but uses root for its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineCreditBadgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineCreditBadgeViewBinding>inflateInternal(inflater, R.layout.mine_credit_badge_view, root, attachToRoot, component);
  }

  @NonNull
  public static MineCreditBadgeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineCreditBadgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineCreditBadgeViewBinding>inflateInternal(inflater, R.layout.mine_credit_badge_view, null, false, component);
  }

  /**
   * view must be the root of a mine_credit_badge_view layout.
   */
  public static MineCreditBadgeViewBinding bind(@NonNull View view) {
    // The default component is null unless one was set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineCreditBadgeViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineCreditBadgeViewBinding)bind(component, view, R.layout.mine_credit_badge_view);
  }
}
