/*
 * Gives typed access to the views of the mine_credit_list layout. The static inflate and bind
 * methods pass that layout id to the data binding runtime. The runtime builds a concrete subclass,
 * which hands each view to the protected constructor to be stored in a public final field. Callers
 * choose one entry point per root view and then read the fields directly; the class holds no data
 * and runs no binding logic of its own.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;
import com.live.view.AuthSimpleItemView;
import com.live.view.SimpleImgView;
import com.live.view.UserBadgeView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract so that the runtime can supply the subclass that finds the views; every field here is
 * set once in the constructor and never reassigned.
 */
public abstract class MineCreditListBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order, and the constructor takes its parameters in the
   * same order; a subclass that swapped two views of the same type would still compile but would
   * bind the wrong widget.
   */
  @NonNull
  public final AuthSimpleItemView accountAuth;

  @NonNull
  public final ImageView authStatusImg;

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
  public final ImageView badgeVip;

  @NonNull
  public final ImageView badgeWork;

  /**
   * Twelve fields are AuthSimpleItemView rows, all named with an Auth suffix, which makes them
   * easy to mix up when passing constructor arguments.
   */
  @NonNull
  public final AuthSimpleItemView carAuth;

  @NonNull
  public final SimpleImgView cover;

  @NonNull
  public final AuthSimpleItemView creditSesameAuth;

  @NonNull
  public final AuthSimpleItemView educationAuth;

  @NonNull
  public final CircleImageView headerImg;

  @NonNull
  public final TextView hintTitleBadge;

  @NonNull
  public final AuthSimpleItemView houseAuth;

  @NonNull
  public final AuthSimpleItemView idCardAuth;

  @NonNull
  public final AuthSimpleItemView marriedAuth;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final AuthSimpleItemView payAuth;

  @NonNull
  public final AuthSimpleItemView phoneAuth;

  @NonNull
  public final AuthSimpleItemView realNameAuth;

  @NonNull
  public final AuthSimpleItemView salaryAuth;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final UserBadgeView userBadge;

  @NonNull
  public final TextView userId;

  @NonNull
  public final ImageView vip;

  @NonNull
  public final AuthSimpleItemView workAuth;

  protected MineCreditListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AuthSimpleItemView accountAuth, ImageView authStatusImg, ImageView badgeAuthRealName,
      ImageView badgeAuthUser, ImageView badgeCar, ImageView badgeEducation, ImageView badgeHouse,
      ImageView badgeIdCard, ImageView badgeMarried, ImageView badgeSalary, ImageView badgeVip,
      ImageView badgeWork, AuthSimpleItemView carAuth, SimpleImgView cover,
      AuthSimpleItemView creditSesameAuth, AuthSimpleItemView educationAuth,
      CircleImageView headerImg, TextView hintTitleBadge, AuthSimpleItemView houseAuth,
      AuthSimpleItemView idCardAuth, AuthSimpleItemView marriedAuth, TextView nickname,
      AuthSimpleItemView payAuth, AuthSimpleItemView phoneAuth, AuthSimpleItemView realNameAuth,
      AuthSimpleItemView salaryAuth, Toolbar toolbar, UserBadgeView userBadge, TextView userId,
      ImageView vip, AuthSimpleItemView workAuth) {
    // Java requires the superclass call first; the Impl subclass passes a local field count of 0
    // because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountAuth = accountAuth;
    this.authStatusImg = authStatusImg;
    this.badgeAuthRealName = badgeAuthRealName;
    this.badgeAuthUser = badgeAuthUser;
    this.badgeCar = badgeCar;
    this.badgeEducation = badgeEducation;
    this.badgeHouse = badgeHouse;
    this.badgeIdCard = badgeIdCard;
    this.badgeMarried = badgeMarried;
    this.badgeSalary = badgeSalary;
    this.badgeVip = badgeVip;
    this.badgeWork = badgeWork;
    this.carAuth = carAuth;
    this.cover = cover;
    this.creditSesameAuth = creditSesameAuth;
    this.educationAuth = educationAuth;
    this.headerImg = headerImg;
    this.hintTitleBadge = hintTitleBadge;
    this.houseAuth = houseAuth;
    this.idCardAuth = idCardAuth;
    this.marriedAuth = marriedAuth;
    this.nickname = nickname;
    this.payAuth = payAuth;
    this.phoneAuth = phoneAuth;
    this.realNameAuth = realNameAuth;
    this.salaryAuth = salaryAuth;
    this.toolbar = toolbar;
    this.userBadge = userBadge;
    this.userId = userId;
    this.vip = vip;
    this.workAuth = workAuth;
  }

  /**
   * Most common entry point: inflates under an optional parent and uses the default component held
   * by DataBindingUtil, so callers need not pass one.
   */
  @NonNull
  public static MineCreditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the work for the overload above: inflateInternal inflates R.layout.mine_credit_list into
   * root, attaching only when attachToRoot is true, and returns the binding made for that layout.
   */
  @NonNull
  @Deprecated
  public static MineCreditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineCreditListBinding>inflateInternal(inflater, R.layout.mine_credit_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static MineCreditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineCreditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflater has no container to build layout params from, so the layout_
    // attributes of the XML root are not applied until a parent assigns params.
    return ViewDataBinding.<MineCreditListBinding>inflateInternal(inflater, R.layout.mine_credit_list, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated instead of inflating a new one, again
   * using the default component.
   */
  public static MineCreditListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineCreditListBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind resolves the binding for this view and layout id; the
    // cast assumes the id given is this class's own layout.
    return (MineCreditListBinding)bind(component, view, R.layout.mine_credit_list);
  }
}
