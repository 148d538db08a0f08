/*
 * Declares the Spinner and title TextView of company_matchmaket_header and the static ways to get
 * them. The inflate overloads inflate R.layout.company_matchmaket_header, and bind wraps an
 * existing root. ViewDataBinding creates the subclass, which fills these final fields through the
 * protected constructor. Overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated forms.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;

/**
 * Views of company_matchmaket_header: the group title and the spinner that picks the group.
 */
public abstract class CompanyMatchmaketHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView title;

  /**
   * spinner comes before title here, although title holds the earlier slot in the layout, so a
   * subclass must pass the views in this parameter order.
   */
  protected CompanyMatchmaketHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Spinner spinner, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
    this.title = title;
  }

  @NonNull
  public static CompanyMatchmaketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree goes under root, while the binding keeps referring
    // to this layout's own views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanyMatchmaketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which binding class is built, which is what makes the
    // result castable.
    return ViewDataBinding.<CompanyMatchmaketHeaderBinding>inflateInternal(inflater, R.layout.company_matchmaket_header, root, attachToRoot, component);
  }

  @NonNull
  public static CompanyMatchmaketHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanyMatchmaketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false inflates a detached tree, so layout params that a parent
    // would supply are not applied.
    return ViewDataBinding.<CompanyMatchmaketHeaderBinding>inflateInternal(inflater, R.layout.company_matchmaket_header, null, false, component);
  }

  /**
   * view must be the root of a company_matchmaket_header layout.
   */
  public static CompanyMatchmaketHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompanyMatchmaketHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a company_matchmaket_header layout.
    return (CompanyMatchmaketHeaderBinding)bind(component, view, R.layout.company_matchmaket_header);
  }
}
