/*
 * Holds three labels of one money record row and offers static factories that inflate
 * mine_money_item_layout or bind a view already built from it. Each inflate path ends in
 * inflateInternal with this layout id. The overloads without a component use the default one, and
 * the deprecated ones take the component as an Object. The fields are final and set once, in the
 * constructor a subclass calls with the views it found.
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

/**
 * Views of mine_money_item_layout, one account record.
 */
public abstract class MineMoneyItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView projectName;

  /**
   * Parameters come in name order: createTime, moneyTv, projectName.
   */
  protected MineMoneyItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createTime, TextView moneyTv, TextView projectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createTime = createTime;
    this.moneyTv = moneyTv;
    this.projectName = projectName;
  }

  @NonNull
  public static MineMoneyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineMoneyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null, the view is not attached, whatever attachToRoot says.
    return ViewDataBinding.<MineMoneyItemLayoutBinding>inflateInternal(inflater, R.layout.mine_money_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MineMoneyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineMoneyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller adds the root view to a container itself.
    return ViewDataBinding.<MineMoneyItemLayoutBinding>inflateInternal(inflater, R.layout.mine_money_item_layout, null, false, component);
  }

  /**
   * view must be the root of a mine_money_item_layout layout.
   */
  public static MineMoneyItemLayoutBinding bind(@NonNull View view) {
    // view must already carry this layout's binding data. The lookup goes through the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineMoneyItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view comes from this layout.
    return (MineMoneyItemLayoutBinding)bind(component, view, R.layout.mine_money_item_layout);
  }
}
