/*
 * Abstract binding type for the local_cert_msg_notify layout, with no view fields beyond the root
 * it hands to ViewDataBinding. Every static factory ends in inflateInternal or the base bind with
 * this layout's id. The overloads without a component fetch DataBindingUtil's default component
 * first, so the binding returned is the one the library builds for that layout.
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

/**
 * Binding for local_cert_msg_notify, one page of the verified-users ticker. The pager inflates it
 * without binding and finds header_img and msg_content by id, so the binding holds only the root.
 */
public abstract class LocalCertMsgNotifyBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed locals the subclass tracks;
   * LocalCertMsgNotifyBindingImpl passes 0.
   */
  protected LocalCertMsgNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LocalCertMsgNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The non-deprecated overload above delegates here, so both paths reach inflateInternal.
   */
  @NonNull
  @Deprecated
  public static LocalCertMsgNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocalCertMsgNotifyBinding>inflateInternal(inflater, R.layout.local_cert_msg_notify, root, attachToRoot, component);
  }

  @NonNull
  public static LocalCertMsgNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalCertMsgNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root gets no layout params from a parent.
    return ViewDataBinding.<LocalCertMsgNotifyBinding>inflateInternal(inflater, R.layout.local_cert_msg_notify, null, false, component);
  }

  /**
   * view must be the root of a local_cert_msg_notify layout.
   */
  public static LocalCertMsgNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalCertMsgNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for this root.
    return (LocalCertMsgNotifyBinding)bind(component, view, R.layout.local_cert_msg_notify);
  }
}
