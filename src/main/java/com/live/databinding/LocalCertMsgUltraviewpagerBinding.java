/*
 * Abstract binding type for local_cert_msg_ultraviewpager that exposes one child, the
 * UltraViewPager, as a final non-null field set once by the subclass constructor. When no
 * component is passed, the static inflate overloads resolve the default component, then hand the
 * layout id to inflateInternal. The bind overloads hand the id to the base bind for a view that is
 * already inflated. Callers reach the pager through the field instead of calling findViewById.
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
import com.tmall.ultraviewpager.UltraViewPager;

/**
 * Views of local_cert_msg_ultraviewpager: the vertical pager of verified users.
 */
public abstract class LocalCertMsgUltraviewpagerBinding extends ViewDataBinding {
  /**
   * Filled from the view with id ultra_view_pager, which the subclass maps to slot 1.
   */
  @NonNull
  public final UltraViewPager ultraViewPager;

  /**
   * The pager comes last in the parameter list; the subclass casts bindings[1] into it.
   */
  protected LocalCertMsgUltraviewpagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UltraViewPager ultraViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ultraViewPager = ultraViewPager;
  }

  @NonNull
  public static LocalCertMsgUltraviewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalCertMsgUltraviewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocalCertMsgUltraviewpagerBinding>inflateInternal(inflater, R.layout.local_cert_msg_ultraviewpager, root, attachToRoot, component);
  }

  @NonNull
  public static LocalCertMsgUltraviewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalCertMsgUltraviewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root gets no layout params from a parent.
    return ViewDataBinding.<LocalCertMsgUltraviewpagerBinding>inflateInternal(inflater, R.layout.local_cert_msg_ultraviewpager, null, false, component);
  }

  /**
   * view must be the root of a local_cert_msg_ultraviewpager layout.
   */
  public static LocalCertMsgUltraviewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalCertMsgUltraviewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for this root.
    return (LocalCertMsgUltraviewpagerBinding)bind(component, view, R.layout.local_cert_msg_ultraviewpager);
  }
}
