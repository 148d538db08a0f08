/*
 * Abstract binding type for message_chat_header that exposes its AppCompat Toolbar as a final
 * non-null field, assigned once by the subclass constructor. The static inflate overloads add the
 * default component when none is given and pass this layout's id to inflateInternal. bind does the
 * same through the base bind for a view that is already inflated.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;

/**
 * Views of message_chat_header, the message tab toolbar.
 */
public abstract class MessageChatHeaderBinding extends ViewDataBinding {
  /**
   * Mapped from id toolbar, slot 1 of the subclass's two-slot array; slot 0 is the LinearLayout
   * root.
   */
  @NonNull
  public final Toolbar toolbar;

  protected MessageChatHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static MessageChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageChatHeaderBinding>inflateInternal(inflater, R.layout.message_chat_header, root, attachToRoot, component);
  }

  @NonNull
  public static MessageChatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root gets no layout params from a parent.
    return ViewDataBinding.<MessageChatHeaderBinding>inflateInternal(inflater, R.layout.message_chat_header, null, false, component);
  }

  /**
   * view must be the root of a message_chat_header layout.
   */
  public static MessageChatHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageChatHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for this root.
    return (MessageChatHeaderBinding)bind(component, view, R.layout.message_chat_header);
  }
}
