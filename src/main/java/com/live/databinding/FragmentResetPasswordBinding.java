/*
 * Holds typed references to four views of the reset-password layout: the commit text view, the two
 * password fields and the toolbar. The inflate methods build the tree from
 * R.layout.fragment_reset_password, and bind wraps a tree that already exists. Each overload
 * without a component fills in DataBindingUtil's default component and forwards to the overload
 * that takes one. So every path ends in either inflateInternal or bind, and both return a binding
 * for this layout id. The final fields are set once, in the constructor that the concrete subclass
 * calls with views it found in the tree.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;

/**
 * Views of fragment_reset_password: the new password, entered twice.
 */
public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView commit;

  @NonNull
  public final EditText loginPwdAgainEd;

  @NonNull
  public final EditText loginPwdEd;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only subclasses call this. Views arrive in alphabetical order of field name, and
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commit, EditText loginPwdAgainEd, EditText loginPwdEd, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commit = commit;
    this.loginPwdAgainEd = loginPwdAgainEd;
    this.loginPwdEd = loginPwdEd;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached tree, so the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, null, false, component);
  }

  /**
   * view must be the root of a fragment_reset_password layout.
   */
  public static FragmentResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library returns the binding registered for
    // R.layout.fragment_reset_password, which is this type.
    return (FragmentResetPasswordBinding)bind(component, view, R.layout.fragment_reset_password);
  }
}
