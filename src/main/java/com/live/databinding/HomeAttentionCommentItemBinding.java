/*
 * Holds typed references to the five text views of home_attention_comment_item. The static inflate
 * methods build the tree from R.layout.home_attention_comment_item, and bind wraps a tree that
 * already exists. Each overload without a component forwards with DataBindingUtil's default
 * component, so every path ends in inflateInternal or bind. The fields are final and assigned
 * once, by the constructor that a concrete subclass calls with the views it located.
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
 * Views of home_attention_comment_item: the latest comments, the time and the actions of a post.
 */
public abstract class HomeAttentionCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView comments;

  @NonNull
  public final TextView commentsNum;

  @NonNull
  public final TextView goodNum;

  @NonNull
  public final TextView releaseTime;

  @NonNull
  public final TextView talkAbout;

  /**
   * Parameters arrive in alphabetical order of field name, and _localFieldCount passes straight to
   * ViewDataBinding.
   */
  protected HomeAttentionCommentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView comments, TextView commentsNum, TextView goodNum,
      TextView releaseTime, TextView talkAbout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comments = comments;
    this.commentsNum = commentsNum;
    this.goodNum = goodNum;
    this.releaseTime = releaseTime;
    this.talkAbout = talkAbout;
  }

  @NonNull
  public static HomeAttentionCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root. When it is false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAttentionCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeAttentionCommentItemBinding>inflateInternal(inflater, R.layout.home_attention_comment_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeAttentionCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAttentionCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a detached tree, so the caller attaches the returned root view,
    // for instance inside a list adapter.
    return ViewDataBinding.<HomeAttentionCommentItemBinding>inflateInternal(inflater, R.layout.home_attention_comment_item, null, false, component);
  }

  /**
   * view must be the root of a home_attention_comment_item layout.
   */
  public static HomeAttentionCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeAttentionCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library returns the binding for
    // R.layout.home_attention_comment_item, which is this type.
    return (HomeAttentionCommentItemBinding)bind(component, view, R.layout.home_attention_comment_item);
  }
}
