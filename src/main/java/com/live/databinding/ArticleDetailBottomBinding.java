/*
 * Typed holder for the three views of article_detail_bottom, filled once through the constructor
 * and never reassigned. The inflate overloads all route to inflateInternal with
 * R.layout.article_detail_bottom, and the bind overloads route to the generic ViewDataBinding.bind
 * with that id. The shorter forms supply DataBindingUtil's default component.
 * ArticleDetailBottomBindingImpl builds the instance and hands the views in.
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
 * Views of article_detail_bottom: the read count, the like count and the share button.
 */
public abstract class ArticleDetailBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView likeNum;

  @NonNull
  public final TextView readNum;

  @NonNull
  public final TextView share;

  /**
   * Views arrive in the order likeNum, readNum, share; a subclass must cast its slots to match
   * this order, not the layout's.
   */
  protected ArticleDetailBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView likeNum, TextView readNum, TextView share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeNum = likeNum;
    this.readNum = readNum;
    this.share = share;
  }

  @NonNull
  public static ArticleDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root is allowed; with attachToRoot true the new view is added to root.
    return ViewDataBinding.<ArticleDetailBottomBinding>inflateInternal(inflater, R.layout.article_detail_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ArticleDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ArticleDetailBottomBinding>inflateInternal(inflater, R.layout.article_detail_bottom, null, false, component);
  }

  /**
   * view must be the root of a article_detail_bottom layout.
   */
  public static ArticleDetailBottomBinding bind(@NonNull View view) {
    // Uses the app-wide default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticleDetailBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ArticleDetailBottomBinding)bind(component, view, R.layout.article_detail_bottom);
  }
}
