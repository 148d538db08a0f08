/*
 * Exposes the cover image and the state label of the found_activity layout, plus static factories
 * that inflate or bind that layout. inflate without a parent yields a detached view, inflate with
 * a parent can attach it, and bind wraps a view tree that already exists. Overloads that lack a
 * component argument forward DataBindingUtil.getDefaultComponent to the deprecated ones that
 * accept it.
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
 * Views of found_activity, one activity card: the cover and the state label.
 */
public abstract class FoundActivityBinding extends ViewDataBinding {
  @NonNull
  public final RatioImageView activityCover;

  @NonNull
  public final TextView state;

  protected FoundActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatioImageView activityCover, TextView state) {
    // The parent keeps the root view and the component, and this class only adds the two view
    // references.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCover = activityCover;
    this.state = state;
  }

  @NonNull
  public static FoundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoundActivityBinding>inflateInternal(inflater, R.layout.found_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FoundActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FoundActivityBinding>inflateInternal(inflater, R.layout.found_activity, null, false, component);
  }

  /**
   * view must be the root of a found_activity layout.
   */
  public static FoundActivityBinding bind(@NonNull View view) {
    // Use this when the layout was inflated without data binding's inflate and only the binding is
    // wanted.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoundActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FoundActivityBinding)bind(component, view, R.layout.found_activity);
  }
}
