/*
 * Declares wantShowTv, the one view of home_love_rank_header, along with static methods that
 * inflate that layout or bind a root already inflated from it. Overloads without a component
 * argument delegate with DataBindingUtil.getDefaultComponent(). HomeLoveRankHeaderBindingImpl
 * supplies the view through the protected constructor.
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
 * Views of home_love_rank_header: the link to join the ranking.
 */
public abstract class HomeLoveRankHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView wantShowTv;

  /**
   * _localFieldCount is the number of observable fields a subclass watches;
   * HomeLoveRankHeaderBindingImpl passes 0.
   */
  protected HomeLoveRankHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView wantShowTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wantShowTv = wantShowTv;
  }

  @NonNull
  public static HomeLoveRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLoveRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding, which is typed as this
    // class.
    return ViewDataBinding.<HomeLoveRankHeaderBinding>inflateInternal(inflater, R.layout.home_love_rank_header, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLoveRankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLoveRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the root comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<HomeLoveRankHeaderBinding>inflateInternal(inflater, R.layout.home_love_rank_header, null, false, component);
  }

  /**
   * view must be the root of a home_love_rank_header layout.
   */
  public static HomeLoveRankHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLoveRankHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeLoveRankHeaderBinding)bind(component, view, R.layout.home_love_rank_header);
  }
}
