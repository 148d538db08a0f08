/*
 * Gives typed access to the fourteen views of a profile's basic info block: one CreditBadgeView,
 * six LabelsView habit groups and seven SearchCriteriaItemView rows. Inflate overloads create the
 * block, and bind overloads wrap an already inflated one. The forms without a component take
 * DataBindingUtil's default and delegate to the deprecated forms with one. Those forms pass
 * R.layout.user_info_base_view to the library, which builds the implementation that supplies every
 * view to this constructor once.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.live.R;
import com.live.view.CreditBadgeView;
import com.live.view.SearchCriteriaItemView;

/**
 * Views of user_info_base_view, the basic info, badges and habits of a profile.
 */
public abstract class UserInfoBaseViewBinding extends ViewDataBinding {
  @NonNull
  public final CreditBadgeView creditBadge;

  /**
   * The six habits fields are all LabelsView, one for each habit group: food, leisure, live,
   * music, pet and sport.
   */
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
   * realName and the six search fields are all SearchCriteriaItemView rows.
   */
  @NonNull
  public final SearchCriteriaItemView realName;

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
  public final SearchCriteriaItemView searchXhNo;

  protected UserInfoBaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CreditBadgeView creditBadge, LabelsView habitsFood, LabelsView habitsLeisure,
      LabelsView habitsLive, LabelsView habitsMusic, LabelsView habitsPet, LabelsView habitsSport,
      SearchCriteriaItemView realName, SearchCriteriaItemView searchAddress,
      SearchCriteriaItemView searchCar, SearchCriteriaItemView searchChild,
      SearchCriteriaItemView searchHouse, SearchCriteriaItemView searchMarry,
      SearchCriteriaItemView searchXhNo) {
    // The fields are set after the parent constructor in the same order as the parameters, and the
    // implementation must pass views in that order too.
    super(_bindingComponent, _root, _localFieldCount);
    this.creditBadge = creditBadge;
    this.habitsFood = habitsFood;
    this.habitsLeisure = habitsLeisure;
    this.habitsLive = habitsLive;
    this.habitsMusic = habitsMusic;
    this.habitsPet = habitsPet;
    this.habitsSport = habitsSport;
    this.realName = realName;
    this.searchAddress = searchAddress;
    this.searchCar = searchCar;
    this.searchChild = searchChild;
    this.searchHouse = searchHouse;
    this.searchMarry = searchMarry;
    this.searchXhNo = searchXhNo;
  }

  @NonNull
  public static UserInfoBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call with user_info_base_view, which lets the library return
    // this binding type.
    return ViewDataBinding.<UserInfoBaseViewBinding>inflateInternal(inflater, R.layout.user_info_base_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserInfoBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the block comes back detached and the caller adds it to a container.
    return ViewDataBinding.<UserInfoBaseViewBinding>inflateInternal(inflater, R.layout.user_info_base_view, null, false, component);
  }

  /**
   * view must be the root of a user_info_base_view layout.
   */
  public static UserInfoBaseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInfoBaseViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The existing children of view are looked up by id, so nothing is inflated again.
    return (UserInfoBaseViewBinding)bind(component, view, R.layout.user_info_base_view);
  }
}
