/*
 * Gives typed access to thirteen views of the input_user_info_mate_criteria layout. Twelve are
 * SearchCriteriaItemView entries, and one is a commit TextView. Static inflate overloads create
 * the layout, and bind overloads attach to a view already inflated from it. Each overload without
 * a component argument supplies the default data binding component and forwards to the overload
 * that takes one. That overload passes the layout id to the ViewDataBinding helpers, which return
 * a concrete subclass. The fields are final and assigned once, so they stay bound to the same view
 * tree.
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

public abstract class InputUserInfoMateCriteriaBinding extends ViewDataBinding {
  /**
   * All fields except commit share the SearchCriteriaItemView type, and this binding only exposes
   * them without configuring any.
   */
  @NonNull
  public final SearchCriteriaItemView bloodType;

  /**
   * commit is the only TextView and the one field whose type differs from the rest.
   */
  @NonNull
  public final TextView commit;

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
   * Parameters follow the alphabetical order of the field names, from bloodType to star. Because
   * twelve of them share one view type, a subclass that passes them in the wrong position would
   * compile and silently mix up the fields.
   */
  protected InputUserInfoMateCriteriaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchCriteriaItemView bloodType, TextView commit,
      SearchCriteriaItemView national, SearchCriteriaItemView searchAddress,
      SearchCriteriaItemView searchAge, SearchCriteriaItemView searchCar,
      SearchCriteriaItemView searchChild, SearchCriteriaItemView searchEducation,
      SearchCriteriaItemView searchHeight, SearchCriteriaItemView searchHouse,
      SearchCriteriaItemView searchMarry, SearchCriteriaItemView searchSalary,
      SearchCriteriaItemView star) {
    // The base class takes the observed field count from the subclass; this class itself declares
    // no observable data.
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodType = bloodType;
    this.commit = commit;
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
  public static InputUserInfoMateCriteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; with attachToRoot false, the parent only contributes layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static InputUserInfoMateCriteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to the library's inflate helper with this layout id; the result is typed as this
    // abstract class.
    return ViewDataBinding.<InputUserInfoMateCriteriaBinding>inflateInternal(inflater, R.layout.input_user_info_mate_criteria, root, attachToRoot, component);
  }

  @NonNull
  public static InputUserInfoMateCriteriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static InputUserInfoMateCriteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view detached from any hierarchy.
    return ViewDataBinding.<InputUserInfoMateCriteriaBinding>inflateInternal(inflater, R.layout.input_user_info_mate_criteria, null, false, component);
  }

  public static InputUserInfoMateCriteriaBinding bind(@NonNull View view) {
    // Fills in the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static InputUserInfoMateCriteriaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding for this layout id and view; the cast relies on the view
    // having come from input_user_info_mate_criteria.
    return (InputUserInfoMateCriteriaBinding)bind(component, view, R.layout.input_user_info_mate_criteria);
  }
}
