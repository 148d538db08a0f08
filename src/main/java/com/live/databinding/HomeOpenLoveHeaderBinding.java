/*
 * Gives typed access to three views of the home_open_love_header layout, and offers static entry
 * points that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument looks up the default data binding component and forwards
 * to the overload that takes one. That overload hands the layout id to the ViewDataBinding
 * helpers, which return a concrete subclass. The view fields are final and set once in the
 * constructor, so they stay tied to the view tree that was bound.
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

public abstract class HomeOpenLoveHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView listModeList;

  @NonNull
  public final TextView loveOpenTv;

  @NonNull
  public final TextView title;

  protected HomeOpenLoveHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView listModeList, TextView loveOpenTv, TextView title) {
    // The base class receives the count of observed fields; the concrete subclass passes 0 because
    // this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.listModeList = listModeList;
    this.loveOpenTv = loveOpenTv;
    this.title = title;
  }

  @NonNull
  public static HomeOpenLoveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not. The parent only provides layout params
    // unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static HomeOpenLoveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeOpenLoveHeaderBinding>inflateInternal(inflater, R.layout.home_open_love_header, root, attachToRoot, component);
  }

  @NonNull
  public static HomeOpenLoveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static HomeOpenLoveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached and without
    // layout params derived from a parent.
    return ViewDataBinding.<HomeOpenLoveHeaderBinding>inflateInternal(inflater, R.layout.home_open_love_header, null, false, component);
  }

  public static HomeOpenLoveHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static HomeOpenLoveHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from this layout id and the view; the cast relies on the
    // view having been inflated from home_open_love_header.
    return (HomeOpenLoveHeaderBinding)bind(component, view, R.layout.home_open_love_header);
  }
}
