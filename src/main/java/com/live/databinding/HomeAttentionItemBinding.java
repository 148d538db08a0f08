/*
 * Declares the eight views of the home_attention_item layout as public final fields, along with
 * the static entry points that build a binding for it. The inflate overloads inflate the layout
 * through inflateInternal, and the bind overloads wrap an existing root view. Each overload
 * without a component argument fills in DataBindingUtil.getDefaultComponent() and calls the
 * deprecated one that does the work. A subclass such as HomeAttentionItemBindingImpl supplies the
 * views through the protected constructor.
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

import com.live.R;
import com.live.view.UserBadgeView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of home_attention_item: the author row and the text of a post.
 */
public abstract class HomeAttentionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final TextView elatedInfo;

  @NonNull
  public final CircleImageView headerImg;

  @NonNull
  public final RelativeLayout layoutUser;

  @NonNull
  public final ImageView nameCard;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final UserBadgeView userBadge;

  /**
   * Views arrive already found and cast. The parameter order fixes the order every subclass call
   * must keep: five arguments share the TextView type, so a swap among them would still compile.
   */
  protected HomeAttentionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView deleteView, TextView elatedInfo, CircleImageView headerImg,
      RelativeLayout layoutUser, ImageView nameCard, TextView nickname, UserBadgeView userBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.deleteView = deleteView;
    this.elatedInfo = elatedInfo;
    this.headerImg = headerImg;
    this.layoutUser = layoutUser;
    this.nameCard = nameCard;
    this.nickname = nickname;
    this.userBadge = userBadge;
  }

  @NonNull
  public static HomeAttentionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, supplies layout parameters for the new view and, with attachToRoot true,
    // becomes its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAttentionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeAttentionItemBinding>inflateInternal(inflater, R.layout.home_attention_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeAttentionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAttentionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new root is neither attached nor given layout
    // parameters from a parent.
    return ViewDataBinding.<HomeAttentionItemBinding>inflateInternal(inflater, R.layout.home_attention_item, null, false, component);
  }

  /**
   * view must be the root of a home_attention_item layout.
   */
  public static HomeAttentionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeAttentionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class built for view, and the result is cast down to this
    // type.
    return (HomeAttentionItemBinding)bind(component, view, R.layout.home_attention_item);
  }
}
