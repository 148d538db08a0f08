/*
 * Lists nearby users under a banner card, with pull-to-refresh, paging and a filter by sex. The
 * user's location comes over EventBus through handleMapLocation, and the city comes from the
 * location singleton or from ChooseAddressFragment events. The sex filter comes from the header
 * cell through Tangram's BusSupport and the reflective handler OnItemSelected. Each trigger resets
 * mResponsePage to null so that getData restarts at page 1. Responses replace the list on page 1
 * and append on later pages, and each batch of users is also written to Realm on a background
 * thread.
 */
package com.live.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amap.api.location.AMapLocation;
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.google.gson.Gson;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.Banner;
import com.live.bean.BaseResponse;
import com.live.bean.ResponsePage;
import com.live.bean.SearchBean;
import com.live.bean.SexEnum;
import com.live.bean.UserInfoSimple;
import com.live.bean.UserNearby;
import com.live.http.ErrCode;
import com.live.http.HttpMethods;
import com.live.json.DatingNearbyJson;
import com.live.rongyun.ReUserInfo;
import com.live.utils.MapLocationSingleton;
import com.live.utils.SharePreferencesUtil;
import com.live.view.NearbyHearderView;
import com.live.view.SimpleImgView;
import com.live.view.ToolbarView;
import com.live.view.UserNearbyItemView;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.eventbus.BusSupport;
import com.tmall.wireless.tangram.eventbus.Event;
import com.tmall.wireless.tangram.eventbus.EventHandlerWrapper;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;
import com.tmall.wireless.tangram.support.async.AsyncLoader;
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;
import com.tmall.wireless.tangram.support.async.CardLoadSupport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class DatingNearbyFragment extends BaseListFragment {

    private DatingNearbyJson mNearbyJson;
    /**
     * Sent with every user and banner request. It starts as the singleton's selected city and
     * changes only when a chosen city actually differs.
     */
    private String mCityName;
    private Handler mHandler = new Handler();
    /**
     * Null until a location event arrives. While it is null, getData requests page 1 with -1.0
     * coordinates and shows a loading dialog.
     */
    private AMapLocation mUserBdLocation;
    private String USER_ITEM_TAG = UserNearbyItemView.TAG;


    /**
     * Provided by Tangram's page loader. The user observer reports more-pages-or-not and failures
     * to it.
     */
    private AsyncPageLoader.LoadedCallback mLoadedCallback;
    private ResponsePage<UserNearby> mResponsePage;

    /**
     * Subscription to connectivity changes, disposed in onDestroy through disNetDisposable.
     */
    private Disposable mNetWorkDisposable;

    /**
     * Sex filter sent as the last argument of nearbyUser. It starts at 0 and is replaced when the
     * header reports a selection.
     */
    private int mSelectSex = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unRegisterBusSupport();
        disNetDisposable();
    }

    @Override
    public void onCreateView() {
        // Depends on the Tangram engine; if getTangramEngine returns null here, header selections
        // are never delivered.
        registerBusSupport();
        mNearbyJson = new DatingNearbyJson();
        // handleBanner and handleNearbyUserList later look up "banner_id" and "list_card_id" in
        // whatever this template builds.
        setData(mNearbyJson.getData(null));
        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);
        mCityName = MapLocationSingleton.getInstance().getSelectCity();
        getBanner();
        // Pull-to-refresh reloads the banner and drops the page state, so the user list starts
        // again at page 1.
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //处理下拉刷新
                getBanner();
                mResponsePage = null;
                getData();
            }
        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleInputWord(SearchBean searchBean) {
        // Reacts only to city picks from ChooseAddressFragment.
        if (searchBean != null && ChooseAddressFragment.TAG.equals(searchBean.getType())) {
            AMapLocation mapLocation = MapLocationSingleton.getInstance().getLocation();
            // A city counts as newly chosen when its id is not "-1" and it differs from the
            // located city, or when there is no location. Example: located in A, picking B with id
            // "7" gives true and loads B. Picking A, or any entry with id "-1", falls back to the
            // singleton's selected city.
            boolean isSelectMapCity = !"-1".equals(searchBean.getId())
                    && (mapLocation == null || !mapLocation.getCity().equals(searchBean.getName()));

            if (isSelectMapCity) {
                //判断选择的城市是否是现在城市
                if (!mCityName.equals(searchBean.getName())) {
                    mCityName = searchBean.getName();
                    mResponsePage = null;
                    getData();
                }
            } else {
                //加载旧的城市的数据
                if (!mCityName.equals(MapLocationSingleton.getInstance().getSelectCity())) {
                    mCityName = MapLocationSingleton.getInstance().getSelectCity();
                    mResponsePage = null;
                    getData();
                }
            }
            // The banner is refreshed on every pick, even when the city did not change and the
            // users were not reloaded.
            getBanner();

        }
    }


    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        builder.registerCell(NearbyHearderView.TAG, NearbyHearderView.class);
        builder.registerCell(UserNearbyItemView.TAG, UserNearbyItemView.class);
    }

    /**
     * A user row opens the profile only when the tapped view is content_layout, passing the user
     * id and role. A banner opens its show_url in a web page when that URL is not empty.
     */
    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int type) {
            super.onClick(targetView, cell, type);
            if (cell != null) {
                if (ToolbarView.TAG.equals(cell.stringType)) {
                    if (getActivity() != null)
                        getActivity().finish();
                } else if (USER_ITEM_TAG.equals(cell.stringType)) {
                    // The row's UserNearby is stored as JSON under USER_ITEM_TAG and is parsed
                    // again here.
                    String param = cell.optStringParam(USER_ITEM_TAG);
                    UserNearby mUserNearby = new Gson().fromJson(param, UserNearby.class);
                    if (targetView != null && mUserNearby != null && targetView.getId() == R.id.content_layout) {
                        UserInfoSimple userInfo = new UserInfoSimple();
                        userInfo.setUser_id(mUserNearby.getUser_id());
                        userInfo.setRole(mUserNearby.getRole());
                        SwitchFragmentActivity.goToUserInfoDetailFragment(getActivity(), userInfo);
                    }
                } else if (SimpleImgView.TAG.equals(cell.stringType)) {
                    // Banner cells keep their JSON under the key "Banner", which is the simple
                    // name of the Banner class.
                    String param = cell.optStringParam(Banner.class.getSimpleName());
                    Banner mBanner = new Gson().fromJson(param, Banner.class);
                    if (targetView != null && mBanner != null) {
                        String url = mBanner.getShow_url();
                        if (!TextUtils.isEmpty(url)) {
                            SwitchFragmentActivity.goToWebFragment(getContext(), "详情", url);
                        }
                    }
                }
            }
        }

    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMapLocation(AMapLocation mLocation) {
        if (mLocation != null) {
            mUserBdLocation = mLocation;
        }
        mResponsePage = null;
        getData();
    }

    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback finishCallback) {
            // A whole-card load refreshes both the banner and the user list.
            getBanner();
            getData();
        }
    }, new AsyncPageLoader() {
        @Override
        public void loadData(int page, Card card, LoadedCallback finishCallback) {
            mLoadedCallback = finishCallback;
            if (mResponsePage != null) {
                // Example: curr_page 2 of all_page 3 fetches page 3; at 3 of 3, finish(false)
                // stops further paging.
                if (mResponsePage.getAll_page() > mResponsePage.getCurr_page()) {
                    getData();
                } else {
                    finishCallback.finish(false);
                }
            } else {
                getData();
            }


        }
    });

    /**
     * Each connectivity emission that reports an available network reloads users and banner, with
     * results observed on the main thread.
     */
    private void initNetWorkConnectionListener() {
        mNetWorkDisposable = ReactiveNetwork.observeNetworkConnectivity(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Connectivity>() {
                    @Override
                    public void accept(Connectivity connectivity) throws Exception {
                        if (connectivity != null && connectivity.available()) {
                            //网路可用
                            getData();
                            getBanner();
                        }
                    }
                });
    }

    private void disNetDisposable() {
        if (mNetWorkDisposable != null)
            mNetWorkDisposable.dispose();
    }


    /**
     * Returns early when there is no context, because the user id is read from SharedPreferences.
     * With a location, it requests curr_page + 1 while pages remain and sends nothing on the last
     * page.
     */
    private void getData() {
        if (getContext() == null) return;
        String user_id = SharePreferencesUtil.getUserId(getContext());
        if (mUserBdLocation != null) {
            if (mResponsePage != null) {
                if (mResponsePage.getAll_page() > mResponsePage.getCurr_page()) {
                    int page_no;
                    page_no = mResponsePage.getCurr_page() + 1;
                    HttpMethods.getInstance().nearbyUser(mNearByUserObserver, user_id, mCityName, page_no,
                            mUserBdLocation.getLongitude(), mUserBdLocation.getLatitude(), 1, mSelectSex);
                }
            } else {
                HttpMethods.getInstance().nearbyUser(mNearByUserObserver, user_id, mCityName,
                        1, mUserBdLocation.getLongitude(), mUserBdLocation.getLatitude(), 1, mSelectSex);
            }
        } else {
            // Without a location the request always asks for page 1, and it shows the loading
            // dialog.
            showLoadingDialog();
            HttpMethods.getInstance().nearbyUser(mNearByUserObserver, user_id, mCityName,
                    1, -1.0, -1.0, 1, mSelectSex);
        }
    }

    /**
     * Requests banners with the fixed type 2 for the current user and city.
     */
    private void getBanner() {
        String user_id = SharePreferencesUtil.getUserId(getContext());
        HttpMethods.getInstance().getBanner(mBaseResponseObserver, 2, user_id, mCityName);
    }

    /**
     * Converts the users into cell components. A JSONException is printed and leaves the card
     * unchanged, and no cells are added while mResponsePage is null.
     */
    private void handleNearbyUserList(List<UserNearby> mList) {
        TangramEngine engine = getTangramEngine();
        if (engine != null) {
            try {
                Card mCard = engine.findCardById("list_card_id");
                if (mCard != null) {
                    List<BaseCell> cells = engine.parseComponent(mNearbyJson.getNearByUserToJSONArray(mList));
                    if (mResponsePage != null) {

                        // Page 1 clears the old rows before adding, so refreshes and city changes
                        // do not stack on top of stale results.
                        if (mResponsePage.getCurr_page() == 1)
                            mCard.removeAllCells();
                        mCard.addCells(cells);
                        mCard.notifyDataChange();

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Receives every nearbyUser response. onSubscribe keeps no handle, and both completion and
     * error stop the refresh spinner.
     */
    private Observer<BaseResponse<ResponsePage<UserNearby>>> mNearByUserObserver = new Observer<BaseResponse<ResponsePage<UserNearby>>>() {


        @Override
        public void onSubscribe(Disposable d) {

        }


        @Override
        public void onNext(BaseResponse<ResponsePage<UserNearby>> response) {
            if (response != null && response.resultSuccess()) {
                // Assigned straight from the response; when data is null the field becomes null,
                // so the next getData starts over at page 1.
                mResponsePage = response.getData();
                if (mResponsePage != null) {
                    if (mLoadedCallback != null)
                        mLoadedCallback.finish(mResponsePage.getAll_page() > mResponsePage.getCurr_page());
                    List<UserNearby> mUserNearbyList = mResponsePage.getData();
                    handleNearbyUserList(mUserNearbyList);

                    // Copies the loaded users into local Realm storage.
                    saveToRealm(mUserNearbyList);
                }
            }
        }


        @Override
        public void onError(Throwable e) {
            dismissRefreshing();
            if (mLoadedCallback != null)
                mLoadedCallback.fail(true);
        }


        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    };
    /**
     * A success response shows the returned banners, and an ErrCode.FAIL response clears the card
     * with an empty list. Any other code leaves the current banners in place.
     */
    private Observer<BaseResponse<List<Banner>>> mBaseResponseObserver = new Observer<BaseResponse<List<Banner>>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<List<Banner>> response) {
            if (response != null) {
                if (response.resultSuccess()) {
                    handleBanner(response.getData());
                } else if (ErrCode.FAIL.equals(response.getCode())){
                    handleBanner(new ArrayList<>());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            dismissRefreshing();
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    };

    /**
     * Builds ReUserInfo objects on the calling thread, then writes them on a new thread that opens
     * and closes its own Realm instance. copyToRealmOrUpdate inserts new users or updates existing
     * ones by primary key, and an empty or null list skips the write.
     */
    private void saveToRealm(List<UserNearby> mUserNearbyList) {
        if (mUserNearbyList != null && mUserNearbyList.size() > 0) {
            final List<ReUserInfo> mReUserInfoList = new ArrayList<>();
            for (UserNearby mNearby : mUserNearbyList) {
                ReUserInfo info = new ReUserInfo();
                info.setUserId(mNearby.getUser_id());
                info.setNick(mNearby.getNick());
                info.setPortraitUri(mNearby.getHead());
                mReUserInfoList.add(info);
            }

            new Thread(new Runnable() {
                @Override
                public void run() {
                    Realm realm = Realm.getDefaultInstance();
                    try {
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(mReUserInfoList);
                        realm.commitTransaction();
                    } finally {
                        realm.close();
                    }
                }
            }).start();
        }
    }


    /**
     * A null list leaves the banner card as it is, while an empty list clears it.
     */
    private void handleBanner(List<Banner> mList) {
        TangramEngine engine = getTangramEngine();
        if (engine != null) {
            Card cardBanner = engine.findCardById("banner_id");
            if (cardBanner != null && mList != null) {
                Card card1 = engine.parseSingleData(mNearbyJson.handleBannersJson(mList, false));
                cardBanner.removeAllCells();
                cardBanner.addCells(card1.getCells());
                cardBanner.notifyDataChange();
            }
        }
    }

    /**
     * Tangram calls OnItemSelected by its name through reflection. The method must stay public and
     * keep exactly this name, or header selections are silently lost.
     */
    private EventHandlerWrapper onItemSelected = BusSupport.wrapEventHandler(NearbyHearderView.TAG, NearbyHearderView.TAG, this, "OnItemSelected");


    private void registerBusSupport() {
        if (getTangramEngine() != null) {
            BusSupport mBusSupport = getTangramEngine().getService(BusSupport.class);
            if (mBusSupport != null) {
                mBusSupport.register(onItemSelected);
            }
        }

    }

    private void unRegisterBusSupport() {
        if (getTangramEngine() != null) {
            BusSupport mBusSupport = getTangramEngine().getService(BusSupport.class);
            if (mBusSupport != null)
                mBusSupport.unregister(onItemSelected);
        }
    }

    /**
     * The event's "type" argument is parsed as an int and mapped through SexEnum to the filter
     * value, and the list then restarts at page 1. A non-numeric type is printed and leaves the
     * filter unchanged.
     */
    public void OnItemSelected(Event event) {
        if (event != null) {
            ArrayMap<String, String> params = event.args;
            if (params != null) {
                String type = params.get("type");
                if (!TextUtils.isEmpty(type)) {

                    try {
                        mSelectSex = SexEnum.getSexEnum(Integer.parseInt(type)).getSex();
                        mResponsePage = null;
                        getData();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                }
            }

        }
    }
}
