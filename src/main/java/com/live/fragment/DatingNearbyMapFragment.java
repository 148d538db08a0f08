/*
 * Shows nearby users as avatar markers on an AMap map centred on the device's location.
 * onCreateView binds the layout, forwards lifecycle calls to the MapView and runs initAMap, which
 * configures the map and starts continuous location updates. Each successful fix stores
 * aMapLocation, recentres the camera, saves province and city, posts the fix on EventBus and calls
 * getData. Its response replaces all markers with one per user, each added once that user's avatar
 * loads. Tapping a marker fills the info panel, and moving the camera hides it. Without a fix,
 * visibility changes, failed fixes and the settings result lead to the permission request or the
 * GPS settings dialog.
 */
package com.live.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.VisibleRegion;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.ResponsePage;
import com.live.bean.UserInfoSimple;
import com.live.bean.UserNearby;
import com.live.databinding.NearbyMapBinding;
import com.live.http.HttpMethods;
import com.live.utils.CommonUtils;
import com.live.utils.SharePreferencesUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description:交友地图附近的人
 */
public class DatingNearbyMapFragment extends Fragment implements AMap.OnMarkerClickListener {


    /**
     * 打开位置
     */
    private static final int REQUEST_CODE_LOCATION_SETTINGS = 10001;
    private NearbyMapBinding mBinding;
    private MapView mMapView;
    private AMap aMap;
    private UiSettings mUiSettings;
    private MyLocationStyle mLocationStyle;
    /**
     * Last successful fix. It stays null until a fix with error code 0 arrives, and that null
     * check gates getData, the locate button and the retry logic in setUserVisibleHint.
     */
    private AMapLocation aMapLocation;

    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    private AlertDialog mGpsOpenDialog;
    /**
     * Last value passed to setUserVisibleHint. The permission request and the GPS dialog triggered
     * by failed fixes happen only while it is true.
     */
    private boolean isVisibleToUser;
    private Disposable mNetWorkDisposable;

