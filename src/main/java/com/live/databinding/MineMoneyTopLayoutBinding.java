/*
 * Gives typed access to the three views of mine_money_top_layout: a RatioImageView and two
 * TextViews. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.mine_money_top_layout, and both bind overloads end in ViewDataBinding.bind with that
 * same id. Either way the library hands back a binding of this type, whose views arrive through
 * the protected constructor and stay in the final fields. Overloads without a component fill it
 * from DataBindingUtil.getDefaultComponent().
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
import com.live.view.RatioImageView;

/**
 * Views of mine_money_top_layout, the balance header of the account page.
 */
public abstract class MineMoneyTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RatioImageView layoutBgImg;

  @NonNull
  public final TextView mineCashTv;

  @NonNull
  public final TextView moneyTv;

  /**
   * Subclasses pass the views in the order of the field names, not the layout order. Swapping the
   * two TextView arguments would still compile but would leave mineCashTv and moneyTv pointing at
   * each other's views.
   */
  protected MineMoneyTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatioImageView layoutBgImg, TextView mineCashTv, TextView moneyTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBgImg = layoutBgImg;
    this.mineCashTv = mineCashTv;
    this.moneyTv = moneyTv;
  }

  @NonNull
  public static MineMoneyTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineMoneyTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineMoneyTopLayoutBinding>inflateInternal(inflater, R.layout.mine_money_top_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MineMoneyTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineMoneyTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root's layout_ attributes are not resolved against
    // any parent. The caller must add the returned root to a container itself.
    return ViewDataBinding.<MineMoneyTopLayoutBinding>inflateInternal(inflater, R.layout.mine_money_top_layout, null, false, component);
  }

  /**
   * view must be the root of a mine_money_top_layout layout.
   */
  public static MineMoneyTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineMoneyTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineMoneyTopLayoutBinding)bind(component, view, R.layout.mine_money_top_layout);
  }
}
