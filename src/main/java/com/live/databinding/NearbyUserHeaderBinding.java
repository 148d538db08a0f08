/*
 * Gives typed access to the single TextView with id list_mode_list in the nearby_user_header
 * layout. The inflate overloads create a new view tree and its binding from the layout resource,
 * while the bind overloads wrap a root that was already inflated. Each overload without a
 * component fills in DataBindingUtil.getDefaultComponent() and forwards to the overload that takes
 * one. NearbyUserHeaderBindingImpl provides the concrete subclass and passes the view it mapped
 * into slot 1 as listModeList.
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
 * Views of nearby_user_header, the header of the nearby list with its sex filter.
 */
public abstract class NearbyUserHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView listModeList;

  /**
   * _localFieldCount is the number of observable local fields the binding tracks.
   * NearbyUserHeaderBindingImpl passes 0 here because it observes nothing.
   */
  protected NearbyUserHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView listModeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listModeList = listModeList;
  }

  @NonNull
  public static NearbyUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearbyUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NearbyUserHeaderBinding>inflateInternal(inflater, R.layout.nearby_user_header, root, attachToRoot, component);
  }

  @NonNull
  public static NearbyUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearbyUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater ignores the layout root's layout_ attributes. The caller
    // must add binding.getRoot() to a parent itself.
    return ViewDataBinding.<NearbyUserHeaderBinding>inflateInternal(inflater, R.layout.nearby_user_header, null, false, component);
  }

  /**
   * view must be the root of a nearby_user_header layout.
   */
  public static NearbyUserHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NearbyUserHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (NearbyUserHeaderBinding)bind(component, view, R.layout.nearby_user_header);
  }
}
