/*
 * Gathers the 39 views of the vip_user_all_info_layout layout into public final fields so callers
 * can fill them without lookups. The views are a Toolbar, a TextView named title, one
 * CreditBadgeView, six LabelsView groups and thirty SearchCriteriaItemView rows. The protected
 * constructor only stores the references it is given. All static inflate and bind overloads pass
 * R.layout.vip_user_all_info_layout to ViewDataBinding, which builds the concrete subclass and
 * calls that constructor. Overloads lacking a component argument substitute
 * DataBindingUtil.getDefaultComponent(), and the others are marked deprecated.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.live.R;
import com.live.view.CreditBadgeView;
import com.live.view.SearchCriteriaItemView;

public abstract class VipUserAllInfoLayoutBinding extends ViewDataBinding {
  /**
   * Parameters follow the alphabetical order of the field names, and the subclass must match them
   * position by position. Since thirty share the type SearchCriteriaItemView, a swapped pair still
   * compiles and silently binds the wrong row. localFieldCount goes to the base class as the
   * number of observable fields to track.
   */
  protected VipUserAllInfoLayoutBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull SearchCriteriaItemView bloodType,
      @NonNull SearchCriteriaItemView childPlans, @NonNull SearchCriteriaItemView chineseZodiac,
      @NonNull SearchCriteriaItemView company, @NonNull CreditBadgeView creditBadge,
      @NonNull SearchCriteriaItemView distanceLove, @NonNull SearchCriteriaItemView drink,
      @NonNull SearchCriteriaItemView faith, @NonNull SearchCriteriaItemView familyRank,
      @NonNull SearchCriteriaItemView habits, @NonNull LabelsView habitsFood,
      @NonNull LabelsView habitsLeisure, @NonNull LabelsView habitsLive,
      @NonNull LabelsView habitsMusic, @NonNull LabelsView habitsPet,
      @NonNull LabelsView habitsSport, @NonNull SearchCriteriaItemView houseLocation,
      @NonNull SearchCriteriaItemView household, @NonNull SearchCriteriaItemView industry,
      @NonNull SearchCriteriaItemView liveTogether, @NonNull SearchCriteriaItemView marryPlans,
      @NonNull SearchCriteriaItemView national, @NonNull SearchCriteriaItemView parentsEconomic,
      @NonNull SearchCriteriaItemView parentsSituation, @NonNull SearchCriteriaItemView position,
      @NonNull SearchCriteriaItemView realName, @NonNull SearchCriteriaItemView school,
      @NonNull SearchCriteriaItemView searchAddress, @NonNull SearchCriteriaItemView searchCar,
      @NonNull SearchCriteriaItemView searchChild, @NonNull SearchCriteriaItemView searchHouse,
      @NonNull SearchCriteriaItemView searchMarry, @NonNull SearchCriteriaItemView searchXhNo,
      @NonNull SearchCriteriaItemView smoke, @NonNull SearchCriteriaItemView specialty,
      @NonNull SearchCriteriaItemView start, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull SearchCriteriaItemView weight) {
    super(bindingComponent, root, localFieldCount);
    // Each argument is stored as is. @NonNull is not enforced at run time, so a null passed in
    // would only show up on first use of that field.
    this.bloodType = bloodType;
    this.childPlans = childPlans;
    this.chineseZodiac = chineseZodiac;
    this.company = company;
    this.creditBadge = creditBadge;
    this.distanceLove = distanceLove;
    this.drink = drink;
    this.faith = faith;
    this.familyRank = familyRank;
    this.habits = habits;
    this.habitsFood = habitsFood;
    this.habitsLeisure = habitsLeisure;
    this.habitsLive = habitsLive;
    this.habitsMusic = habitsMusic;
    this.habitsPet = habitsPet;
    this.habitsSport = habitsSport;
    this.houseLocation = houseLocation;
    this.household = household;
    this.industry = industry;
    this.liveTogether = liveTogether;
    this.marryPlans = marryPlans;
    this.national = national;
    this.parentsEconomic = parentsEconomic;
    this.parentsSituation = parentsSituation;
    this.position = position;
    this.realName = realName;
    this.school = school;
    this.searchAddress = searchAddress;
    this.searchCar = searchCar;
    this.searchChild = searchChild;
    this.searchHouse = searchHouse;
    this.searchMarry = searchMarry;
    this.searchXhNo = searchXhNo;
    this.smoke = smoke;
    this.specialty = specialty;
    this.start = start;
    this.title = title;
    this.toolbar = toolbar;
    this.weight = weight;
  }

  /**
   * Fields from here down mirror the constructor parameters one to one and are final, so each
   * points at the same view for the binding's lifetime.
   */
  @NonNull
  public final SearchCriteriaItemView bloodType;

  @NonNull
  public final SearchCriteriaItemView childPlans;

  @NonNull
  public final SearchCriteriaItemView chineseZodiac;

  @NonNull
  public final SearchCriteriaItemView company;

  /**
   * The only CreditBadgeView in the layout.
   */
  @NonNull
  public final CreditBadgeView creditBadge;

  @NonNull
  public final SearchCriteriaItemView distanceLove;

  @NonNull
  public final SearchCriteriaItemView drink;

  @NonNull
  public final SearchCriteriaItemView faith;

  @NonNull
  public final SearchCriteriaItemView familyRank;

  /**
   * habits is a SearchCriteriaItemView, unlike the six habits-prefixed LabelsView fields that
   * follow.
   */
  @NonNull
  public final SearchCriteriaItemView habits;

  /**
   * habitsFood through habitsSport are the six LabelsView fields.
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
  public final SearchCriteriaItemView realName;

  @NonNull
  public final SearchCriteriaItemView school;

  /**
   * These search-prefixed rows share names with fields of UserSimpleInfoViewBinding but are views
   * of this layout only.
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
  public final SearchCriteriaItemView searchXhNo;

  @NonNull
  public final SearchCriteriaItemView smoke;

  @NonNull
  public final SearchCriteriaItemView specialty;

  @NonNull
  public final SearchCriteriaItemView start;

  /**
   * title is a plain TextView and toolbar an appcompat Toolbar; this class configures neither.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SearchCriteriaItemView weight;

  /**
   * A non-null parent gives the root that parent's layout params, and attachToParent decides
   * whether the root is also added to it.
   */
  @NonNull
  public static VipUserAllInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipUserAllInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The bindingComponent reaches inflateInternal unchanged, and the type argument fixes the
    // return type.
    return ViewDataBinding.<VipUserAllInfoLayoutBinding>inflateInternal(inflater, R.layout.vip_user_all_info_layout, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static VipUserAllInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipUserAllInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes null and false, so the inflated root has no parent and is not attached anywhere.
    return ViewDataBinding.<VipUserAllInfoLayoutBinding>inflateInternal(inflater, R.layout.vip_user_all_info_layout, null, false, bindingComponent);
  }

  @NonNull
  public static VipUserAllInfoLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipUserAllInfoLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the library which binding class to build for the view, and the result is
    // cast to this type.
    return (VipUserAllInfoLayoutBinding)bind(bindingComponent, view, R.layout.vip_user_all_info_layout);
  }
}
