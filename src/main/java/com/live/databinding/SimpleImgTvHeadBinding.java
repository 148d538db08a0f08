/*
 * Gives typed access to two views of the simple_img_tv_head layout: an ImageView named icon and a
 * TextView named space. The static inflate and bind methods pass R.layout.simple_img_tv_head to
 * ViewDataBinding, which creates the concrete binding and fills these fields through the protected
 * constructor. The overloads without a component fill in DataBindingUtil's default component.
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

public abstract class SimpleImgTvHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView space;

  /**
   * Stores the two views that the concrete binding has already resolved; both fields are final and
   * set once.
   */
  protected SimpleImgTvHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.space = space;
  }

  @NonNull
  public static SimpleImgTvHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, LayoutInflater uses root only for layout params and does not add
    // the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleImgTvHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleImgTvHeadBinding>inflateInternal(inflater, R.layout.simple_img_tv_head, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleImgTvHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleImgTvHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root to a container.
    return ViewDataBinding.<SimpleImgTvHeadBinding>inflateInternal(inflater, R.layout.simple_img_tv_head, null, false, component);
  }

  @NonNull
  public static SimpleImgTvHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleImgTvHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a simple_img_tv_head layout; the layout id chooses the binding
    // type, so the cast is valid.
    return (SimpleImgTvHeadBinding)bind(component, view, R.layout.simple_img_tv_head);
  }
}
