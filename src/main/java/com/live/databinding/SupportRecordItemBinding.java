/*
 * Gives typed access to the four views of the support_record_item layout: a circular header image
 * and three text views, so code can set them without looking up ids. An instance comes either from
 * an inflate overload, which creates the view tree, or from bind, which wraps a tree that already
 * exists. Every path ends in ViewDataBinding with R.layout.support_record_item.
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

public abstract class SupportRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView createTime;

  @NonNull
  public final CircleImageView headerImg;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView nickname;

  /**
   * Each field is final and set once here, after the base class has recorded the root view; the
   * concrete subclass passes in views it has already found.
   */
  protected SupportRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createTime, CircleImageView headerImg, TextView moneyTv, TextView nickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createTime = createTime;
    this.headerImg = headerImg;
    this.moneyTv = moneyTv;
    this.nickname = nickname;
  }

  @NonNull
  public static SupportRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; a non-null root also supplies its layout
    // parameters.
    return ViewDataBinding.<SupportRecordItemBinding>inflateInternal(inflater, R.layout.support_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static SupportRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SupportRecordItemBinding>inflateInternal(inflater, R.layout.support_record_item, null, false, component);
  }

  public static SupportRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to have been inflated from support_record_item.
    return (SupportRecordItemBinding)bind(component, view, R.layout.support_record_item);
  }
}
