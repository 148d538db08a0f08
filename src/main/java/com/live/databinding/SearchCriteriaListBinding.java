/*
 * Gives typed access to the rows of the search_criteria_list layout. It exposes 27
 * SearchCriteriaItemView rows, a commit TextView and a LinearLayout named hintVipLayout. The
 * static inflate and bind methods are the entry points: each passes R.layout.search_criteria_list
 * to ViewDataBinding, which builds the concrete binding and sets every field through the protected
 * constructor. The overloads without a component fill in DataBindingUtil's default component.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;
import com.live.view.SearchCriteriaItemView;

/**
 * Fields are declared in alphabetical order; the concrete binding matches its arguments to this
 * order, not to the order of the views in the layout.
 */
public abstract class SearchCriteriaListBinding extends ViewDataBinding {
  @NonNull
  public final SearchCriteriaItemView bloodType;

  @NonNull
  public final SearchCriteriaItemView childPlans;

  @NonNull
  public final SearchCriteriaItemView chineseZodiac;

  /**
   * The only TextView among the fields; the other views are SearchCriteriaItemView rows, apart
   * from hintVipLayout.
   */
  @NonNull
  public final TextView commit;

  @NonNull
  public final SearchCriteriaItemView distanceLove;

  @NonNull
  public final SearchCriteriaItemView drink;

  @NonNull
  public final SearchCriteriaItemView faith;

  @NonNull
  public final SearchCriteriaItemView habits;

  /**
   * A LinearLayout rather than a criteria row, so code that loops over the rows must treat it
   * separately.
   */
  @NonNull
  public final LinearLayout hintVipLayout;

  @NonNull
  public final SearchCriteriaItemView houseLocation;

  @NonNull
  public final SearchCriteriaItemView household;

  @NonNull
  public final SearchCriteriaItemView liveTogether;

  @NonNull
  public final SearchCriteriaItemView marryPlans;

  @NonNull
  public final SearchCriteriaItemView national;

  @NonNull
  public final SearchCriteriaItemView school;

  @NonNull
  public final SearchCriteriaItemView searchAddress;

  @NonNull
  public final SearchCriteriaItemView searchAge;

  @NonNull
  public final SearchCriteriaItemView searchCar;

  @NonNull
  public final SearchCriteriaItemView searchChild;

  @NonNull
  public final SearchCriteriaItemView searchEducation;

  @NonNull
  public final SearchCriteriaItemView searchHeight;

  @NonNull
  public final SearchCriteriaItemView searchHouse;

  @NonNull
  public final SearchCriteriaItemView searchLev;

  @NonNull
  public final SearchCriteriaItemView searchMarry;

  @NonNull
  public final SearchCriteriaItemView searchMatch;

  @NonNull
  public final SearchCriteriaItemView searchSalary;

  @NonNull
  public final SearchCriteriaItemView searchStar;

  @NonNull
  public final SearchCriteriaItemView smoke;

  @NonNull
  public final SearchCriteriaItemView specialty;

  /**
   * Takes all 29 views in the same order as the fields, with _localFieldCount forwarded to
   * ViewDataBinding. Passing two views of the same type in swapped positions would still compile
   * but would bind the wrong rows.
   */
  protected SearchCriteriaListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchCriteriaItemView bloodType, SearchCriteriaItemView childPlans,
      SearchCriteriaItemView chineseZodiac, TextView commit, SearchCriteriaItemView distanceLove,
      SearchCriteriaItemView drink, SearchCriteriaItemView faith, SearchCriteriaItemView habits,
      LinearLayout hintVipLayout, SearchCriteriaItemView houseLocation,
      SearchCriteriaItemView household, SearchCriteriaItemView liveTogether,
      SearchCriteriaItemView marryPlans, SearchCriteriaItemView national,
      SearchCriteriaItemView school, SearchCriteriaItemView searchAddress,
      SearchCriteriaItemView searchAge, SearchCriteriaItemView searchCar,
      SearchCriteriaItemView searchChild, SearchCriteriaItemView searchEducation,
      SearchCriteriaItemView searchHeight, SearchCriteriaItemView searchHouse,
      SearchCriteriaItemView searchLev, SearchCriteriaItemView searchMarry,
      SearchCriteriaItemView searchMatch, SearchCriteriaItemView searchSalary,
      SearchCriteriaItemView searchStar, SearchCriteriaItemView smoke,
      SearchCriteriaItemView specialty) {
    // ViewDataBinding must be set up before the views are stored; the values it receives decide
    // how many observed fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodType = bloodType;
    this.childPlans = childPlans;
    this.chineseZodiac = chineseZodiac;
    this.commit = commit;
    this.distanceLove = distanceLove;
    this.drink = drink;
    this.faith = faith;
    this.habits = habits;
    this.hintVipLayout = hintVipLayout;
    this.houseLocation = houseLocation;
    this.household = household;
    this.liveTogether = liveTogether;
    this.marryPlans = marryPlans;
    this.national = national;
    this.school = school;
    this.searchAddress = searchAddress;
    this.searchAge = searchAge;
    this.searchCar = searchCar;
    this.searchChild = searchChild;
    this.searchEducation = searchEducation;
    this.searchHeight = searchHeight;
    this.searchHouse = searchHouse;
    this.searchLev = searchLev;
    this.searchMarry = searchMarry;
    this.searchMatch = searchMatch;
    this.searchSalary = searchSalary;
    this.searchStar = searchStar;
    this.smoke = smoke;
    this.specialty = specialty;
  }

  @NonNull
  public static SearchCriteriaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCriteriaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchCriteriaListBinding>inflateInternal(inflater, R.layout.search_criteria_list, root, attachToRoot, component);
  }

  @NonNull
  public static SearchCriteriaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCriteriaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the returned root to a
    // container.
    return ViewDataBinding.<SearchCriteriaListBinding>inflateInternal(inflater, R.layout.search_criteria_list, null, false, component);
  }

  @NonNull
  public static SearchCriteriaListBinding bind(@NonNull View view) {
    // Uses the default component, which may be null if none was ever set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCriteriaListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a search_criteria_list layout; the layout id decides the
    // binding class, so the cast holds.
    return (SearchCriteriaListBinding)bind(component, view, R.layout.search_criteria_list);
  }
}
