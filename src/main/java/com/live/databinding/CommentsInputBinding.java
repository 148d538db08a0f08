/*
 * Declares the two text views of comments_input and the static ways to get them. inflate builds
 * the tree from R.layout.comments_input, and bind wraps an existing root. In each case
 * ViewDataBinding creates the subclass, whose constructor passes the views into these final
 * fields. The forms without a component use DataBindingUtil.getDefaultComponent().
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
 * Views of comments_input. Tapping either view opens the comment dialog.
 */
public abstract class CommentsInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView input;

  /**
   * commit comes before input here, although input holds the earlier slot in the layout, so a
   * subclass must pass the views in this parameter order.
   */
  protected CommentsInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commit, TextView input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commit = commit;
    this.input = input;
  }

  @NonNull
  public static CommentsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added under root; the binding still refers to the
    // comments_input views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which binding class ViewDataBinding builds.
    return ViewDataBinding.<CommentsInputBinding>inflateInternal(inflater, R.layout.comments_input, root, attachToRoot, component);
  }

  @NonNull
  public static CommentsInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false inflates a detached tree without parent layout params.
    return ViewDataBinding.<CommentsInputBinding>inflateInternal(inflater, R.layout.comments_input, null, false, component);
  }

  /**
   * view must be the root of a comments_input layout.
   */
  public static CommentsInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentsInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a comments_input layout.
    return (CommentsInputBinding)bind(component, view, R.layout.comments_input);
  }
}
