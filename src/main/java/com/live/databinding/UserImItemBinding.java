/*
 * Gives typed access to the views of one swipeable friend row: the cover image, the nickname, the
 * reject text and the SwipeLayout. The SwipeLayout is the layout's root, so the same view is both
 * this binding's root and the swipeLayout field. Inflate overloads build a new row, and bind
 * overloads wrap an inflated row, such as a recycled list item view. All of them reach the library
 * with R.layout.user_im_item.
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

import com.daimajia.swipe.SwipeLayout;
import com.live.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of user_im_item, one swipeable friend row. swipeLayout is the root.
 */
public abstract class UserImItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView rejectTv;

  /**
   * The implementation passes slot 0, the root, here, so this is the same object getRoot returns.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  protected UserImItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView cover, TextView nickname, TextView rejectTv, SwipeLayout swipeLayout) {
    // The parent stores _root, and swipeLayout then receives that same view.
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.nickname = nickname;
    this.rejectTv = rejectTv;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static UserImItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserImItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // In a list adapter, root is the parent container and attachToRoot is false, so the row is
    // sized against the parent without being added to it.
    return ViewDataBinding.<UserImItemBinding>inflateInternal(inflater, R.layout.user_im_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserImItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserImItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserImItemBinding>inflateInternal(inflater, R.layout.user_im_item, null, false, component);
  }

  /**
   * view must be the root of a user_im_item layout.
   */
  public static UserImItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserImItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed must be a user_im_item root, the SwipeLayout, for its children to be found
    // by id.
    return (UserImItemBinding)bind(component, view, R.layout.user_im_item);
  }
}
