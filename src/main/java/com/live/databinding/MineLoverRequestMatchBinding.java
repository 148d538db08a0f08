/*
 * Holds five views of the lover request screen: the chosen user, the auth layout, the certificate
 * image, a camera image and the commit label. Static factories inflate mine_lover_request_match
 * through inflateInternal with this layout id, or look up the binding of a view already built from
 * it. Overloads without a component use the default one. The implementing class maps slots 1 to 5
 * of the root and casts them into the constructor in name order.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;
import com.live.view.RatioImageView;
import com.live.view.UserItemView;

/**
 * Views of mine_lover_request_match: the chosen user and the certificate upload. The toolbar and its title are looked up by id.
 */
public abstract class MineLoverRequestMatchBinding extends ViewDataBinding {
  /**
   * Slot 2 in the table, yet the first constructor parameter.
   */
  @NonNull
  public final LinearLayout authLayout;

  /**
   * Comes from slot 3, the bg_certificate_img id.
   */
  @NonNull
  public final RatioImageView bgCertificateImg;

  @NonNull
  public final ImageView cameraImg;

  @NonNull
  public final TextView commit;

  /**
   * Slot 1, the first id in the table, yet the last constructor parameter.
   */
  @NonNull
  public final UserItemView mineLover;

  /**
   * Parameters come in name order, so the implementation passes slots 2, 3, 4, 5 and then 1.
   */
  protected MineLoverRequestMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout authLayout, RatioImageView bgCertificateImg, ImageView cameraImg,
      TextView commit, UserItemView mineLover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authLayout = authLayout;
    this.bgCertificateImg = bgCertificateImg;
    this.cameraImg = cameraImg;
    this.commit = commit;
    this.mineLover = mineLover;
  }

  @NonNull
  public static MineLoverRequestMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineLoverRequestMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null, the view is not attached, whatever attachToRoot says.
    return ViewDataBinding.<MineLoverRequestMatchBinding>inflateInternal(inflater, R.layout.mine_lover_request_match, root, attachToRoot, component);
  }

  @NonNull
  public static MineLoverRequestMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineLoverRequestMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller adds the root view to a container itself.
    return ViewDataBinding.<MineLoverRequestMatchBinding>inflateInternal(inflater, R.layout.mine_lover_request_match, null, false, component);
  }

  /**
   * view must be the root of a mine_lover_request_match layout.
   */
  public static MineLoverRequestMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineLoverRequestMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view comes from this layout.
    return (MineLoverRequestMatchBinding)bind(component, view, R.layout.mine_lover_request_match);
  }
}
