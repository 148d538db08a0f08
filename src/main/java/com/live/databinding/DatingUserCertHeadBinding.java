/*
 * Declares the three views of dating_user_cert_head, a RatioImageView and two TextViews, plus the
 * static calls that create or attach its binding. Overloads without a component forward with the
 * default component to deprecated overloads. Those call inflateInternal or bind with
 * R.layout.dating_user_cert_head. DatingUserCertHeadBindingImpl supplies the three views through
 * the protected constructor.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;
import com.live.view.RatioImageView;

/**
 * Views of dating_user_cert_head: the cover, the verified-user count and the link to verify.
 */
public abstract class DatingUserCertHeadBinding extends ViewDataBinding {
  @NonNull
  public final RatioImageView coverImg;

  @NonNull
  public final TextView realNameAuthNum;

  @NonNull
  public final TextView wantToCertification;

  /**
   * Views arrive in field order: coverImg, realNameAuthNum, then wantToCertification.
   */
  protected DatingUserCertHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatioImageView coverImg, TextView realNameAuthNum, TextView wantToCertification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImg = coverImg;
    this.realNameAuthNum = realNameAuthNum;
    this.wantToCertification = wantToCertification;
  }

  @NonNull
  public static DatingUserCertHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives the inflated view its layout params. attachToRoot true also adds the
    // view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DatingUserCertHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DatingUserCertHeadBinding>inflateInternal(inflater, R.layout.dating_user_cert_head, root, attachToRoot, component);
  }

  @NonNull
  public static DatingUserCertHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DatingUserCertHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root's XML layout params are dropped and the view comes back
    // unattached.
    return ViewDataBinding.<DatingUserCertHeadBinding>inflateInternal(inflater, R.layout.dating_user_cert_head, null, false, component);
  }

  /**
   * view must be the root of a dating_user_cert_head layout.
   */
  public static DatingUserCertHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DatingUserCertHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // view must already be inflated from this layout. The layout id picks the binding type, and
    // the cast narrows it.
    return (DatingUserCertHeadBinding)bind(component, view, R.layout.dating_user_cert_head);
  }
}
