/*
 * Gives typed access to the single title text view of the template_tv_header layout. Instances
 * come from the inflate overloads, which build the view tree, or from bind, which wraps an
 * existing one. Overloads without a component argument pass DataBindingUtil's default component,
 * and all of them end in ViewDataBinding with R.layout.template_tv_header.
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

public abstract class TemplateTvHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  protected TemplateTvHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv) {
    // The base class records the root and the count of watched fields before titleTv is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
  }

  @NonNull
  public static TemplateTvHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateTvHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateTvHeaderBinding>inflateInternal(inflater, R.layout.template_tv_header, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateTvHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateTvHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the header gets layout parameters only when a caller adds it to a
    // container.
    return ViewDataBinding.<TemplateTvHeaderBinding>inflateInternal(inflater, R.layout.template_tv_header, null, false, component);
  }

  public static TemplateTvHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateTvHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from template_tv_header.
    return (TemplateTvHeaderBinding)bind(component, view, R.layout.template_tv_header);
  }
}
