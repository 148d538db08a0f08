/*
 * Typed holder for the eight views of auth_layout: three RatioImageViews from com.live.view, a
 * camera ImageView, two TextViews, a FrameLayout and a LinearLayout, all assigned once in the
 * constructor. Inflation runs through inflateInternal with R.layout.auth_layout, and binding runs
 * through ViewDataBinding.bind with that id. The shorter overloads fill in DataBindingUtil's
 * default component before delegating.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;
import com.live.view.RatioImageView;

/**
 * Views of auth_layout, the screen that uploads a certificate. The toolbar and title are found by
 * id in AuthCertificateFragment.
 */
public abstract class AuthLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView authDesc;

  @NonNull
  public final FrameLayout authLayout;

  @NonNull
  public final RatioImageView bgCertificateImg;

  @NonNull
  public final ImageView cameraImg;

  @NonNull
  public final TextView commit;

  @NonNull
  public final RatioImageView idCardFront;

  @NonNull
  public final LinearLayout idCardLayout;

  @NonNull
  public final RatioImageView idCardReverse;

  /**
   * Eight views arrive in the order authDesc, authLayout, bgCertificateImg, cameraImg, commit,
   * idCardFront, idCardLayout, idCardReverse; a subclass must cast its slots to this order.
   */
  protected AuthLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authDesc, FrameLayout authLayout, RatioImageView bgCertificateImg,
      ImageView cameraImg, TextView commit, RatioImageView idCardFront, LinearLayout idCardLayout,
      RatioImageView idCardReverse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authDesc = authDesc;
    this.authLayout = authLayout;
    this.bgCertificateImg = bgCertificateImg;
    this.cameraImg = cameraImg;
    this.commit = commit;
    this.idCardFront = idCardFront;
    this.idCardLayout = idCardLayout;
    this.idCardReverse = idCardReverse;
  }

  @NonNull
  public static AuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated screen to root; false only borrows root's layout params.
    return ViewDataBinding.<AuthLayoutBinding>inflateInternal(inflater, R.layout.auth_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached.
    return ViewDataBinding.<AuthLayoutBinding>inflateInternal(inflater, R.layout.auth_layout, null, false, component);
  }

  /**
   * view must be the root of a auth_layout layout.
   */
  public static AuthLayoutBinding bind(@NonNull View view) {
    // Uses the default component, null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The id tells the generic bind which binding class to create for the view.
    return (AuthLayoutBinding)bind(component, view, R.layout.auth_layout);
  }
}
