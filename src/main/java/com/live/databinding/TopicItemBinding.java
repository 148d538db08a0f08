/*
 * Gives typed access to the topic_item layout's views: a RatioImageView cover, a PieLayout, and
 * two text views for the title and subtitle. Callers inflate the layout through an inflate
 * overload or wrap an existing tree with bind. Each overload ends in ViewDataBinding with
 * R.layout.topic_item, and the concrete subclass supplies the views to the constructor.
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
import com.live.view.PieLayout;
import com.live.view.RatioImageView;

public abstract class TopicItemBinding extends ViewDataBinding {
  @NonNull
  public final RatioImageView coverImg;

  @NonNull
  public final PieLayout pieLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Fields are assigned once, after the base class has taken the root and the watched-field count.
   */
  protected TopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatioImageView coverImg, PieLayout pieLayout, TextView subTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImg = coverImg;
    this.pieLayout = pieLayout;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopicItemBinding>inflateInternal(inflater, R.layout.topic_item, root, attachToRoot, component);
  }

  @NonNull
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and without attaching, for callers that add the view themselves.
    return ViewDataBinding.<TopicItemBinding>inflateInternal(inflater, R.layout.topic_item, null, false, component);
  }

  public static TopicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from topic_item.
    return (TopicItemBinding)bind(component, view, R.layout.topic_item);
  }
}
