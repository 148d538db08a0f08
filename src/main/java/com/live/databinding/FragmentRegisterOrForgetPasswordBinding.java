/*
 * Gives typed access to the thirteen id-bearing views of fragment_register_or_forget_password: six
 * EditText inputs, three TextViews, an ImageView, a Toolbar, a LinearLayout and a plain View.
 * Instances come from inflating the layout or from wrapping an inflated root. Each inflate
 * overload ends in ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind
 * with this layout id; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). FragmentRegisterOrForgetPasswordBindingImpl finds the
 * views by id and passes them to the protected constructor.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;

/**
 * Views of fragment_register_or_forget_password, the dialog used both to register and to reset a
 * forgotten password.
 */
public abstract class FragmentRegisterOrForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView commit;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View dividerReferees;

  /**
   * In layout order it sits right before loginRefereesPhoneEd and dividerReferees (slots 10, 11
   * and 12).
   */
  @NonNull
  public final LinearLayout layoutRefereesPhone;

  @NonNull
  public final EditText loginMsgAuthCodeEd;

  @NonNull
  public final EditText loginPhotoAuthCodeEd;

  /**
   * A separate EditText from loginPwdEd; the binding does nothing to relate the two values.
   */
  @NonNull
  public final EditText loginPwdAgainEd;

  @NonNull
  public final EditText loginPwdEd;

  @NonNull
  public final EditText loginRefereesPhoneEd;

  @NonNull
  public final EditText loginUserEd;

  @NonNull
  public final TextView msgAuthCodeTv;

  /**
   * The only ImageView here; in layout order it follows loginPhotoAuthCodeEd and precedes
   * loginMsgAuthCodeEd.
   */
  @NonNull
  public final ImageView photoAuthCodeImg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameters follow alphabetical field order, so commit comes first and toolbarTitle last,
   * though the toolbar and its title are the first two views in the layout.
   */
  protected FragmentRegisterOrForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commit, View dividerReferees, LinearLayout layoutRefereesPhone,
      EditText loginMsgAuthCodeEd, EditText loginPhotoAuthCodeEd, EditText loginPwdAgainEd,
      EditText loginPwdEd, EditText loginRefereesPhoneEd, EditText loginUserEd,
      TextView msgAuthCodeTv, ImageView photoAuthCodeImg, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commit = commit;
    this.dividerReferees = dividerReferees;
    this.layoutRefereesPhone = layoutRefereesPhone;
    this.loginMsgAuthCodeEd = loginMsgAuthCodeEd;
    this.loginPhotoAuthCodeEd = loginPhotoAuthCodeEd;
    this.loginPwdAgainEd = loginPwdAgainEd;
    this.loginPwdEd = loginPwdEd;
    this.loginRefereesPhoneEd = loginRefereesPhoneEd;
    this.loginUserEd = loginUserEd;
    this.msgAuthCodeTv = msgAuthCodeTv;
    this.photoAuthCodeImg = photoAuthCodeImg;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static FragmentRegisterOrForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterOrForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller attaches the
    // returned root.
    return ViewDataBinding.<FragmentRegisterOrForgetPasswordBinding>inflateInternal(inflater, R.layout.fragment_register_or_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterOrForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterOrForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root gets no layout parameters until it is attached.
    return ViewDataBinding.<FragmentRegisterOrForgetPasswordBinding>inflateInternal(inflater, R.layout.fragment_register_or_forget_password, null, false, component);
  }

  /**
   * view must be the root of a fragment_register_or_forget_password layout.
   */
  public static FragmentRegisterOrForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterOrForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRegisterOrForgetPasswordBinding)bind(component, view, R.layout.fragment_register_or_forget_password);
  }
}
