/*
 * Holds typed handles to the seventeen named views of the layout_login layout, among them three
 * AppCompatEditText inputs, two checkboxes and a CommonTabLayout. A concrete subclass passes the
 * views in through the protected constructor. The static inflate overloads create the layout, and
 * the bind overloads attach to an existing one. The forms without a component look up
 * DataBindingUtil's default component and forward to the deprecated forms, which call
 * ViewDataBinding with R.layout.layout_login.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.live.R;
import com.live.view.SimpleImgView;

public abstract class LayoutLoginBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView commit;

  @NonNull
  public final SimpleImgView coverImg;

  @NonNull
  public final TextView forgetPwdTv;

  @NonNull
  public final TextView getMsgCodeTv;

  @NonNull
  public final AppCompatEditText loginMsgAuthEd;

  @NonNull
  public final AppCompatEditText loginPwdEd;

  @NonNull
  public final TextView loginRoleTypeTv;

  @NonNull
  public final AppCompatEditText loginUserEd;

  @NonNull
  public final LinearLayout msgCodeLayout;

  @NonNull
  public final CheckBox passwordShowCb;

  @NonNull
  public final AppCompatCheckBox protocolCb;

  @NonNull
  public final RelativeLayout protocolLayout;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final TextView registerTv;

  @NonNull
  public final LinearLayout roleSelectLayout;

  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * Fields are assigned by argument position. Several parameters share a type (six TextView, three
   * AppCompatEditText, two LinearLayout), so a caller that swaps two of them still compiles.
   */
  protected LayoutLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView commit, SimpleImgView coverImg, TextView forgetPwdTv,
      TextView getMsgCodeTv, AppCompatEditText loginMsgAuthEd, AppCompatEditText loginPwdEd,
      TextView loginRoleTypeTv, AppCompatEditText loginUserEd, LinearLayout msgCodeLayout,
      CheckBox passwordShowCb, AppCompatCheckBox protocolCb, RelativeLayout protocolLayout,
      TextView protocolTv, TextView registerTv, LinearLayout roleSelectLayout,
      CommonTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.commit = commit;
    this.coverImg = coverImg;
    this.forgetPwdTv = forgetPwdTv;
    this.getMsgCodeTv = getMsgCodeTv;
    this.loginMsgAuthEd = loginMsgAuthEd;
    this.loginPwdEd = loginPwdEd;
    this.loginRoleTypeTv = loginRoleTypeTv;
    this.loginUserEd = loginUserEd;
    this.msgCodeLayout = msgCodeLayout;
    this.passwordShowCb = passwordShowCb;
    this.protocolCb = protocolCb;
    this.protocolLayout = protocolLayout;
    this.protocolTv = protocolTv;
    this.registerTv = registerTv;
    this.roleSelectLayout = roleSelectLayout;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. With attachToRoot true the inflated tree is added to root;
    // with false, root only serves as the intended parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLoginBinding>inflateInternal(inflater, R.layout.layout_login, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned binding's root is detached until the caller adds
    // it.
    return ViewDataBinding.<LayoutLoginBinding>inflateInternal(inflater, R.layout.layout_login, null, false, component);
  }

  public static LayoutLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes layout_login's id to the base bind and casts the ViewDataBinding it returns, which is
    // what gives callers typed access to the fields.
    return (LayoutLoginBinding)bind(component, view, R.layout.layout_login);
  }
}
