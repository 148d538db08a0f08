/*
 * Gives typed access to the search-head layout's two views, a FrameLayout and a Material
 * TextInputEditText. It also provides static factories that inflate R.layout.layout_search_head or
 * bind an existing root of it. The component-free overloads add DataBindingUtil's default
 * component and forward to the deprecated overloads, which call into ViewDataBinding.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.live.R;

public abstract class LayoutSearchHeadBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutParent;

  @NonNull
  public final TextInputEditText searchEdit;

  /**
   * Both views are stored as given, and the parameter order, layoutParent then searchEdit, must
   * match what the concrete subclass passes.
   */
  protected LayoutSearchHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutParent, TextInputEditText searchEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutParent = layoutParent;
    this.searchEdit = searchEdit;
  }

  @NonNull
  public static LayoutSearchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<LayoutSearchHeadBinding>inflateInternal(inflater, R.layout.layout_search_head, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller must add the returned root to a view tree itself.
    return ViewDataBinding.<LayoutSearchHeadBinding>inflateInternal(inflater, R.layout.layout_search_head, null, false, component);
  }

  public static LayoutSearchHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a layout_search_head inflation and casts the base result to this type.
    return (LayoutSearchHeadBinding)bind(component, view, R.layout.layout_search_head);
  }
}
