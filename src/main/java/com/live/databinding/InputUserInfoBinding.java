/*
 * Holds typed references to the 33 identified views of the input_user_info layout. These include a
 * toolbar and title, a cover area with a header image, four RelativeLayout rows with their texts,
 * eleven SearchCriteriaItemView entries, and a commit text. Static inflate overloads create the
 * layout, and bind overloads attach to an existing view. Each overload without a component
 * argument fills in the default data binding component and forwards to the overload that accepts
 * one, which passes the layout id to the ViewDataBinding helpers. Every field is final and
 * assigned once in the constructor, so the references stay fixed to the bound tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;
import com.live.view.SearchCriteriaItemView;
import com.live.view.SimpleImgView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class InputUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView authStatusImg;

  @NonNull
  public final TextView commit;

  /**
   * SimpleImgView is a project view type held here without configuration.
   */
  @NonNull
  public final SimpleImgView coverImg;

  /**
   * This ConstraintLayout container is exposed separately from the cover and header images inside
   * the same layout.
   */
  @NonNull
  public final ConstraintLayout coverLayout;

  /**
   * CircleImageView comes from the hdodenhof circle image library.
   */
  @NonNull
  public final CircleImageView headerImg;

  @NonNull
  public final TextView hintAgeInputTv;

  @NonNull
  public final TextView hintSexInputTv;

  @NonNull
  public final RelativeLayout layoutMobile;

  @NonNull
  public final RelativeLayout layoutNick;

  @NonNull
  public final RelativeLayout layoutSign;

  @NonNull
  public final RelativeLayout layoutUserId;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView mobileHint;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView nickname;

  /**
   * The eleven SearchCriteriaItemView fields share one project view type, and this binding sets
   * nothing on any of them.
   */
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
  public final TextView signHint;

  @NonNull
  public final TextView title;

  /**
   * This is the AndroidX Toolbar, not the platform android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView uploadPhoto;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userIdHint;

  /**
   * Parameters come in alphabetical order of field name, not layout order. A subclass must place
   * each cast view in exactly this position, because many adjacent parameters share TextView,
   * RelativeLayout or SearchCriteriaItemView and would swap without any compile error.
   */
  protected InputUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView authStatusImg, TextView commit, SimpleImgView coverImg, ConstraintLayout coverLayout,
      CircleImageView headerImg, TextView hintAgeInputTv, TextView hintSexInputTv,
      RelativeLayout layoutMobile, RelativeLayout layoutNick, RelativeLayout layoutSign,
      RelativeLayout layoutUserId, TextView mobile, TextView mobileHint, TextView nick,
      TextView nickname, SearchCriteriaItemView searchAddress,
      SearchCriteriaItemView searchBirthday, SearchCriteriaItemView searchCar,
      SearchCriteriaItemView searchChild, SearchCriteriaItemView searchEducation,
      SearchCriteriaItemView searchHeight, SearchCriteriaItemView searchHouse,
      SearchCriteriaItemView searchMarry, SearchCriteriaItemView searchRelationship,
      SearchCriteriaItemView searchSalary, SearchCriteriaItemView searchSex, TextView sign,
      TextView signHint, TextView title, Toolbar toolbar, TextView uploadPhoto, TextView userId,
      TextView userIdHint) {
    // The concrete subclass passes 0 observed fields, since the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.authStatusImg = authStatusImg;
    this.commit = commit;
    this.coverImg = coverImg;
    this.coverLayout = coverLayout;
    this.headerImg = headerImg;
    this.hintAgeInputTv = hintAgeInputTv;
    this.hintSexInputTv = hintSexInputTv;
    this.layoutMobile = layoutMobile;
    this.layoutNick = layoutNick;
    this.layoutSign = layoutSign;
    this.layoutUserId = layoutUserId;
    this.mobile = mobile;
    this.mobileHint = mobileHint;
    this.nick = nick;
    this.nickname = nickname;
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
    this.signHint = signHint;
    this.title = title;
    this.toolbar = toolbar;
    this.uploadPhoto = uploadPhoto;
    this.userId = userId;
    this.userIdHint = userIdHint;
  }

  @NonNull
  public static InputUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; with attachToRoot false, the parent only shapes layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static InputUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InputUserInfoBinding>inflateInternal(inflater, R.layout.input_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static InputUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static InputUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view detached from any hierarchy.
    return ViewDataBinding.<InputUserInfoBinding>inflateInternal(inflater, R.layout.input_user_info, null, false, component);
  }

  public static InputUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static InputUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this layout id; the cast relies on the view having come
    // from input_user_info.
    return (InputUserInfoBinding)bind(component, view, R.layout.input_user_info);
  }
}
