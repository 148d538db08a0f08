/*
 * Gives typed access to the five views of the home_open_love_item layout: a card container, two
 * texts, and two image views of different custom types. Static inflate overloads create that
 * layout, while bind overloads attach to a view already inflated from it. The overloads without a
 * component argument fill in the default data binding component and forward to the overloads that
 * take one. Those call the ViewDataBinding helpers with the layout id, and the helpers return a
 * concrete subclass.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;
import com.live.view.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HomeOpenLoveItemBinding extends ViewDataBinding {
  /**
   * The card is the layout's root view, so the concrete subclass fills this field from slot 0 of
   * its bindings array.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView contentTv;

  /**
   * RoundImageView is a project view type; this binding only holds it and configures nothing.
   */
  @NonNull
  public final RoundImageView coverImg;

  @NonNull
  public final TextView gpsDistanceTv;

  /**
   * CircleImageView comes from the hdodenhof circle image library.
   */
  @NonNull
  public final CircleImageView headerImg;

  /**
   * Parameters follow the alphabetical order of the field names. A subclass must pass each cast
   * view in the same position, because neighbouring TextView arguments would swap without any
   * error.
   */
  protected HomeOpenLoveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView contentTv, RoundImageView coverImg, TextView gpsDistanceTv,
      CircleImageView headerImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.contentTv = contentTv;
    this.coverImg = coverImg;
    this.gpsDistanceTv = gpsDistanceTv;
    this.headerImg = headerImg;
  }

  @NonNull
  public static HomeOpenLoveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. With attachToRoot false, the parent only contributes layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static HomeOpenLoveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeOpenLoveItemBinding>inflateInternal(inflater, R.layout.home_open_love_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeOpenLoveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static HomeOpenLoveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the card detached from any hierarchy.
    return ViewDataBinding.<HomeOpenLoveItemBinding>inflateInternal(inflater, R.layout.home_open_love_item, null, false, component);
  }

  public static HomeOpenLoveItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static HomeOpenLoveItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this layout id; the cast relies on the view coming from
    // home_open_love_item.
    return (HomeOpenLoveItemBinding)bind(component, view, R.layout.home_open_love_item);
  }
}
