/*
 * Declares the seven views of the habits form, six LabelsView groups and the commit TextView, as
 * final fields that the constructor fills once. The static inflate and bind methods pass
 * R.layout.user_info_habits_layout to ViewDataBinding, which builds the concrete binding. The
 * overloads without a component pass DataBindingUtil's default one.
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

import com.donkingliang.labels.LabelsView;
import com.live.R;

/**
 * Views of user_info_habits_layout, the habit choices form.
 */
public abstract class UserInfoHabitsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView commit;

  @NonNull
  public final LabelsView habitsFood;

  @NonNull
  public final LabelsView habitsLeisure;

  @NonNull
  public final LabelsView habitsLive;

  @NonNull
  public final LabelsView habitsMusic;

  @NonNull
  public final LabelsView habitsPet;

  @NonNull
  public final LabelsView habitsSport;

  /**
   * _localFieldCount is the number of observed fields; UserInfoHabitsLayoutBindingImpl passes 0.
   */
  protected UserInfoHabitsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commit, LabelsView habitsFood, LabelsView habitsLeisure, LabelsView habitsLive,
      LabelsView habitsMusic, LabelsView habitsPet, LabelsView habitsSport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commit = commit;
    this.habitsFood = habitsFood;
    this.habitsLeisure = habitsLeisure;
    this.habitsLive = habitsLive;
    this.habitsMusic = habitsMusic;
    this.habitsPet = habitsPet;
    this.habitsSport = habitsSport;
  }

  @NonNull
  public static UserInfoHabitsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoHabitsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is not null it supplies the layout params for the inflated view. When attachToRoot
    // is true, the view is also added to root.
    return ViewDataBinding.<UserInfoHabitsLayoutBinding>inflateInternal(inflater, R.layout.user_info_habits_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UserInfoHabitsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoHabitsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes from the XML are not turned into layout params
    // until the caller adds the view somewhere.
    return ViewDataBinding.<UserInfoHabitsLayoutBinding>inflateInternal(inflater, R.layout.user_info_habits_layout, null, false, component);
  }

  /**
   * view must be the root of a user_info_habits_layout layout.
   */
  public static UserInfoHabitsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInfoHabitsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic binding that ViewDataBinding returns for this layout id.
    return (UserInfoHabitsLayoutBinding)bind(component, view, R.layout.user_info_habits_layout);
  }
}
