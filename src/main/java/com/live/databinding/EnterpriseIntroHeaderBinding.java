/*
 * Holds the logo, subtitle and title views of enterprise_intro_header, and the factories that
 * produce this binding. inflate creates the views from R.layout.enterprise_intro_header through
 * ViewDataBinding.inflateInternal, while bind wraps a view tree that already exists. Calls without
 * a component pass DataBindingUtil.getDefaultComponent to the deprecated overloads.
 * EnterpriseIntroHeaderBindingImpl supplies the three views to the protected constructor.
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
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of enterprise_intro_header: the company logo, name and introduction.
 */
public abstract class EnterpriseIntroHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView logo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  protected EnterpriseIntroHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView logo, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static EnterpriseIntroHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnterpriseIntroHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root. The binding
    // refers to the inflated layout's own root, not to root.
    return ViewDataBinding.<EnterpriseIntroHeaderBinding>inflateInternal(inflater, R.layout.enterprise_intro_header, root, attachToRoot, component);
  }

  @NonNull
  public static EnterpriseIntroHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnterpriseIntroHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EnterpriseIntroHeaderBinding>inflateInternal(inflater, R.layout.enterprise_intro_header, null, false, component);
  }

  /**
   * view must be the root of a enterprise_intro_header layout.
   */
  public static EnterpriseIntroHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnterpriseIntroHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (EnterpriseIntroHeaderBinding)bind(component, view, R.layout.enterprise_intro_header);
  }
}
