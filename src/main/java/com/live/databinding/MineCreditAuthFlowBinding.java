/*
 * Gives one screen typed access to its toolbar, title, badge row, level strip and four credit
 * level panels, all held in final fields that the protected constructor sets once. Callers get an
 * instance either by inflating R.layout.mine_credit_auth_flow or by binding a view already
 * inflated from it. The short overloads fill in DataBindingUtil's default component and forward to
 * the deprecated overloads, which do the work. The parameter order of the constructor is fixed
 * here, and the subclass must match it when it casts its slots.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;
import com.live.view.CreditBadgeView;
import com.live.view.CreditHighView;
import com.live.view.CreditHigherView;
import com.live.view.CreditLevelView;
import com.live.view.CreditLowView;
import com.live.view.CreditMiddleView;

/**
 * Views of mine_credit_auth_flow: the badge row, the level strip and one panel per credit level.
 */
public abstract class MineCreditAuthFlowBinding extends ViewDataBinding {
  @NonNull
  public final CreditBadgeView badgeView;

  @NonNull
  public final CreditHighView highView;

  @NonNull
  public final CreditHigherView higherView;

  @NonNull
  public final CreditLevelView levelView;

  @NonNull
  public final CreditLowView lowView;

  @NonNull
  public final CreditMiddleView middleView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each argument is stored unchanged in the final field of the same name. A non-null field
   * therefore depends on the caller finding that view in the layout.
   */
  protected MineCreditAuthFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CreditBadgeView badgeView, CreditHighView highView, CreditHigherView higherView,
      CreditLevelView levelView, CreditLowView lowView, CreditMiddleView middleView,
      TextView titleTv, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.highView = highView;
    this.higherView = higherView;
    this.levelView = levelView;
    this.lowView = lowView;
    this.middleView = middleView;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static MineCreditAuthFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineCreditAuthFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the new layout root. When attachToRoot is true, that root is also
    // added to root.
    return ViewDataBinding.<MineCreditAuthFlowBinding>inflateInternal(inflater, R.layout.mine_credit_auth_flow, root, attachToRoot, component);
  }

  @NonNull
  public static MineCreditAuthFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineCreditAuthFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the view detached and without parent layout params, so the
    // caller must add it to a parent itself.
    return ViewDataBinding.<MineCreditAuthFlowBinding>inflateInternal(inflater, R.layout.mine_credit_auth_flow, null, false, component);
  }

  /**
   * view must be the root of a mine_credit_auth_flow layout.
   */
  public static MineCreditAuthFlowBinding bind(@NonNull View view) {
    // Falls back to the default component, which is null unless one was set through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineCreditAuthFlowBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineCreditAuthFlowBinding)bind(component, view, R.layout.mine_credit_auth_flow);
  }
}
