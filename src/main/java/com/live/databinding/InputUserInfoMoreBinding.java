/*
 * Declares the typed view handles for the input_user_info_more layout and the static ways to
 * obtain them. The inflate overloads build a new view tree from that layout, and the bind
 * overloads attach to a view already inflated from it. Each overload without a component argument
 * fetches DataBindingUtil's default component and forwards to its deprecated twin. That twin calls
 * into ViewDataBinding, so every route ends in inflateInternal or the base bind with
 * R.layout.input_user_info_more. A concrete subclass supplies the views through the protected
 * constructor, after which the final fields never change.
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
import com.live.view.SearchCriteriaItemView;

public abstract class InputUserInfoMoreBinding extends ViewDataBinding {
  @NonNull
  public final SearchCriteriaItemView bloodType;

  @NonNull
  public final SearchCriteriaItemView childPlans;

  @NonNull
  public final SearchCriteriaItemView chineseZodiac;

  @NonNull
  public final TextView commit;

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
   * Takes one view per field, matched by parameter position rather than by id. A subclass that
   * swaps two arguments of the same type still compiles and binds the wrong views.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected InputUserInfoMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchCriteriaItemView bloodType, SearchCriteriaItemView childPlans,
      SearchCriteriaItemView chineseZodiac, TextView commit, SearchCriteriaItemView company,
      SearchCriteriaItemView distanceLove, SearchCriteriaItemView drink,
      SearchCriteriaItemView faith, SearchCriteriaItemView familyRank,
      SearchCriteriaItemView habits, SearchCriteriaItemView houseLocation,
      SearchCriteriaItemView household, SearchCriteriaItemView industry,
      SearchCriteriaItemView liveTogether, SearchCriteriaItemView marryPlans,
      SearchCriteriaItemView national, SearchCriteriaItemView parentsEconomic,
      SearchCriteriaItemView parentsSituation, SearchCriteriaItemView position,
      SearchCriteriaItemView school, SearchCriteriaItemView smoke,
      SearchCriteriaItemView specialty, SearchCriteriaItemView star,
      SearchCriteriaItemView weight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodType = bloodType;
    this.childPlans = childPlans;
    this.chineseZodiac = chineseZodiac;
    this.commit = commit;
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
  public static InputUserInfoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers need not pass one; attachToRoot keeps its
    // usual LayoutInflater meaning of adding the new tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InputUserInfoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflating overloads end here with this layout's id, so changing the layout resource name
    // means changing it in both inflateInternal calls and in bind.
    return ViewDataBinding.<InputUserInfoMoreBinding>inflateInternal(inflater, R.layout.input_user_info_more, root, attachToRoot, component);
  }

  @NonNull
  public static InputUserInfoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InputUserInfoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller receives a detached tree and
    // must add binding.getRoot() to a parent itself.
    return ViewDataBinding.<InputUserInfoMoreBinding>inflateInternal(inflater, R.layout.input_user_info_more, null, false, component);
  }

  public static InputUserInfoMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputUserInfoMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, and the cast to this type is what gives the caller
    // the typed fields. The layout id tells the base class which layout the view belongs to.
    return (InputUserInfoMoreBinding)bind(component, view, R.layout.input_user_info_more);
  }
}
