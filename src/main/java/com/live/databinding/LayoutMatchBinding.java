/*
 * Holds eleven typed view references for the match layout and offers static factories that either
 * inflate R.layout.layout_match or wrap an already inflated root of it. The non-deprecated inflate
 * and bind overloads only add DataBindingUtil's default component and forward to the deprecated
 * ones, which call into ViewDataBinding. The resulting instance's final fields are set once by the
 * protected constructor.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;
import com.live.view.SimpleImgView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutMatchBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView centerImg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button commit;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final SimpleImgView headerImg;

  /**
   * leftImg and rightImg use the circleimageview library type, so the layout must declare those
   * views with that class for the subclass casts to succeed.
   */
  @NonNull
  public final CircleImageView leftImg;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CircleImageView rightImg;

  @NonNull
  public final TextView rightTv;

  /**
   * The parameters follow the fields' alphabetical order, and the subclass must supply views from
   * its bindings array in exactly this order.
   */
  protected LayoutMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel, ImageView centerImg, ImageView close, Button commit, TextView descTv,
      SimpleImgView headerImg, CircleImageView leftImg, TextView leftTv, LinearLayout linearLayout,
      CircleImageView rightImg, TextView rightTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.centerImg = centerImg;
    this.close = close;
    this.commit = commit;
    this.descTv = descTv;
    this.headerImg = headerImg;
    this.leftImg = leftImg;
    this.leftTv = leftTv;
    this.linearLayout = linearLayout;
    this.rightImg = rightImg;
    this.rightTv = rightTv;
  }

  @NonNull
  public static LayoutMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutMatchBinding>inflateInternal(inflater, R.layout.layout_match, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller must add the returned root to a parent
    // itself.
    return ViewDataBinding.<LayoutMatchBinding>inflateInternal(inflater, R.layout.layout_match, null, false, component);
  }

  public static LayoutMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type; the view must be the root of a layout_match inflation.
    return (LayoutMatchBinding)bind(component, view, R.layout.layout_match);
  }
}
