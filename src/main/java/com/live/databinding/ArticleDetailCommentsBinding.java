/*
 * Typed holder for one comment row from article_detail_comments: three TextViews and a
 * CircleImageView from the hdodenhof library, assigned once in the constructor. Inflation goes
 * through inflateInternal with R.layout.article_detail_comments, and binding goes through
 * ViewDataBinding.bind with that id. The overloads without a component fill in DataBindingUtil's
 * default one first. ArticleDetailCommentsBindingImpl creates the instance.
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
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of article_detail_comments, one comment under an article.
 */
public abstract class ArticleDetailCommentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView elatedInfo;

  /**
   * Typed as CircleImageView; the Impl's cast of slot 1 fails if header_img in the layout is a
   * different class.
   */
  @NonNull
  public final CircleImageView headerImg;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView time;

  /**
   * Parameter order is elatedInfo, headerImg, nickname, time, which the Impl's casts must follow.
   */
  protected ArticleDetailCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView elatedInfo, CircleImageView headerImg, TextView nickname, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elatedInfo = elatedInfo;
    this.headerImg = headerImg;
    this.nickname = nickname;
    this.time = time;
  }

  @NonNull
  public static ArticleDetailCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleDetailCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArticleDetailCommentsBinding>inflateInternal(inflater, R.layout.article_detail_comments, root, attachToRoot, component);
  }

  @NonNull
  public static ArticleDetailCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleDetailCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the root to a container later.
    return ViewDataBinding.<ArticleDetailCommentsBinding>inflateInternal(inflater, R.layout.article_detail_comments, null, false, component);
  }

  /**
   * view must be the root of a article_detail_comments layout.
   */
  public static ArticleDetailCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticleDetailCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the generic bind which binding to build for this view.
    return (ArticleDetailCommentsBinding)bind(component, view, R.layout.article_detail_comments);
  }
}
