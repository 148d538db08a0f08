/*
 * Holds direct references to the six SearchCriteriaItemView rows of the user_simple_info_view
 * layout and offers the static entry points that produce them. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, and the
 * library builds the concrete subclass from that id. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent(). Callers then read the public final fields instead
 * of calling findViewById.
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

public abstract class UserSimpleInfoViewBinding extends ViewDataBinding {
  protected UserSimpleInfoViewBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull SearchCriteriaItemView searchAddress,
      @NonNull SearchCriteriaItemView searchCar, @NonNull SearchCriteriaItemView searchChild,
      @NonNull SearchCriteriaItemView searchHouse, @NonNull SearchCriteriaItemView searchMarry,
      @NonNull SearchCriteriaItemView searchRelationship) {
    super(bindingComponent, root, localFieldCount);
    this.searchAddress = searchAddress;
    this.searchCar = searchCar;
    this.searchChild = searchChild;
    this.searchHouse = searchHouse;
    this.searchMarry = searchMarry;
    this.searchRelationship = searchRelationship;
  }

  /**
   * The six fields mirror the constructor parameters one to one and never change after
   * construction.
   */
  @NonNull
  public final SearchCriteriaItemView searchAddress;

  @NonNull
  public final SearchCriteriaItemView searchCar;

  @NonNull
  public final SearchCriteriaItemView searchChild;

  @NonNull
  public final SearchCriteriaItemView searchHouse;

  @NonNull
  public final SearchCriteriaItemView searchMarry;

  @NonNull
  public final SearchCriteriaItemView searchRelationship;

  /**
   * A non-null parent gives the root that parent's layout params, and attachToParent decides
   * whether the root is also added to it.
   */
  @NonNull
  public static UserSimpleInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSimpleInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The bindingComponent is passed through unchanged, and the type argument fixes the return
    // type.
    return ViewDataBinding.<UserSimpleInfoViewBinding>inflateInternal(inflater, R.layout.user_simple_info_view, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static UserSimpleInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSimpleInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes no parent and false for attaching, so the root comes back detached.
    return ViewDataBinding.<UserSimpleInfoViewBinding>inflateInternal(inflater, R.layout.user_simple_info_view, null, false, bindingComponent);
  }

  @NonNull
  public static UserSimpleInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserSimpleInfoViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Meant for a view already inflated from user_simple_info_view; the layout id tells the
    // library which binding class to build for it.
    return (UserSimpleInfoViewBinding)bind(bindingComponent, view, R.layout.user_simple_info_view);
  }
}
