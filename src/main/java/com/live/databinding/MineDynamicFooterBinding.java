/*
 * Typed holder for the four TextViews of mine_dynamic_footer. The static inflate and bind methods
 * pass that layout id to the data binding runtime, which creates the implementing subclass and
 * gives each view to the protected constructor for storage in a public final field.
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
 * All four fields are TextViews set once in the constructor, so callers write text into them
 * directly.
 */
public abstract class MineDynamicFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView comments;

  @NonNull
  public final TextView commentsNum;

  @NonNull
  public final TextView goodNum;

  @NonNull
  public final TextView releaseTime;

  /**
   * Parameter order is comments, commentsNum, goodNum, releaseTime; since they share one type, a
   * swapped pair would still compile and put text in the wrong view.
   */
  protected MineDynamicFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView comments, TextView commentsNum, TextView goodNum, TextView releaseTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comments = comments;
    this.commentsNum = commentsNum;
    this.goodNum = goodNum;
    this.releaseTime = releaseTime;
  }

  @NonNull
  public static MineDynamicFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineDynamicFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.mine_dynamic_footer under root, attaching only when attachToRoot is true,
    // with the supplied component.
    return ViewDataBinding.<MineDynamicFooterBinding>inflateInternal(inflater, R.layout.mine_dynamic_footer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving placement to the caller.
   */
  @NonNull
  public static MineDynamicFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineDynamicFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineDynamicFooterBinding>inflateInternal(inflater, R.layout.mine_dynamic_footer, null, false, component);
  }

  public static MineDynamicFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineDynamicFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout; the cast assumes the runtime's binding for this id is
    // this class.
    return (MineDynamicFooterBinding)bind(component, view, R.layout.mine_dynamic_footer);
  }
}
