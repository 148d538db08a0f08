/*
 * Holds typed references to the three views of a user_detail_condition block: the headLayout row,
 * its arrowRightImg and the conditionsTv text. The inflate overloads build the block from
 * R.layout.user_detail_condition, and the bind overloads wrap an existing root. Overloads without
 * a component supply DataBindingUtil.getDefaultComponent(). UserDetailConditionBindingImpl maps
 * head_layout, arrow_right_img and conditions_tv into slots 1 to 3 and passes them here.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;

/**
 * Views of user_detail_condition, the partner conditions block of a profile.
 */
public abstract class UserDetailConditionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowRightImg;

  @NonNull
  public final TextView conditionsTv;

  @NonNull
  public final LinearLayout headLayout;

  /**
   * Parameter order is alphabetical, not slot order. UserDetailConditionBindingImpl passes
   * bindings[2] as arrowRightImg, bindings[3] as conditionsTv and bindings[1] as headLayout, so
   * both sides must keep this order.
   */
  protected UserDetailConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowRightImg, TextView conditionsTv, LinearLayout headLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowRightImg = arrowRightImg;
    this.conditionsTv = conditionsTv;
    this.headLayout = headLayout;
  }

  @NonNull
  public static UserDetailConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned binding wraps the newly inflated block. When attachToRoot is true, the block is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserDetailConditionBinding>inflateInternal(inflater, R.layout.user_detail_condition, root, attachToRoot, component);
  }

  @NonNull
  public static UserDetailConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserDetailConditionBinding>inflateInternal(inflater, R.layout.user_detail_condition, null, false, component);
  }

  /**
   * view must be the root of a user_detail_condition layout.
   */
  public static UserDetailConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDetailConditionBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserDetailConditionBinding)bind(component, view, R.layout.user_detail_condition);
  }
}
