/*
 * Holds typed references to the twenty-five id-bearing views of the user-detail layout. Among them
 * are the avatar and auth image, a credit badge, text views for nick, mobile, user id and sign,
 * and twelve SearchCriteriaItemView rows. The inflate overloads create the tree from
 * R.layout.fragment_user_detail_info, and bind wraps a tree that already exists. Each overload
 * without a component passes DataBindingUtil's default component to the one that takes it, so
 * every path ends in inflateInternal or bind. The fields are final and set once in the
 * constructor, which only the concrete subclass calls after finding the views in the tree.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;
import com.live.view.CreditBadgeView;
import com.live.view.SearchCriteriaItemView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of fragment_user_detail_info, the read-only base profile of a user.
 */
public abstract class FragmentUserDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView authStatusImg;

  @NonNull
  public final CreditBadgeView creditBadge;

  /**
   * A CircleImageView from the de.hdodenhof library, which is an ImageView subclass, so ImageView
   * methods apply to it.
   */
  @NonNull
  public final CircleImageView headerImg;

  /**
   * hintAgeInputTv and hintSexInputTv are plain TextViews, kept apart from the searchBirthday and
   * searchSex item views.
   */
  @NonNull
  public final TextView hintAgeInputTv;

  @NonNull
  public final TextView hintSexInputTv;

  /**
   * A RelativeLayout that contains the userId text view, so a listener here covers the whole row.
   */
  @NonNull
  public final RelativeLayout layoutUserId;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView nick;

  /**
   * Typed as a SearchCriteriaItemView like the search fields, not as a TextView like mobile and
   * nick.
   */
  @NonNull
  public final SearchCriteriaItemView realName;

  @NonNull
  public final SearchCriteriaItemView searchAddress;

  @NonNull
  public final SearchCriteriaItemView searchBirthday;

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
  public final SearchCriteriaItemView searchRelationship;

  @NonNull
  public final SearchCriteriaItemView searchSalary;

  @NonNull
  public final SearchCriteriaItemView searchSex;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView uploadPhoto;

  @NonNull
  public final TextView userId;

  /**
   * Parameters follow the alphabetical order of field names, not the layout order. authStatusImg
   * is first here but sits in slot 4 of the subclass's array, and userId is last but sits in slot
   * 8.
   */
  protected FragmentUserDetailInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView authStatusImg, CreditBadgeView creditBadge,
      CircleImageView headerImg, TextView hintAgeInputTv, TextView hintSexInputTv,
      RelativeLayout layoutUserId, TextView mobile, TextView nick, SearchCriteriaItemView realName,
      SearchCriteriaItemView searchAddress, SearchCriteriaItemView searchBirthday,
      SearchCriteriaItemView searchCar, SearchCriteriaItemView searchChild,
      SearchCriteriaItemView searchEducation, SearchCriteriaItemView searchHeight,
      SearchCriteriaItemView searchHouse, SearchCriteriaItemView searchMarry,
      SearchCriteriaItemView searchRelationship, SearchCriteriaItemView searchSalary,
      SearchCriteriaItemView searchSex, TextView sign, TextView title, Toolbar toolbar,
      TextView uploadPhoto, TextView userId) {
    // _localFieldCount is passed through unchanged. The final fields below are each assigned
    // exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.authStatusImg = authStatusImg;
    this.creditBadge = creditBadge;
    this.headerImg = headerImg;
    this.hintAgeInputTv = hintAgeInputTv;
    this.hintSexInputTv = hintSexInputTv;
    this.layoutUserId = layoutUserId;
    this.mobile = mobile;
    this.nick = nick;
    this.realName = realName;
    this.searchAddress = searchAddress;
    this.searchBirthday = searchBirthday;
    this.searchCar = searchCar;
    this.searchChild = searchChild;
    this.searchEducation = searchEducation;
    this.searchHeight = searchHeight;
    this.searchHouse = searchHouse;
    this.searchMarry = searchMarry;
    this.searchRelationship = searchRelationship;
    this.searchSalary = searchSalary;
    this.searchSex = searchSex;
    this.sign = sign;
    this.title = title;
    this.toolbar = toolbar;
    this.uploadPhoto = uploadPhoto;
    this.userId = userId;
  }

  @NonNull
  public static FragmentUserDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree joins root. When it is false, root only lends layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserDetailInfoBinding>inflateInternal(inflater, R.layout.fragment_user_detail_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the tree detached, so the caller must add the returned root view
    // to a parent.
    return ViewDataBinding.<FragmentUserDetailInfoBinding>inflateInternal(inflater, R.layout.fragment_user_detail_info, null, false, component);
  }

  /**
   * view must be the root of a fragment_user_detail_info layout.
   */
  public static FragmentUserDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches because the library returns the binding registered for
    // R.layout.fragment_user_detail_info, which is this type.
    return (FragmentUserDetailInfoBinding)bind(component, view, R.layout.fragment_user_detail_info);
  }
}
