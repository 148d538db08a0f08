/*
 * Gives typed access to the three TextViews of a phone_contact_item row: catalog, nickname and
 * state. Callers get an instance either by inflating R.layout.phone_contact_item through the
 * inflate overloads or by wrapping an inflated root with bind. Every overload that lacks a
 * component passes DataBindingUtil.getDefaultComponent() to the overload that takes one.
 * PhoneContactItemBindingImpl provides the instance, with the three views in slots 1 to 3.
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

/**
 * Views of phone_contact_item, one phone contact with its letter header and action.
 */
public abstract class PhoneContactItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView catalog;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView state;

  /**
   * The fields are final and set only here, so they point at the same views for the whole life of
   * the binding. PhoneContactItemBindingImpl passes them in slot order 1, 2, 3, which matches this
   * parameter order.
   */
  protected PhoneContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView catalog, TextView nickname, TextView state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalog = catalog;
    this.nickname = nickname;
    this.state = state;
  }

  @NonNull
  public static PhoneContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoneContactItemBinding>inflateInternal(inflater, R.layout.phone_contact_item, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent returns a detached row. The caller must add binding.getRoot() to a
    // parent itself, and LayoutInflater ignores the root's layout_ attributes.
    return ViewDataBinding.<PhoneContactItemBinding>inflateInternal(inflater, R.layout.phone_contact_item, null, false, component);
  }

  /**
   * view must be the root of a phone_contact_item layout.
   */
  public static PhoneContactItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneContactItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PhoneContactItemBinding)bind(component, view, R.layout.phone_contact_item);
  }
}
