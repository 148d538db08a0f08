/*
 * Declares the avatar, text and greeting views of home_love_rank_item as fields, plus static
 * factories that inflate the layout or bind an existing root of it. Each overload without a
 * component argument forwards DataBindingUtil.getDefaultComponent() to the deprecated overload
 * that does the work. HomeLoveRankItemBindingImpl provides the views through the protected
 * constructor.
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
 * Views of home_love_rank_item, one ranked user: avatar, name and the greeting button.
 */
public abstract class HomeLoveRankItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView sayHelloTv;

  /**
   * contentTv and sayHelloTv share a type, so a caller that swaps them still compiles. The
   * argument order must match the parameter order.
   */
  protected HomeLoveRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImg, TextView contentTv, TextView sayHelloTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImg = circleImg;
    this.contentTv = contentTv;
    this.sayHelloTv = sayHelloTv;
  }

  @NonNull
  public static HomeLoveRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, is the parent used for layout parameters and, with attachToRoot true,
    // receives the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLoveRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeLoveRankItemBinding>inflateInternal(inflater, R.layout.home_love_rank_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLoveRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLoveRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeLoveRankItemBinding>inflateInternal(inflater, R.layout.home_love_rank_item, null, false, component);
  }

  /**
   * view must be the root of a home_love_rank_item layout.
   */
  public static HomeLoveRankItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLoveRankItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class the library creates for view before the cast.
    return (HomeLoveRankItemBinding)bind(component, view, R.layout.home_love_rank_item);
  }
}
