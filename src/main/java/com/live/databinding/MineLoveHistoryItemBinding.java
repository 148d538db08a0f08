/*
 * Holds the views of a love history row, a rounded cover image and three labels, and offers static
 * ways to inflate mine_love_history_item or bind a view already inflated from it. Each inflate
 * overload reaches inflateInternal with this layout id, and the overloads without a component pass
 * the default one. The implementing class casts slots 1 to 4 into the constructor in the order
 * cover, nickname, state, timeTv.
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
 * Views of mine_love_history_item, one entry of the love request history.
 */
public abstract class MineLoveHistoryItemBinding extends ViewDataBinding {
  /**
   * The implementation fills this from slot 1, the cover id.
   */
  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView nickname;

  /**
   * This is slot 4 in the table but the third parameter, so the implementation passes bindings[4]
   * here.
   */
  @NonNull
  public final TextView state;

  @NonNull
  public final TextView timeTv;

  /**
   * Parameters come in name order. Each field is assigned once and never changes.
   */
  protected MineLoveHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView cover, TextView nickname, TextView state, TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.nickname = nickname;
    this.state = state;
    this.timeTv = timeTv;
  }

  @NonNull
  public static MineLoveHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineLoveHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null, the view is not attached, whatever attachToRoot says.
    return ViewDataBinding.<MineLoveHistoryItemBinding>inflateInternal(inflater, R.layout.mine_love_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static MineLoveHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineLoveHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller adds the root view to a container itself.
    return ViewDataBinding.<MineLoveHistoryItemBinding>inflateInternal(inflater, R.layout.mine_love_history_item, null, false, component);
  }

  /**
   * view must be the root of a mine_love_history_item layout.
   */
  public static MineLoveHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineLoveHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view comes from this layout.
    return (MineLoveHistoryItemBinding)bind(component, view, R.layout.mine_love_history_item);
  }
}
