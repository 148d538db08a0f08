/*
 * Holds typed references to the avatar image and nickname text of one chat row, and offers static
 * ways to create them. Each inflate overload without a component passes DataBindingUtil's default
 * component to its deprecated twin, which inflates R.layout.message_chat_item through
 * inflateInternal. bind does the same for a view that already exists. The concrete subclass fills
 * both final fields through the protected constructor, so callers can read headerImg and nickname
 * as soon as inflate or bind returns.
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
 * Views of message_chat_item, one row of the chat list.
 */
public abstract class MessageChatItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView headerImg;

  @NonNull
  public final TextView nickname;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0 here.
   */
  protected MessageChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView headerImg, TextView nickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImg = headerImg;
    this.nickname = nickname;
  }

  @NonNull
  public static MessageChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root. With root set and false, root only supplies
    // the row's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageChatItemBinding>inflateInternal(inflater, R.layout.message_chat_item, root, attachToRoot, component);
  }

  @NonNull
  public static MessageChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageChatItemBinding>inflateInternal(inflater, R.layout.message_chat_item, null, false, component);
  }

  /**
   * view must be the root of a message_chat_item layout.
   */
  public static MessageChatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageChatItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageChatItemBinding)bind(component, view, R.layout.message_chat_item);
  }
}
