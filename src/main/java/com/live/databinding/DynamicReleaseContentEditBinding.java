/*
 * Gives typed access to the four views of dynamic_release_content_edit, and static factories for
 * that layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dynamic_release_content_edit, and both bind overloads end in the library's bind with
 * the same layout id. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent. DynamicReleaseContentEditBindingImpl locates the views and
 * passes them to the protected constructor.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;

/**
 * Views of dynamic_release_content_edit: close, title, send and the text input of a new post.
 */
public abstract class DynamicReleaseContentEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView commit;

  @NonNull
  public final EditText inputEd;

  @NonNull
  public final TextView titleTv;

  /**
   * The view parameters come in alphabetical order of field name: closeImg, commit, inputEd,
   * titleTv. The Impl must cast its slots in this same order.
   */
  protected DynamicReleaseContentEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImg, TextView commit, EditText inputEd,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImg = closeImg;
    this.commit = commit;
    this.inputEd = inputEd;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DynamicReleaseContentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, attachToRoot has no effect and the inflated view is returned on its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicReleaseContentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicReleaseContentEditBinding>inflateInternal(inflater, R.layout.dynamic_release_content_edit, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicReleaseContentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicReleaseContentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DynamicReleaseContentEditBinding>inflateInternal(inflater, R.layout.dynamic_release_content_edit, null, false, component);
  }

  /**
   * view must be the root of a dynamic_release_content_edit layout.
   */
  public static DynamicReleaseContentEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicReleaseContentEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind reuses a binding already tagged on this root instead of building a second
    // one.
    return (DynamicReleaseContentEditBinding)bind(component, view, R.layout.dynamic_release_content_edit);
  }
}
