/*
 * Exposes five views of the user_item_state layout as public final fields: a rounded image, three
 * text views and the SwipeLayout. It also provides static ways to obtain an instance. The inflate
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one, and those call ViewDataBinding.inflateInternal with
 * R.layout.user_item_state. The bind overloads wrap an already inflated view through
 * ViewDataBinding.bind with the same layout id.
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

public abstract class UserItemStateBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView rejectTv;

  @NonNull
  public final TextView state;

  @NonNull
  public final SwipeLayout swipeLayout;

  /**
   * Only stores the views a subclass passes in, in the same order as the fields. _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected UserItemStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView cover, TextView nickname, TextView rejectTv, TextView state,
      SwipeLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.nickname = nickname;
    this.rejectTv = rejectTv;
    this.state = state;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static UserItemStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters. When it is true, the new
    // tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.user_item_state ties this class to its layout. The type argument returns the
    // library's binding as this class.
    return ViewDataBinding.<UserItemStateBinding>inflateInternal(inflater, R.layout.user_item_state, root, attachToRoot, component);
  }

  @NonNull
  public static UserItemStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters until the caller
    // attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserItemStateBinding>inflateInternal(inflater, R.layout.user_item_state, null, false, component);
  }

  public static UserItemStateBinding bind(@NonNull View view) {
    // For a view that was already inflated from user_item_state.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserItemStateBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general ViewDataBinding result for user_item_state to this class.
    return (UserItemStateBinding)bind(component, view, R.layout.user_item_state);
  }
}
