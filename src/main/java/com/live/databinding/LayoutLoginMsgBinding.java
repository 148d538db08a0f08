/*
 * Declares the typed view handles of the message-code login layout, plus the static factories that
 * inflate or bind that layout to produce them. Every inflate overload ends in inflateInternal with
 * R.layout.layout_login_msg, and both bind overloads go through the base bind with the same layout
 * id. The seven view fields are final, so they are set once through the protected constructor and
 * never change afterwards.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;
import com.live.view.SimpleImgView;

public abstract class LayoutLoginMsgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView commit;

  @NonNull
  public final SimpleImgView coverImg;

  @NonNull
  public final TextView getMsgCodeTv;

  @NonNull
  public final AppCompatEditText loginMsgAuthEd;

  @NonNull
  public final AppCompatEditText loginUserEd;

  @NonNull
  public final LinearLayout msgCodeLayout;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and the seven views are stored in the
   * order given, so callers must pass them in exactly this parameter order.
   */
  protected LayoutLoginMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg, TextView commit, SimpleImgView coverImg, TextView getMsgCodeTv,
      AppCompatEditText loginMsgAuthEd, AppCompatEditText loginUserEd,
      LinearLayout msgCodeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.commit = commit;
    this.coverImg = coverImg;
    this.getMsgCodeTv = getMsgCodeTv;
    this.loginMsgAuthEd = loginMsgAuthEd;
    this.loginUserEd = loginUserEd;
    this.msgCodeLayout = msgCodeLayout;
  }

  @NonNull
  public static LayoutLoginMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This three-argument form spares callers a binding component. With attachToRoot true, the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoginMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLoginMsgBinding>inflateInternal(inflater, R.layout.layout_login_msg, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoginMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoginMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<LayoutLoginMsgBinding>inflateInternal(inflater, R.layout.layout_login_msg, null, false, component);
  }

  public static LayoutLoginMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoginMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_login_msg inflation. The base bind returns a plain
    // ViewDataBinding, hence the cast.
    return (LayoutLoginMsgBinding)bind(component, view, R.layout.layout_login_msg);
  }
}
