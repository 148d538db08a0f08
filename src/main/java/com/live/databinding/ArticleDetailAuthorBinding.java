/*
 * Typed entry points for the article_detail_author layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.article_detail_author, and both bind overloads end
 * in the generic ViewDataBinding.bind with that same id. The shorter forms only add
 * DataBindingUtil's default component before delegating. No view fields are declared, so the
 * binding exposes nothing beyond its root.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;

/**
 * Binding for article_detail_author. ArticleDetailAuthorView uses only the root.
 */
public abstract class ArticleDetailAuthorBinding extends ViewDataBinding {
  /**
   * The field count goes straight to ViewDataBinding; the Impl passes 0 because it observes
   * nothing.
   */
  protected ArticleDetailAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ArticleDetailAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleDetailAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArticleDetailAuthorBinding>inflateInternal(inflater, R.layout.article_detail_author, root, attachToRoot, component);
  }

  @NonNull
  public static ArticleDetailAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleDetailAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view whose layout params are not
    // taken from any parent.
    return ViewDataBinding.<ArticleDetailAuthorBinding>inflateInternal(inflater, R.layout.article_detail_author, null, false, component);
  }

  /**
   * view must be the root of a article_detail_author layout.
   */
  public static ArticleDetailAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticleDetailAuthorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the generic bind built this layout's binding for the view.
    return (ArticleDetailAuthorBinding)bind(component, view, R.layout.article_detail_author);
  }
}
