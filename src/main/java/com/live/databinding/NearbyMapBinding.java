/*
 * Gives typed access to nine views of nearby_map: an AMap MapView, a LinearLayout named
 * infoLayout, a CircleImageView, a UserBadgeView, four TextViews and a GPS ImageView. Inflate
 * overloads reach ViewDataBinding.inflateInternal and bind overloads reach ViewDataBinding.bind,
 * each with R.layout.nearby_map. The binding returned fills its final fields once through the
 * protected constructor. Calls without a component use DataBindingUtil.getDefaultComponent().
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.live.R;
import com.live.view.UserBadgeView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of nearby_map: the map, the locate button and the panel of the tapped user.
 */
public abstract class NearbyMapBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView gpsLocationImg;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView lastLoginTimeTv;

  /**
   * This class passes no lifecycle calls to the MapView; it only holds the reference.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView otherTv;

  @NonNull
  public final UserBadgeView userBadge;

  /**
   * The four TextViews arrive here in field-name order (contentTv, lastLoginTimeTv, nickname,
   * otherTv), so a swap among them compiles unnoticed.
   */
  protected NearbyMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImg, TextView contentTv, ImageView gpsLocationImg,
      LinearLayout infoLayout, TextView lastLoginTimeTv, MapView mapView, TextView nickname,
      TextView otherTv, UserBadgeView userBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImg = circleImg;
    this.contentTv = contentTv;
    this.gpsLocationImg = gpsLocationImg;
    this.infoLayout = infoLayout;
    this.lastLoginTimeTv = lastLoginTimeTv;
    this.mapView = mapView;
    this.nickname = nickname;
    this.otherTv = otherTv;
    this.userBadge = userBadge;
  }

  @NonNull
  public static NearbyMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component that DataBindingUtil.getDefaultComponent() returns at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearbyMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NearbyMapBinding>inflateInternal(inflater, R.layout.nearby_map, root, attachToRoot, component);
  }

  @NonNull
  public static NearbyMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearbyMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: nothing is attached, and the root's layout_ attributes are not
    // resolved against a parent.
    return ViewDataBinding.<NearbyMapBinding>inflateInternal(inflater, R.layout.nearby_map, null, false, component);
  }

  /**
   * view must be the root of a nearby_map layout.
   */
  public static NearbyMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NearbyMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (NearbyMapBinding)bind(component, view, R.layout.nearby_map);
  }
}
