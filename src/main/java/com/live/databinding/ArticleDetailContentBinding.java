/*
 * Typed holder for article_detail_content: the content and title TextViews and a RoundedImageView
 * cover from the makeramen library, set once in the constructor. The inflate overloads all funnel
 * into inflateInternal with R.layout.article_detail_content, and the bind overloads into
 * ViewDataBinding.bind with that id. The shorter forms add DataBindingUtil's default component.
 * ArticleDetailContentBindingImpl supplies the views.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of article_detail_content: the article cover, title and text.
 */
public abstract class ArticleDetailContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView title;

  /**
   * Arguments come as content, cover, title; the Impl reorders its slots to fit.
   */
  protected ArticleDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, RoundedImageView cover, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.cover = cover;
    this.title = title;
  }

  @NonNull
  public static ArticleDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only lends layout params.
    return ViewDataBinding.<ArticleDetailContentBinding>inflateInternal(inflater, R.layout.article_detail_content, root, attachToRoot, component);
  }

  @NonNull
  public static ArticleDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ArticleDetailContentBinding>inflateInternal(inflater, R.layout.article_detail_content, null, false, component);
  }

  /**
   * view must be the root of a article_detail_content layout.
   */
  public static ArticleDetailContentBinding bind(@NonNull View view) {
    // The short bind uses the default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticleDetailContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only on a root inflated from article_detail_content.
    return (ArticleDetailContentBinding)bind(component, view, R.layout.article_detail_content);
  }
}
