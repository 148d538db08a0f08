/*
 * Holds the two views of the mutual friends row and gives two ways to get them: inflate a new view
 * tree, with or without a parent, or bind a view tree already inflated. Every path ends in the
 * library's inflateInternal or bind with R.layout.user_detail_mutual_friend, and the library picks
 * the implementation class for that layout. That class sets both fields once in this constructor,
 * so they are final and never change afterwards.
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
import com.live.view.PieLayout;

/**
 * Views of user_detail_mutual_friend, the mutual friends row of a profile.
 */
public abstract class UserDetailMutualFriendBinding extends ViewDataBinding {
  @NonNull
  public final PieLayout pieLayout;

  @NonNull
  public final TextView rightTv;

  protected UserDetailMutualFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PieLayout pieLayout, TextView rightTv) {
    // _localFieldCount is the number of observable fields the subclass watches, and the
    // implementation for this layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.pieLayout = pieLayout;
    this.rightTv = rightTv;
  }

  @NonNull
  public static UserDetailMutualFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailMutualFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserDetailMutualFriendBinding>inflateInternal(inflater, R.layout.user_detail_mutual_friend, root, attachToRoot, component);
  }

  @NonNull
  public static UserDetailMutualFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailMutualFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new root is returned detached, for the caller
    // to add to a container later.
    return ViewDataBinding.<UserDetailMutualFriendBinding>inflateInternal(inflater, R.layout.user_detail_mutual_friend, null, false, component);
  }

  /**
   * view must be the root of a user_detail_mutual_friend layout.
   */
  public static UserDetailMutualFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDetailMutualFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Does not inflate anything; it maps the existing children of view by their ids into a
    // binding.
    return (UserDetailMutualFriendBinding)bind(component, view, R.layout.user_detail_mutual_friend);
  }
}