    /**
     * Format strings read in onCreateView. showUserInfoView fills the first with compatibility and
     * distance, and the second with the relative last-login text.
     */
    private String mOtherFormatStr;
    private String mTimeFormatStr;
    private Handler mHandler = new Handler();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.nearby_map, container, false);
        mOtherFormatStr = getResources().getString(R.string.tools_other_format);
        mTimeFormatStr = getResources().getString(R.string.last_login_time_format);
        // When the view is recreated while this instance survives, the old MapView differs from
        // the new one. It is destroyed and aMap is dropped so initAMap binds to the new map
        // instead of the dead one.
        if (mMapView != null && mMapView != mBinding.mapView) {
            mMapView.onDestroy();
            aMap = null;
        }
        mMapView = mBinding.mapView;
        // The MapView must get onCreate with the saved state before initAMap calls getMap.
        mMapView.onCreate(bundle);
        initAMap();
        mBinding.gpsLocationImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The locate button does nothing until a first fix exists.
                if (aMapLocation != null) {
                    moveToCamera(aMapLocation);
                }
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Lets the map save its own state into the bundle that mMapView.onCreate receives when the
        // view is recreated.
        mMapView.onSaveInstanceState(bundle);
    }

    /**
     * Configures the map once per aMap instance and creates the location client once per fragment,
     * so repeated onCreateView calls reuse existing objects. The client starts here with the
     * continuous 60-second updates set by getDefaultOption.
     */
    private void initAMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.setInfoWindowAdapter(new DiyMapInfoWindow());

            // 设置定位蓝点样式
            mLocationStyle = new MyLocationStyle();
            aMap.setMyLocationStyle(mLocationStyle);

            // 地图交互设置
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomGesturesEnabled(true);
            //设置缩放控件
            mUiSettings.setZoomControlsEnabled(false);
            //设置是否可倾斜
            mUiSettings.setTiltGesturesEnabled(false);
            //设置是否可显示定位按钮
            mUiSettings.setMyLocationButtonEnabled(false);
            //是否可触发定位并显示定位层
            aMap.setMyLocationEnabled(false);
            //是否显示指南针
            mUiSettings.setCompassEnabled(false);
            //设置是否可旋转
            mUiSettings.setRotateGesturesEnabled(false);

            // Zoom 8 is the farthest the user can zoom out, while moveToCamera always targets zoom
            // 12.
            aMap.setMinZoomLevel(8);
            //设置标注物点击监听
            aMap.setOnMarkerClickListener(this);
            //设置地图视角改变
            aMap.setOnCameraChangeListener(new CameraChangeListener());
            // Copies the map's own location updates into aMapLocation, once it exists, and follows
            // them with the camera.
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    if (location != null) {
                        //更新定位
                        if (aMapLocation != null) {
                            aMapLocation.set(location);
                        }
                        moveToCamera(location);
                    }
                }
            });
        }
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getContext());
            mLocationOption = getDefaultOption();
            //设置定位监听
            mLocationClient.setLocationListener(mLocationListener);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && aMapLocation == null) {
            if (!isGPSOpen()) {
                showGpsDialog();
            } else {
                //开启定位监听
                startLocation();
            }
        }
    }


    @Override
    public void onPause() {
        // Map pause and resume mirror the fragment's own lifecycle.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }


    @Override
    public void onDestroy() {
        // Stops updates before destroying the client so no further fixes reach mLocationListener,
        // and disposes the connectivity subscription if one exists.
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        disNetDisposable();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }


    /**
     * Calls getData each time connectivity reports an available network, so markers refresh after
     * reconnecting. The subscription is kept in mNetWorkDisposable so onDestroy can dispose it.
     */
    private void initNetWorkConnectionListener() {
        mNetWorkDisposable = ReactiveNetwork.observeNetworkConnectivity(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Connectivity>() {
                    @Override
                    public void accept(Connectivity connectivity) throws Exception {
                        if (connectivity != null && connectivity.available()) {
                            getData();
                        }
                    }
                });
    }

    private void disNetDisposable() {
        if (mNetWorkDisposable != null) {
            mNetWorkDisposable.dispose();
        }
    }

    //Android6以上权限动态申请
    @TargetApi(23)
    private void requestAppPermissions() {
        // Runs only while visible and on API 23 or later. RxPermissions emits one combined result
        // that is true only when all three permissions are granted, and only then is location
        // restarted.
        if (isVisibleToUser && Build.VERSION.SDK_INT >= 23) {
            new RxPermissions(this)
                    .request(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                startLocation();
                            }
                        }
                    });
        }
    }

    /**
     * While no fix exists, it stops the client and restarts it with fresh default options. Once a
     * fix exists, it only stops updates. The method is synchronized on this fragment, so the calls
     * from the permission callback, the settings result and visibility changes run one at a time.
     */
    private synchronized void startLocation() {
        if (aMapLocation == null) {
            if (mLocationClient != null) {
                // 先停止定位
                mLocationClient.stopLocation();
                // 再开启定位
                mLocationClient.setLocationOption(getDefaultOption());
                mLocationClient.startLocation();
            }
        } else if (mLocationClient != null) {
            //停止定位
            mLocationClient.stopLocation();
        }

    }


    /**
     * Dispatches on the fix's error code. Code 0 drives the whole data path. Code 12 leads to the
     * permission request and code 13 to the GPS dialog, both only while visible. Other codes are
     * only logged, and every non-null fix is logged with its code.
     */
    AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (location.getErrorCode() == 0) {
                    // Stored before getData so the request uses these coordinates.
                    // showGpsLocationImg then reveals the locate button, which needs a fix.
                    aMapLocation = location;
                    showGpsLocationImg();
                    handleBDLocation(location);
                    //发起获取附近的人请求
                    getData();
                } else if (location.getErrorCode() == 12) {
                    if (isVisibleToUser) {
                        requestAppPermissions();
                    }
                } else if (location.getErrorCode() == 13) {
                    if (isVisibleToUser) {
                        showGpsDialog();
                    }
                }
                Log.e("高德地图", "code==" + location.getErrorCode());
            }
        }
    };

    /**
     * The first camera move jumps instantly and later ones animate.
     */
    private boolean isFirstLoc = true;

    /**
     * 将地图移动到当前的位置
     */
    private void moveToCamera(Location location) {
        if (location != null) {
            //获取经纬度
            LatLng lng = new LatLng(location.getLatitude(), location.getLongitude());
            CameraUpdate update = CameraUpdateFactory.newLatLng(lng);
            //设置地图zoom等级
            update.getCameraUpdateFactoryDelegate().zoom = 12;
            if (isFirstLoc) {
                isFirstLoc = false;
                aMap.moveCamera(update);
            } else {
                aMap.animateCamera(update);
            }
        }
    }


    /**
     * Recentres the map, stores the fix's province and city in preferences, then posts the
     * AMapLocation object on the default EventBus.
     */
    private void handleBDLocation(AMapLocation location) {
        if (location == null) {
            return;
        }
        moveToCamera(location);
        SharePreferencesUtil.saveLocalProvince(getContext(), location.getProvince());
        SharePreferencesUtil.saveLocalCity(getContext(), location.getCity());
        EventBus.getDefault().post(location);
    }


    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Builds a new option set on each call, which startLocation swaps in. It sets continuous
        // high-accuracy mode with GPS first, a 30 s network timeout and a fix every 60 s. The
        // reverse-geocoded address is what supplies province and city to handleBDLocation.
        // setLocationProtocol is static, so it applies process-wide rather than to this option
        // only.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        //GPS优先
        mOption.setGpsFirst(true);
        mOption.setHttpTimeOut(30 * 1000);//设置网络请求超时时间为30秒
        mOption.setInterval(60 * 1000);//设置定位间隔为60秒
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(false);//设置为持续定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        return mOption;
    }


    /**
     * Both methods return null, so no custom view is supplied for marker info windows.
     */
    private class DiyMapInfoWindow implements AMap.InfoWindowAdapter {

        @Override
        public View getInfoWindow(Marker marker) {
            return null;
        }


        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }


    /**
     * Formats a point as "(lat,lng)" for the camera logs, for example "(39.9,116.4)".
     */
    private String latLngToStr(LatLng lng) {
        return "(" + lng.latitude + "," + lng.longitude + ")";
    }

    /**
     * Requests page 1 of nearby users around the stored fix, passing longitude before latitude.
     * Nothing is sent without a context or before the first fix, and results arrive in
     * mNearByUserObserver.
     */
    private void getData() {
        if (getContext() == null) {
            return;
        }
        String userId = SharePreferencesUtil.getUserId(getContext());
        if (aMapLocation != null) {
            HttpMethods.getInstance().nearbyUser(mNearByUserObserver, userId, "", -1, aMapLocation.getLongitude(), aMapLocation.getLatitude(), 1, 0);
        }
    }

    /**
     * One observer is shared by every request. Only successful responses carrying a page are
     * passed on; errors are ignored, which leaves the existing markers in place.
     */
    private Observer<BaseResponse<ResponsePage<UserNearby>>> mNearByUserObserver = new Observer<BaseResponse<ResponsePage<UserNearby>>>() {
        @Override
        public void onSubscribe(Disposable disposable) {

        }

        @Override
        public void onNext(BaseResponse<ResponsePage<UserNearby>> reponse) {
            if (reponse != null && reponse.resultSuccess()) {
                ResponsePage<UserNearby> data = reponse.getData();
                if (data != null) {
                    List<UserNearby> list = data.getData();
                    handleNearbyUserList(list);
                }
            }
        }

        @Override
        public void onError(Throwable throwable) {


        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * A null or empty list leaves the current markers untouched. Otherwise the map is cleared
     * first so the response fully replaces them, and new markers appear one by one as avatars
     * load.
     */
    private void handleNearbyUserList(List<UserNearby> list) {
        if (list != null && list.size() > 0) {
            if (aMap != null) {
                aMap.clear();
            }
            for (UserNearby userNearby : list) {
                addMarkersToMap(userNearby);
            }
        }
    }

    private void addMarkersToMap(UserNearby userNearby) {
        if (userNearby != null) {
            // Turns the stored head path into a full URL before it is loaded.
            String head = CommonUtils.joinHeadUrl(userNearby.getHead());
            getMapUserView(head, userNearby);
        }
    }

    /**
     * 点击Marker
     */

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only markers tagged with a UserNearby in getMapUserView open the panel. Returning true
        // consumes every marker click.
        Object object = marker.getObject();
        if (object instanceof UserNearby) {
            showUserInfoView((UserNearby) object);
        }
        return true;
    }

    /**
     * Fills the info panel from the tapped user and wires panel taps to that user's detail page. A
     * null user hides the panel instead.
     */
    private void showUserInfoView(UserNearby userInfo) {
        if (userInfo != null) {
            showUserInfoLayout(true);
            CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.circleImg, userInfo.getHead());
            mBinding.nickname.setText(userInfo.getNick());
            mBinding.contentTv.setText(userInfo.joinTogetherIntro());
            mBinding.userBadge.updateIdentifyStatus(userInfo);
            mBinding.userBadge.hideLoveRelativeLineBadge();
            String timeStr = "";
            String last_login_time = userInfo.getLast_login_time();
            try {
                if (!TextUtils.isEmpty(last_login_time)) {
                    // last_login_time may hold seconds or milliseconds. A 10-digit value is taken
                    // as seconds and scaled, so 1234567890 becomes 1234567890000 ms, while other
                    // lengths are used as they are. Non-numeric text leaves timeStr empty.
                    long lastLoginTime = Long.parseLong(last_login_time);
                    if (last_login_time.length() == 10) {
                        lastLoginTime = lastLoginTime * 1000;
                    }
                    timeStr = CommonUtils.getReleaseTimeFormat(lastLoginTime, System.currentTimeMillis());
                }
            } catch (NumberFormatException e) {
            }
            String compatibility = userInfo.getCompatibility();
            // A missing compatibility value is shown as "0%".
            if (TextUtils.isEmpty(compatibility)) {
                compatibility = "0%";
            }
            mBinding.otherTv.setText(String.format(mOtherFormatStr, compatibility, String.valueOf(userInfo.getDistance())));
            mBinding.lastLoginTimeTv.setText(String.format(mTimeFormatStr, timeStr));
            // throttleFirst drops further taps within one second, so a burst of taps opens one
            // detail page. That page receives only the user id and role.
            RxView.clicks(mBinding.infoLayout)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object object) throws Exception {
                            if (userInfo != null) {
                                UserInfoSimple userInfoSimple = new UserInfoSimple();
                                userInfoSimple.setUser_id(userInfo.getUser_id());
                                userInfoSimple.setRole(userInfo.getRole());
                                SwitchFragmentActivity.goToUserInfoDetailFragment(getActivity(), userInfoSimple);
                            }
                        }
                    });
        } else {
            showUserInfoLayout(false);
        }
    }


    private void getMapUserView(String headUrl, UserNearby userInfo) {
        // Users lacking either coordinate get no marker, and unparsable coordinates are caught and
        // skipped. The marker view is inflated per user and added only once Glide delivers the
        // avatar, so a user with an empty head URL, or whose load never succeeds, gets no marker.
        // The UserNearby is attached to the marker for onMarkerClick.
        if (TextUtils.isEmpty(userInfo.getLatitude()) || TextUtils.isEmpty(userInfo.getLoginitude())) {
            return;
        }
        try {
            double latitude = Double.parseDouble(userInfo.getLatitude());
            double longitude = Double.parseDouble(userInfo.getLoginitude());
            final LatLng latLng = new LatLng(latitude, longitude);
            if (getContext() != null) {
                final View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_map_user, null);
                final CircleImageView circleImageView = rootView.findViewById(R.id.circle_img);
                if (!TextUtils.isEmpty(headUrl)) {
                    final RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.default_circle_head);
                    Glide.with(getContext()).load(headUrl).apply(options)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    circleImageView.setImageDrawable(resource);
                                    // fromView turns the inflated view, with its avatar already
                                    // set on the line above, into the bitmap icon, so the avatar
                                    // must be in place before this call.
                                    final MarkerOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(rootView)).position(latLng).title(userInfo.getNick());
                                    markerOptions.setInfoWindowOffset(0, 0)
                                            .draggable(false);
                                    aMap.addMarker(markerOptions).setObject(userInfo);
                                }
                            });
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the info panel as soon as the camera starts moving. When the move finishes, it only
     * logs the centre, the four corners and the bounds of the visible region.
     */
    private class CameraChangeListener implements AMap.OnCameraChangeListener {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            //移动地图时隐藏数据
            showUserInfoLayout(false);
        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            if (aMap == null) {
                return;
            }
            Log.i("ChangeFinish", "======================================");
            Log.i("ChangeFinish Target", latLngToStr(cameraPosition.target));
            Log.i("ChangeFinish", "======================================");

            VisibleRegion region = aMap.getProjection().getVisibleRegion();
            Log.i("ChangeFinish", "======================================");
            //同步显示左上 右上 左下 右下坐标
            Log.i("ChangeFinish TL", latLngToStr(region.farLeft));
            Log.i("ChangeFinish TR", latLngToStr(region.farRight));
            Log.i("ChangeFinish BL", latLngToStr(region.nearLeft));
            Log.i("ChangeFinish BR", latLngToStr(region.nearRight));
            Log.i("ChangeFinish", "======================================");
            LatLngBounds bounds = region.latLngBounds;
            Log.i("ChangeFinish North", latLngToStr(bounds.northeast));
            Log.i("ChangeFinish South", latLngToStr(bounds.southwest));
        }
    }


    /**
     * Counts location as available if either the GPS or the network provider is enabled, so a
     * network-only setup does not trigger the dialog.
     */
    private boolean isGPSOpen() {
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * The positive button opens the system location settings under REQUEST_CODE_LOCATION_SETTINGS
     * so onActivityResult can check again. The negative button just lets the dialog close.
     */
    private void initOpenGpsDialog() {
        mGpsOpenDialog = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                .setMessage("请设置里面打开GPS定位").setPositiveButton("打开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, REQUEST_CODE_LOCATION_SETTINGS);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();
    }

    /**
     * Builds the dialog on first use and does not show it again while it is already showing.
     */
    private void showGpsDialog() {
        if (mGpsOpenDialog != null) {
            if (!mGpsOpenDialog.isShowing()) {
                mGpsOpenDialog.show();
            }
        } else {
            initOpenGpsDialog();
            mGpsOpenDialog.show();
        }
    }

    private void hideGpsDialog() {
        if (mGpsOpenDialog != null && mGpsOpenDialog.isShowing()) {
            mGpsOpenDialog.dismiss();
        }
    }


    /**
     * On return from settings, restarts location if a provider is now enabled and otherwise shows
     * the dialog again. Other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
            if (isGPSOpen()) {
                startLocation();
            } else {
                showGpsDialog();
            }
        }
    }

    /**
     * Removes both rules before re-adding one. The button then sits above the info panel when the
     * panel is visible and at the bottom of the parent otherwise, and setLayoutParams applies the
     * change.
     */
    private void showGpsLocationImg() {
        mBinding.gpsLocationImg.setVisibility(View.VISIBLE);
        int visibility = mBinding.infoLayout.getVisibility();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.gpsLocationImg.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.ABOVE);
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (visibility == View.VISIBLE) {
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.info_layout);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        mBinding.gpsLocationImg.setLayoutParams(layoutParams);
    }

    /**
     * Uses INVISIBLE, which keeps the panel's space, then re-anchors the locate button to match.
     */
    private void showUserInfoLayout(boolean isShow) {
        mBinding.infoLayout.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        showGpsLocationImg();
    }

}
