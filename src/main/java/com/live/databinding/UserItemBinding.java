/*
 * Exposes ten named views of the user_item layout as public final fields: text views, a rounded
 * image, a relative layout, an image view, a SwipeLayout and a UserBadgeView. It also provides
 * static ways to obtain an instance. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, and those call
 * ViewDataBinding.inflateInternal with R.layout.user_item. The bind overloads wrap an already
 * inflated view through ViewDataBinding.bind with the same layout id.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.live.R;
import com.live.view.UserBadgeView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class UserItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView elatedInfo;

  @NonNull
  public final RoundedImageView headerImg;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final ImageView nameCard;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView sign;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final UserBadgeView userBadge;

  /**
   * Stores each view as given, without looking anything up. swipeLayout is one of the parameters
   * because it is the layout's root view, so the root is reachable as a typed field.
   */
  protected UserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentTv, TextView deleteTv, TextView elatedInfo, RoundedImageView headerImg,
      RelativeLayout layoutInfo, ImageView nameCard, TextView nickname, TextView sign,
      SwipeLayout swipeLayout, UserBadgeView userBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentTv = commentTv;
    this.deleteTv = deleteTv;
    this.elatedInfo = elatedInfo;
    this.headerImg = headerImg;
    this.layoutInfo = layoutInfo;
    this.nameCard = nameCard;
    this.nickname = nickname;
    this.sign = sign;
    this.swipeLayout = swipeLayout;
    this.userBadge = userBadge;
  }

  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated
    // SwipeLayout is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.user_item fixes which layout this class binds. The type argument returns the
    // library's binding as this class.
    return ViewDataBinding.<UserItemBinding>inflateInternal(inflater, R.layout.user_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the SwipeLayout gets no container layout parameters until the
    // caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserItemBinding>inflateInternal(inflater, R.layout.user_item, null, false, component);
  }

  public static UserItemBinding bind(@NonNull View view) {
    // For a view already inflated from user_item, rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general ViewDataBinding result for user_item to this class.
    return (UserItemBinding)bind(component, view, R.layout.user_item);
  }
}
