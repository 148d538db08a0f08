/*
 * Declares the two views of company_simple_item, an ImageView and a TextView, and the static calls
 * that create or attach its binding. Each inflate overload without a component passes the default
 * component to a deprecated overload, which calls inflateInternal with the layout id. bind does
 * the same for a view that is already inflated. CompanySimpleItemBindingImpl fills both fields
 * through the protected constructor.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;

/**
 * Views of company_simple_item, a company head and name.
 */
public abstract class CompanySimpleItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView companyHead;

  @NonNull
  public final TextView companyName;

  /**
   * The shown subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected CompanySimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView companyHead, TextView companyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyHead = companyHead;
    this.companyName = companyName;
  }

  @NonNull
  public static CompanySimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the inflated view. With attachToRoot true, the
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanySimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CompanySimpleItemBinding>inflateInternal(inflater, R.layout.company_simple_item, root, attachToRoot, component);
  }

  @NonNull
  public static CompanySimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanySimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML layout params of the root view are not applied, and the caller must
    // attach the view itself.
    return ViewDataBinding.<CompanySimpleItemBinding>inflateInternal(inflater, R.layout.company_simple_item, null, false, component);
  }

  /**
   * view must be the root of a company_simple_item layout.
   */
  public static CompanySimpleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompanySimpleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding type to build for view, so the cast expects a
    // company_simple_item root.
    return (CompanySimpleItemBinding)bind(component, view, R.layout.company_simple_item);
  }
}
