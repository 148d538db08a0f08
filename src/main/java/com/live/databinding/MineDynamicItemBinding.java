/*
 * Holds the seven views of one post row as public final fields and offers static factories that
 * inflate the mine_dynamic_item layout or bind a view already built from it. Every inflate
 * overload ends in inflateInternal with this layout id. The bind overloads look up the binding for
 * an existing root view. Overloads without a component argument pass the default component, and a
 * subclass constructor supplies the views.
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
 * Views of mine_dynamic_item, one post in the user's own post list.
 */
public abstract class MineDynamicItemBinding extends ViewDataBinding {
  /**
   * The implementation fills this from slot 7, the content id.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final CircleImageView headerImg;

  @NonNull
  public final RelativeLayout layoutUser;

  /**
   * Comes from slot 4, the nameCard id.
   */
  @NonNull
  public final ImageView nameCard;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final UserBadgeView userBadge;

  /**
   * Parameters come in name order, not slot order. For example, layoutUser is slot 1 but the
   * fourth view parameter.
   */
  protected MineDynamicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView deleteView, CircleImageView headerImg, RelativeLayout layoutUser,
      ImageView nameCard, TextView nickname, UserBadgeView userBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.deleteView = deleteView;
    this.headerImg = headerImg;
    this.layoutUser = layoutUser;
    this.nameCard = nameCard;
    this.nickname = nickname;
    this.userBadge = userBadge;
  }

  @NonNull
  public static MineDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root. With root null, the view is left unattached.
    return ViewDataBinding.<MineDynamicItemBinding>inflateInternal(inflater, R.layout.mine_dynamic_item, root, attachToRoot, component);
  }

  @NonNull
  public static MineDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the root view to a container itself.
    return ViewDataBinding.<MineDynamicItemBinding>inflateInternal(inflater, R.layout.mine_dynamic_item, null, false, component);
  }

  /**
   * view must be the root of a mine_dynamic_item layout.
   */
  public static MineDynamicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineDynamicItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to this layout.
    return (MineDynamicItemBinding)bind(component, view, R.layout.mine_dynamic_item);
  }
}
