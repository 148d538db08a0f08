/*
 * Exposes the twenty-three SearchCriteriaItemView children of the user_info_more_view layout as
 * public final fields and provides static ways to obtain an instance. The inflate overloads that
 * take no component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * do. Those overloads call ViewDataBinding.inflateInternal with R.layout.user_info_more_view. The
 * bind overloads route an already inflated view through ViewDataBinding.bind with the same layout
 * id and narrow the result to this type. Callers reach each criteria item only through these
 * fields.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;
import com.live.view.SearchCriteriaItemView;

public abstract class UserInfoMoreViewBinding extends ViewDataBinding {
  @NonNull
  public final SearchCriteriaItemView bloodType;

  @NonNull
  public final SearchCriteriaItemView childPlans;

  @NonNull
  public final SearchCriteriaItemView chineseZodiac;

  @NonNull
  public final SearchCriteriaItemView company;

  @NonNull
  public final SearchCriteriaItemView distanceLove;

  @NonNull
  public final SearchCriteriaItemView drink;

  @NonNull
  public final SearchCriteriaItemView faith;

  @NonNull
  public final SearchCriteriaItemView familyRank;

  @NonNull
  public final SearchCriteriaItemView habits;

  @NonNull
  public final SearchCriteriaItemView houseLocation;

  @NonNull
  public final SearchCriteriaItemView household;

  @NonNull
  public final SearchCriteriaItemView industry;

  @NonNull
  public final SearchCriteriaItemView liveTogether;

  @NonNull
  public final SearchCriteriaItemView marryPlans;

  @NonNull
  public final SearchCriteriaItemView national;

  @NonNull
  public final SearchCriteriaItemView parentsEconomic;

  @NonNull
  public final SearchCriteriaItemView parentsSituation;

  @NonNull
  public final SearchCriteriaItemView position;

  @NonNull
  public final SearchCriteriaItemView school;

  @NonNull
  public final SearchCriteriaItemView smoke;

  @NonNull
  public final SearchCriteriaItemView specialty;

  @NonNull
  public final SearchCriteriaItemView star;

  @NonNull
  public final SearchCriteriaItemView weight;

  /**
   * Only stores the views it is given. The parameters are in alphabetical order, matching the
   * fields, and that order differs from the order the views are numbered in the layout scan. A
   * subclass must therefore pass each view by name and not by scan position. _localFieldCount is
   * handed to ViewDataBinding untouched.
   */
  protected UserInfoMoreViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchCriteriaItemView bloodType, SearchCriteriaItemView childPlans,
      SearchCriteriaItemView chineseZodiac, SearchCriteriaItemView company,
      SearchCriteriaItemView distanceLove, SearchCriteriaItemView drink,
      SearchCriteriaItemView faith, SearchCriteriaItemView familyRank,
      SearchCriteriaItemView habits, SearchCriteriaItemView houseLocation,
      SearchCriteriaItemView household, SearchCriteriaItemView industry,
      SearchCriteriaItemView liveTogether, SearchCriteriaItemView marryPlans,
      SearchCriteriaItemView national, SearchCriteriaItemView parentsEconomic,
      SearchCriteriaItemView parentsSituation, SearchCriteriaItemView position,
      SearchCriteriaItemView school, SearchCriteriaItemView smoke, SearchCriteriaItemView specialty,
      SearchCriteriaItemView star, SearchCriteriaItemView weight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodType = bloodType;
    this.childPlans = childPlans;
    this.chineseZodiac = chineseZodiac;
    this.company = company;
    this.distanceLove = distanceLove;
    this.drink = drink;
    this.faith = faith;
    this.familyRank = familyRank;
    this.habits = habits;
    this.houseLocation = houseLocation;
    this.household = household;
    this.industry = industry;
    this.liveTogether = liveTogether;
    this.marryPlans = marryPlans;
    this.national = national;
    this.parentsEconomic = parentsEconomic;
    this.parentsSituation = parentsSituation;
    this.position = position;
    this.school = school;
    this.smoke = smoke;
    this.specialty = specialty;
    this.star = star;
    this.weight = weight;
  }

  @NonNull
  public static UserInfoMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters. When it is true, the new
    // tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.user_info_more_view here is what ties this class to that layout.
    // inflateInternal returns the binding the library creates for it, typed as this class by the
    // explicit type argument.
    return ViewDataBinding.<UserInfoMoreViewBinding>inflateInternal(inflater, R.layout.user_info_more_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserInfoMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false for attach, which is the same as the three-argument overload with
    // no parent.
    return ViewDataBinding.<UserInfoMoreViewBinding>inflateInternal(inflater, R.layout.user_info_more_view, null, false, component);
  }

  public static UserInfoMoreViewBinding bind(@NonNull View view) {
    // Use this for a view already inflated from user_info_more_view, rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInfoMoreViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a general ViewDataBinding for the layout id, and the cast narrows
    // it to this class.
    return (UserInfoMoreViewBinding)bind(component, view, R.layout.user_info_more_view);
  }
}
