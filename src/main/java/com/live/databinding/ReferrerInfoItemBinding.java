/*
 * Gives typed access to four views of the referrer_info_item layout: a CircleImageView, a
 * RelativeLayout, an ImageView and a TextView. Callers get an instance only through the static
 * inflate and bind methods. Each method hands the layout id to the ViewDataBinding helpers, which
 * build the concrete binding and fill these fields through the protected constructor. The
 * overloads without a component look up the default DataBindingComponent and delegate to the
 * deprecated overloads that take one.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ReferrerInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView headerImg;

  @NonNull
  public final RelativeLayout layoutUser;

  @NonNull
  public final ImageView nameCard;

  @NonNull
  public final TextView nickname;

  /**
   * Called by the concrete binding once its views are resolved; each field is final and set once
   * here, so a binding always refers to the views of one inflated copy of the layout.
   */
  protected ReferrerInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView headerImg, RelativeLayout layoutUser, ImageView nameCard, TextView nickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImg = headerImg;
    this.layoutUser = layoutUser;
    this.nameCard = nameCard;
    this.nickname = nickname;
  }

  @NonNull
  public static ReferrerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, LayoutInflater uses root only for layout params and does not add
    // the new view to it; this is the usual choice for list rows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferrerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReferrerInfoItemBinding>inflateInternal(inflater, R.layout.referrer_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReferrerInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container until
    // something adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferrerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReferrerInfoItemBinding>inflateInternal(inflater, R.layout.referrer_info_item, null, false, component);
  }

  @NonNull
  public static ReferrerInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferrerInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated referrer_info_item layout; the layout id passed here
    // decides which binding class is created, which is why the cast fits.
    return (ReferrerInfoItemBinding)bind(component, view, R.layout.referrer_info_item);
  }
}
