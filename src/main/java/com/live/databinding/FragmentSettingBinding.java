/*
 * Holds typed references to the ten views of the settings layout that carry ids. Nine are text
 * views, and layoutClearCache is a RelativeLayout that holds cacheSizeTv. The inflate overloads
 * create the tree from R.layout.fragment_setting, and bind wraps a tree that already exists.
 * Overloads without a component pass DataBindingUtil's default one, so every path meets in
 * inflateInternal or bind. The fields are final and filled once by the constructor, which only the
 * concrete subclass calls, after it has looked the views up by id.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;

/**
 * Views of fragment_setting. The toolbar and title are found by id in SettingFragment.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView cacheSizeTv;

  @NonNull
  public final TextView changePasswordTv;

  @NonNull
  public final TextView checkVersionTv;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView helpTv;

  /**
   * Typed as a RelativeLayout rather than a TextView, so a click listener here covers the whole
   * clear-cache row.
   */
  @NonNull
  public final RelativeLayout layoutClearCache;

  @NonNull
  public final TextView logoutTv;

  @NonNull
  public final TextView newMessageTv;

  @NonNull
  public final TextView privacyAgreementTv;

  @NonNull
  public final TextView userAgreementTv;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order. For
   * example, cacheSizeTv is first here but sits in slot 4 of the subclass's array.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cacheSizeTv, TextView changePasswordTv, TextView checkVersionTv, TextView commentTv,
      TextView helpTv, RelativeLayout layoutClearCache, TextView logoutTv, TextView newMessageTv,
      TextView privacyAgreementTv, TextView userAgreementTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cacheSizeTv = cacheSizeTv;
    this.changePasswordTv = changePasswordTv;
    this.checkVersionTv = checkVersionTv;
    this.commentTv = commentTv;
    this.helpTv = helpTv;
    this.layoutClearCache = layoutClearCache;
    this.logoutTv = logoutTv;
    this.newMessageTv = newMessageTv;
    this.privacyAgreementTv = privacyAgreementTv;
    this.userAgreementTv = userAgreementTv;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root. When it is false, root only provides
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false the tree stays detached, and the caller adds the returned root
    // view to a parent.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  /**
   * view must be the root of a fragment_setting layout.
   */
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches because the binding the library returns for R.layout.fragment_setting is
    // this type.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
