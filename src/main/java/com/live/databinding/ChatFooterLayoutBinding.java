/*
 * Declares the two LinearLayout sections of chat_footer_layout and the static ways to get them.
 * inflate builds the view tree from R.layout.chat_footer_layout, and bind wraps a root that is
 * already inflated. Both routes go through ViewDataBinding, which creates the subclass that fills
 * the final fields. Forms without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;

/**
 * Views of chat_footer_layout: the chat and go-between buttons under a profile.
 */
public abstract class ChatFooterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final LinearLayout goBetweenLayout;

  /**
   * Fields are assigned once here and are final, so they always refer to the views of the tree
   * this binding was built from.
   */
  protected ChatFooterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chatLayout, LinearLayout goBetweenLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLayout = chatLayout;
    this.goBetweenLayout = goBetweenLayout;
  }

  @NonNull
  public static ChatFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the tree goes under root, but
    // the binding still covers only this layout's views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id makes ViewDataBinding return a binding of this class, so the generic
    // result needs no check.
    return ViewDataBinding.<ChatFooterLayoutBinding>inflateInternal(inflater, R.layout.chat_footer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached tree, so layout params that a parent would supply
    // are not applied.
    return ViewDataBinding.<ChatFooterLayoutBinding>inflateInternal(inflater, R.layout.chat_footer_layout, null, false, component);
  }

  /**
   * view must be the root of a chat_footer_layout layout.
   */
  public static ChatFooterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatFooterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a chat_footer_layout layout.
    return (ChatFooterLayoutBinding)bind(component, view, R.layout.chat_footer_layout);
  }
}
