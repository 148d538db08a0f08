/*
 * Exposes the twelve SearchCriteriaItemView children of the user_info_mate_criteria_view layout as
 * public final fields and provides static ways to obtain an instance. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.user_info_mate_criteria_view. Both bind
 * overloads go through ViewDataBinding.bind with that same layout id, so the object returned is
 * whatever the data binding library builds for this layout. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() and then delegate to the deprecated overload that
 * takes one.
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

public abstract class UserInfoMateCriteriaViewBinding extends ViewDataBinding {
  @NonNull
  public final SearchCriteriaItemView bloodType;

  @NonNull
  public final SearchCriteriaItemView national;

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
  public final SearchCriteriaItemView searchMarry;

  @NonNull
  public final SearchCriteriaItemView searchSalary;

  @NonNull
  public final SearchCriteriaItemView star;

  /**
   * Stores the child views exactly as a subclass passes them and does no lookup of its own. The
   * parameters come in the same alphabetical order as the fields, and any subclass has to pass its
   * views in that order. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected UserInfoMateCriteriaViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchCriteriaItemView bloodType, SearchCriteriaItemView national,
      SearchCriteriaItemView searchAddress, SearchCriteriaItemView searchAge,
      SearchCriteriaItemView searchCar, SearchCriteriaItemView searchChild,
      SearchCriteriaItemView searchEducation, SearchCriteriaItemView searchHeight,
      SearchCriteriaItemView searchHouse, SearchCriteriaItemView searchMarry,
      SearchCriteriaItemView searchSalary, SearchCriteriaItemView star) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodType = bloodType;
    this.national = national;
    this.searchAddress = searchAddress;
    this.searchAge = searchAge;
    this.searchCar = searchCar;
    this.searchChild = searchChild;
    this.searchEducation = searchEducation;
    this.searchHeight = searchHeight;
    this.searchHouse = searchHouse;
    this.searchMarry = searchMarry;
    this.searchSalary = searchSalary;
    this.star = star;
  }

  @NonNull
  public static UserInfoMateCriteriaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoMateCriteriaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it. The
    // explicit type argument lets the result come back as this class without a cast.
    return ViewDataBinding.<UserInfoMateCriteriaViewBinding>inflateInternal(inflater, R.layout.user_info_mate_criteria_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserInfoMateCriteriaViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no container layout parameters and stays
    // unattached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoMateCriteriaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserInfoMateCriteriaViewBinding>inflateInternal(inflater, R.layout.user_info_mate_criteria_view, null, false, component);
  }

  public static UserInfoMateCriteriaViewBinding bind(@NonNull View view) {
    // Use this for a view that was already inflated from user_info_mate_criteria_view, rather than
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInfoMateCriteriaViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a general ViewDataBinding for the layout id, and the cast narrows it to
    // this type.
    return (UserInfoMateCriteriaViewBinding)bind(component, view, R.layout.user_info_mate_criteria_view);
  }
}
