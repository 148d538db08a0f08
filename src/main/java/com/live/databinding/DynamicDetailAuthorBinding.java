/*
 * Gives typed access to the eight views of the dynamic_detail_author layout, and static entry
 * points that create or attach that layout. The inflate overloads end in
 * ViewDataBinding.inflateInternal, and the bind overloads end in the library's bind; each passes
 * R.layout.dynamic_detail_author. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent to the deprecated ones that take one.
 * DynamicDetailAuthorBindingImpl finds the views and hands them to the protected constructor,
 * which stores them in the public fields.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;
import com.live.view.UserBadgeView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of dynamic_detail_author: the post text, its author, the follow button and the counts.
 */
public abstract class DynamicDetailAuthorBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null by contract, and the constructor sets it once, so
   * callers read the views here instead of calling findViewById.
   */
  @NonNull
  public final TextView attentionDesc;

  @NonNull
  public final TextView author;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final TextView commentsNum;

  @NonNull
  public final CircleImageView headerImg;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final TextView title;

  @NonNull
  public final UserBadgeView userBadge;

  protected DynamicDetailAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attentionDesc, TextView author, LinearLayout collectLayout, TextView commentsNum,
      CircleImageView headerImg, TextView likeNum, TextView title, UserBadgeView userBadge) {
    // The parent sizes its table of observed fields from _localFieldCount, and the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionDesc = attentionDesc;
    this.author = author;
    this.collectLayout = collectLayout;
    this.commentsNum = commentsNum;
    this.headerImg = headerImg;
    this.likeNum = likeNum;
    this.title = title;
    this.userBadge = userBadge;
  }

  @NonNull
  public static DynamicDetailAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicDetailAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicDetailAuthorBinding>inflateInternal(inflater, R.layout.dynamic_detail_author, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicDetailAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicDetailAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false, the view comes back detached, and the layout parameters of its XML
    // root are not applied because there is no parent to build them.
    return ViewDataBinding.<DynamicDetailAuthorBinding>inflateInternal(inflater, R.layout.dynamic_detail_author, null, false, component);
  }

  /**
   * view must be the root of a dynamic_detail_author layout.
   */
  public static DynamicDetailAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicDetailAuthorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library's lookup for this layout id returning this class.
    return (DynamicDetailAuthorBinding)bind(component, view, R.layout.dynamic_detail_author);
  }
}
