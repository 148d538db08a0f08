/*
 * Declares the abstract data-binding type for the activity_contact_list layout and its static
 * entry points. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the ones that
 * take it. bind wraps an already inflated view in the same way and casts the general result to
 * this type. ActivityContactListBindingImpl supplies the concrete binding.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;

/**
 * Binding for activity_contact_list. No caller reads a view of it, so it holds only the root.
 */
public abstract class ActivityContactListBinding extends ViewDataBinding {
  /**
   * The last argument is the number of observed local fields. The subclass passes 0 because the
   * layout binds no variables.
   */
  protected ActivityContactListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactListBinding>inflateInternal(inflater, R.layout.activity_contact_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated unattached, so layout_ attributes that need a parent
    // are not applied to the root.
    return ViewDataBinding.<ActivityContactListBinding>inflateInternal(inflater, R.layout.activity_contact_list, null, false, component);
  }

  /**
   * view must be the root of a activity_contact_list layout.
   */
  public static ActivityContactListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactListBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework bind returns the general ViewDataBinding type, so this cast narrows it to this
    // layout's binding.
    return (ActivityContactListBinding)bind(component, view, R.layout.activity_contact_list);
  }
}
