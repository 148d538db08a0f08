/*
 * Declares the typed views of the auth_list layout and the static ways to get them. The inflate
 * overloads inflate R.layout.auth_list, and bind wraps a root that is already inflated. Both paths
 * end in ViewDataBinding, which chooses the concrete subclass and fills the final fields through
 * the protected constructor. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;
import com.live.view.AuthItemView;

/**
 * Views of auth_list, the list of certifications. Each row is an AuthItemView.
 */
public abstract class AuthListBinding extends ViewDataBinding {
  @NonNull
  public final AuthItemView accountAuth;

  @NonNull
  public final AuthItemView creditSesameAuth;

  @NonNull
  public final AuthItemView educationAuth;

  @NonNull
  public final AuthItemView houseAuth;

  @NonNull
  public final AuthItemView houseCar;

  @NonNull
  public final AuthItemView idCardAuth;

  @NonNull
  public final AuthItemView marriedAuth;

  @NonNull
  public final AuthItemView payAuth;

  @NonNull
  public final AuthItemView phoneAuth;

  @NonNull
  public final AuthItemView salaryAuth;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AuthItemView workAuth;

  /**
   * Parameters come in field-name order, not layout order. Eleven of the twelve share the type
   * AuthItemView, so a subclass that passes two of them in swapped positions still compiles but
   * fills the wrong field.
   */
  protected AuthListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AuthItemView accountAuth, AuthItemView creditSesameAuth, AuthItemView educationAuth,
      AuthItemView houseAuth, AuthItemView houseCar, AuthItemView idCardAuth,
      AuthItemView marriedAuth, AuthItemView payAuth, AuthItemView phoneAuth,
      AuthItemView salaryAuth, Toolbar toolbar, AuthItemView workAuth) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountAuth = accountAuth;
    this.creditSesameAuth = creditSesameAuth;
    this.educationAuth = educationAuth;
    this.houseAuth = houseAuth;
    this.houseCar = houseCar;
    this.idCardAuth = idCardAuth;
    this.marriedAuth = marriedAuth;
    this.payAuth = payAuth;
    this.phoneAuth = phoneAuth;
    this.salaryAuth = salaryAuth;
    this.toolbar = toolbar;
    this.workAuth = workAuth;
  }

  @NonNull
  public static AuthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added under root. The returned binding still
    // refers to the auth_list views and not to root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what makes the result castable to AuthListBinding.
    return ViewDataBinding.<AuthListBinding>inflateInternal(inflater, R.layout.auth_list, root, attachToRoot, component);
  }

  @NonNull
  public static AuthListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false inflates a detached tree, so layout params that a parent
    // would supply are not applied.
    return ViewDataBinding.<AuthListBinding>inflateInternal(inflater, R.layout.auth_list, null, false, component);
  }

  /**
   * view must be the root of a auth_list layout.
   */
  public static AuthListBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an auth_list layout, as the Javadoc above
    // requires.
    return (AuthListBinding)bind(component, view, R.layout.auth_list);
  }
}
