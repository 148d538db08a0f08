/*
 * Declares the fourteen views of dating_user_cert_layout and the static calls that create or
 * attach its binding. The views are a Toolbar, a title, a RatioImageView cover, hint and count
 * texts, an input LinearLayout with two EditTexts and a commit TextView, and a success
 * LinearLayout with an image, a tag and a link text. Overloads without a component pass the
 * default component to deprecated ones, which call inflateInternal or bind with the layout id.
 * DatingUserCertLayoutBindingImpl supplies every view through the protected constructor.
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
import com.live.view.RatioImageView;

/**
 * Views of dating_user_cert_layout, the real-name verification screen.
 */
public abstract class DatingUserCertLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView authSuccessImg;

  @NonNull
  public final LinearLayout authSuccessLayout;

  @NonNull
  public final TextView authSuccessTag;

  @NonNull
  public final TextView commit;

  @NonNull
  public final RatioImageView coverImg;

  @NonNull
  public final TextView hintPerson;

  @NonNull
  public final TextView hintTitle;

  @NonNull
  public final EditText icCard;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final EditText realName;

  @NonNull
  public final TextView realNameAuthNum;

  @NonNull
  public final TextView title;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget one, so casts and
   * callers must use that type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView wantToCertification;

  /**
   * Parameters follow the field names in alphabetical order, from authSuccessImg to
   * wantToCertification, not their order on screen. A new view must be inserted at its
   * alphabetical place both here and in the subclass call.
   */
  protected DatingUserCertLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView authSuccessImg, LinearLayout authSuccessLayout, TextView authSuccessTag,
      TextView commit, RatioImageView coverImg, TextView hintPerson, TextView hintTitle,
      EditText icCard, LinearLayout inputLayout, EditText realName, TextView realNameAuthNum,
      TextView title, Toolbar toolbar, TextView wantToCertification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authSuccessImg = authSuccessImg;
    this.authSuccessLayout = authSuccessLayout;
    this.authSuccessTag = authSuccessTag;
    this.commit = commit;
    this.coverImg = coverImg;
    this.hintPerson = hintPerson;
    this.hintTitle = hintTitle;
    this.icCard = icCard;
    this.inputLayout = inputLayout;
    this.realName = realName;
    this.realNameAuthNum = realNameAuthNum;
    this.title = title;
    this.toolbar = toolbar;
    this.wantToCertification = wantToCertification;
  }

  @NonNull
  public static DatingUserCertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives the screen its layout params. attachToRoot true also adds it to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DatingUserCertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DatingUserCertLayoutBinding>inflateInternal(inflater, R.layout.dating_user_cert_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DatingUserCertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DatingUserCertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the view, for example
    // with setContentView.
    return ViewDataBinding.<DatingUserCertLayoutBinding>inflateInternal(inflater, R.layout.dating_user_cert_layout, null, false, component);
  }

  /**
   * view must be the root of a dating_user_cert_layout layout.
   */
  public static DatingUserCertLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DatingUserCertLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root inflated from dating_user_cert_layout. The layout id picks the binding
    // type, and the cast narrows it.
    return (DatingUserCertLayoutBinding)bind(component, view, R.layout.dating_user_cert_layout);
  }
}
