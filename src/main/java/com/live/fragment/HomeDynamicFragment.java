/*
 * Builds a home feed of three Tangram cards: a banner strip, a ranked user list and a paged list
 * of nearby dynamics. Each section is filled by its own network observer. onCreateView attaches
 * the Tangram supports, loads the initial template and starts locating the device. A location fix,
 * a city chosen elsewhere, a pull-to-refresh or a sex filter picked in the header all reset shared
 * state and re-issue requests. The shared state is the city name sent with banner and rank
 * requests, the nearby page cursor and the sex filter. EventBus registration in onCreate is paired
 * with unregistration in onDestroy.
 */
package com.live.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.Banner;
import com.live.bean.BaseResponse;
import com.live.bean.Dynamic;
import com.live.bean.FocusSomeDynamic;
import com.live.bean.ReleaseTypeEnum;
import com.live.bean.ResponsePage;
import com.live.bean.SearchBean;
import com.live.bean.SexEnum;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoSimple;
import com.live.bean.WebUrl;
import com.live.http.ErrCode;
import com.live.http.HttpMethods;
import com.live.json.HomeDynamicJson;
import com.live.rongyun.ConversationUtils;
import com.live.rongyun.ReUserInfo;
import com.live.utils.MapLocationSingleton;
import com.live.utils.SharePreferencesUtil;
import com.live.view.FloatActionBtn;
import com.live.view.HomeLoveOpenHeaderView;
import com.live.view.HomeLoveOpenItemView;
import com.live.view.HomeLoveRankHearderView;
import com.live.view.HomeLoveRankItemView;
import com.live.view.SimpleImgView;
import com.tbruyelle.rxpermissions2.RxPermissions;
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
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on the base list fragment for the Tangram engine, setData, refresh handling and the
 * loading dialog.
 */
public class HomeDynamicFragment extends BaseListFragment {
    private Handler mHandler = new Handler();
    /**
     * Stays null until the header reports a sex choice; the value is passed unchanged into every
     * nearby-dynamics request.
     */
    private SexEnum mSelectCheckSex = null;
    /**
     * Created in onCreateView; the card ids and JSON builders used by every card update come from
     * this object.
     */
    private HomeDynamicJson mHomeDynamicJson;
    /**
     * Becomes true only once onCreateView has finished wiring the page.
     */
    private boolean isInitView = false;
    // GPS 检测框
    private AlertDialog mGpsOpenDialog;
    /**
     * onActivityResult matches this code to re-check location providers when the user returns from
     * the system location settings.
     */
    private static final int REQUEST_CODE_LOCATION_SETTINGS = 10001;
    // 运行时检查权限
    private static final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private long mBannerTestStartTime = 0;
    private long mRankTestStartTime = 0;
    private long mNearbyTestStartTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering here lets the @Subscribe handlers below receive city-selection and release
        // events even before the view exists.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateView() {
        // The bus, load and click supports are attached before setData, so cards from the initial
        // template can reach the loaders and the click handler.
        registerBusSupport();
        addCardLoadSupport(mCardLoadSupport);
        addSimpleClickSupport(mCellClickListener);
        mHomeDynamicJson = new HomeDynamicJson();
        setData(mHomeDynamicJson.testData());
        // Clearing the fix makes startGps below locate again whenever the view is rebuilt.
        mAMapLocation = null;
        // Nulling both page fields makes the rank and nearby requests start again from their first
        // page; the banner request has no paging.
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 刷新首页数据
                getHomeCover();
                mRankUserPage = null;
                getRankUserData();
                mNearbyDynamicPage = null;
                getNearbyDynamicData();
            }
        });
        // Marks setup as complete before location is started.
        isInitView = true;
        //此时预加载定位
        startGps();
    }

    /**
     * Runs only while no fix is held. If neither the GPS nor the network provider is enabled, the
     * user is prompted to enable one; otherwise the location client starts. Because isGPSOpen
     * reports true while detached, a detached fragment goes straight to startLocation.
     */
    private void startGps() {
        if (mAMapLocation == null) {
            if (!isGPSOpen()) {
                showGpsDialog();
            } else {
                startLocation();
            }
        }
    }

    /**
     * Maps each cell type string to its view class. The open-love item is registered under a
     * literal string, and the click handler and its parameter key use that same literal.
     */
    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        builder.registerCell(SimpleImgView.TAG, SimpleImgView.class); // 注册广告banner
        builder.registerCell(HomeLoveRankHearderView.TAG, HomeLoveRankHearderView.class);
        builder.registerCell(HomeLoveRankItemView.TAG, HomeLoveRankItemView.class);
        builder.registerCell(HomeLoveOpenHeaderView.TAG, HomeLoveOpenHeaderView.class);
        builder.registerCell("HomeLoveOpenItemView", HomeLoveOpenItemView.class);
        builder.registerCell(FloatActionBtn.TAG, FloatActionBtn.class);
    }

    /**
     * Routes a click by the cell's type string. Each cell carries its model as a JSON string
     * parameter, which is parsed with Gson before any navigation; a null cell or an unparsable
     * model does nothing.
     */
    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {

        @Override
        public void onClick(View targetView, BaseCell cell, int eventType) {
            super.onClick(targetView, cell, eventType);
            if (cell == null) return;
            if ("HomeLoveOpenItemView".equals(cell.stringType)) {
                // For this cell the parameter key is the same as its type name.
                String itemJson = cell.optStringParam("HomeLoveOpenItemView");
                Dynamic dynamic = new Gson().fromJson(itemJson, Dynamic.class);
                if (dynamic != null) {
                    SwitchFragmentActivity.goToDynamicDetailFragment(getActivity(), dynamic.getId());
                }
            } else if (HomeLoveRankItemView.TAG.equals(cell.stringType)) {
                String itemUserJson = cell.optStringParam(HomeLoveRankItemView.TAG);
                UserInfo userInfo = new Gson().fromJson(itemUserJson, UserInfo.class);
                // On a rank item, the avatar opens the profile with only the user id and role, and
                // the greeting button starts a chat after the permission check.
                if (targetView != null && userInfo != null) {
                    int id = targetView.getId();
                    if (id == R.id.circle_img) {
                        UserInfoSimple userInfoSimple = new UserInfoSimple();
                        userInfoSimple.setUser_id(userInfo.getUser_id());
                        userInfoSimple.setRole(userInfo.getRole());
                        SwitchFragmentActivity.goToUserInfoDetailFragment(getContext(), userInfoSimple);
                    } else if (id == R.id.say_hello_tv) {
                        startChat(userInfo);
                    }
                }
            } else if (HomeLoveRankHearderView.TAG.equals(cell.stringType)) {
                // The URL is fetched first; mWebUrlObserver opens it once the response arrives.
                getIWantToShowUrl();
            } else if (FloatActionBtn.TAG.equals(cell.stringType)) {
                SwitchFragmentActivity.goToDynamicReleaseFragmentFragment(getContext());
            } else if (SimpleImgView.TAG.equals(cell.stringType)) {
                // Banner cells store their JSON under the Banner class's simple name, not under
                // the view tag.
                String itemBannerJson = cell.optStringParam(Banner.class.getSimpleName());
                Banner banner = new Gson().fromJson(itemBannerJson, Banner.class);
                if (targetView != null && banner != null) {
                    String url = banner.getShow_url();
                    if (!TextUtils.isEmpty(url)) {
                        SwitchFragmentActivity.goToWebFragment(getContext(), "详情", url);
                    }
                }
            }
        }
    };
    /**
     * Holds the callback from the most recent page load so the asynchronous nearby observer can
     * later finish or fail that load.
     */
    private AsyncPageLoader.LoadedCallback mLoadedCallback;
    /**
     * The plain loader fetches all three sections at once. The page loader fetches the banner and
     * rank list only for page 1, and for every page it fetches more nearby dynamics while pages
     * remain.
     */
    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback callback) {
            getHomeCover();
            getRankUserData();
            getNearbyDynamicData();
        }
    }, new AsyncPageLoader() {
        @Override
        public void loadData(int page, Card card, final LoadedCallback callback) {
            // A first-page load also refreshes the sections that have no paging.
            if (page == 1) {
                getHomeCover();
                getRankUserData();
            }
            mLoadedCallback = callback;
            // With no page held yet, the first page is requested. Otherwise the total is compared
            // with the current page; for example, with all_page 3 and curr_page 3 the load
            // finishes with no more pages.
            if (mNearbyDynamicPage != null) {
                if (mNearbyDynamicPage.getAll_page() > mNearbyDynamicPage.getCurr_page()) {
                    getNearbyDynamicData();
                } else {
                    callback.finish(false);
                }
            } else {
                getNearbyDynamicData();
            }
        }
    });
    /**
     * Last rank page received; it is cleared before each rank reload and on a failed query.
     */
    private ResponsePage<UserInfo> mRankUserPage;
    /**
     * Page size for each nearby-dynamics request.
     */
    private static final int loadPage_num = 10;
    /**
     * City sent with the banner and rank requests. It is null until a location fix arrives or a
     * city is chosen.
     */
    private String mCityName;

    /**
     * Only a released item of type DYNAMIC triggers a reload; the cursor is reset so page 1 is
     * fetched and the card is rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAttentionList(final FocusSomeDynamic focusSomeDynamic) {
        if (focusSomeDynamic != null) {
            if (focusSomeDynamic.typeEnum == ReleaseTypeEnum.DYNAMIC) {
                //刷新接口
                mNearbyDynamicPage = null;
                getNearbyDynamicData();
            }
        }
    }

    /**
     * 处理控制器界面跳转过来的结果
     *
     * @param searchBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleInputWord(SearchBean searchBean) {
        // Handles only results tagged by ChooseAddressFragment. An id of "-1" falls back to the
        // city held in MapLocationSingleton; otherwise the name from the search result is used in
        // the first branch. In every branch the rank page is reset before the reload, and the
        // banner is refreshed afterwards.
        if (searchBean != null) {
            if (ChooseAddressFragment.TAG.equals(searchBean.getType())) {
                if (!"-1".equals(searchBean.getId())) {
                    if (mAMapLocation == null || !mAMapLocation.getCity().equals(searchBean)) {
                        mRankUserPage = null;
                        mCityName = searchBean.getName();
                        getRankUserData();
                    } else {
                        mRankUserPage = null;
                        mCityName = MapLocationSingleton.getInstance().getSelectCity();
                        getRankUserData();
                    }
                } else {
                    mRankUserPage = null;
                    mCityName = MapLocationSingleton.getInstance().getSelectCity();
                    getRankUserData();
                }
                Log.e("选择城市", mCityName);
                getHomeCover();
            }
        }
    }

    @Override
    public void onDestroy() {
        // 处理卡片监听
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Removing the header handler from Tangram's bus stops it from calling into this fragment
        // after it is destroyed.
        unRegisterBusSupport();
        // The client is stopped and destroyed, then nulled, so any later startLocation builds a
        // new one.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * 获取首页封面
     */
    private void getHomeCover() {
        // The banner request always passes 1 as its second argument, along with the stored user id
        // and the current city.
        String user_id = SharePreferencesUtil.getUserId(getContext());
        HttpMethods.getInstance().getBanner(mBannerObserver, 1, user_id, mCityName);
    }

    /**
     * 链接网页
     */
    private void getIWantToShowUrl() {
        HttpMethods.getInstance().iWantToShow(mWebUrlObserver);
    }

    /**
     * Opens the returned page only when the response succeeded and the URL is non-empty; failures
     * and errors are dropped.
     */
    private Observer<BaseResponse<WebUrl>> mWebUrlObserver = new Observer<BaseResponse<WebUrl>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<WebUrl> webUrlBaseResponse) {
            if (webUrlBaseResponse != null) {
                if (webUrlBaseResponse.resultSuccess()) {
                    WebUrl webUrl = webUrlBaseResponse.getData();
                    if (webUrl != null) {
                        String url = webUrl.getShow_url();
                        if (!TextUtils.isEmpty(url)) {
                            SwitchFragmentActivity.goToWebFragment(getContext(), "我要展示", url);
                        }
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Skipped silently when detached or when no user id is stored; the rank request always asks
     * for page 1 for the current city.
     */
    private void getRankUserData() {
        // 获取排名用户
        if (getContext() != null) {
            String user_id = SharePreferencesUtil.getUserId(getContext());
            if (!TextUtils.isEmpty(user_id)) {
                HttpMethods.getInstance().homeXRank(mRankUserObserver, user_id, 1, mCityName);
            }
        }
    }

    /**
     * Picks the page from the cursor. A null cursor shows the loading dialog and asks for page 1.
     * Otherwise it asks for now_page + 1 while pages remain; for example, all_page 4 with now_page
     * 2 requests page 3. On the last page nothing is sent.
     */
    private void getNearbyDynamicData() {
        //获取附近动态
        if (getContext() != null) {
            String user_id = SharePreferencesUtil.getUserId(getContext());
            if (!TextUtils.isEmpty(user_id)) {
                if (mNearbyDynamicPage != null) {
                    if (mNearbyDynamicPage.getAll_page() > mNearbyDynamicPage.getNow_page()) {
                        int nextPage = mNearbyDynamicPage.getNow_page() + 1;
                        HttpMethods.getInstance().homeNearbyDynamic(mNearbyDynamicObserver, user_id, nextPage, loadPage_num, mSelectCheckSex);
                    }
                } else {
                    showLoadingDialog();
                    HttpMethods.getInstance().homeNearbyDynamic(mNearbyDynamicObserver, user_id, 1, loadPage_num, mSelectCheckSex);
                }
            }
        }
    }

    /**
     * A successful list rebuilds the banner card. A FAIL code clears it by passing an empty list.
     * Other codes and errors leave the card as it is.
     */
    private Observer<BaseResponse<List<Banner>>> mBannerObserver = new Observer<BaseResponse<List<Banner>>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<List<Banner>> listBaseResponse) {
            if (listBaseResponse != null) {
                if (listBaseResponse.resultSuccess()) {
                    List<Banner> banners = listBaseResponse.getData();
                    if (banners != null) {
                        handleBanner(banners);
                    }
                } else if (ErrCode.FAIL.equals(listBaseResponse.getCode())) {
                    handleBanner(new ArrayList<Banner>());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * 刷新banner卡片，returnCode为300时传入空列表
     * @param banners
     */
    private void handleBanner(List<Banner> banners) {
        // Needs both the engine and the banner card. The generated JSON is parsed into a temporary
        // card whose cells replace every cell of the real card.
        TangramEngine tangramEngine = getTangramEngine();
        if (tangramEngine != null) {
            Card card = tangramEngine.findCardById(mHomeDynamicJson.BANNER_ID);
            if (card != null && banners != null) {
                Card cellCard = tangramEngine.parseSingleData(mHomeDynamicJson.handleBannersJson(banners, false));
                card.removeAllCells();
                card.addCells(cellCard.getCells());
                card.notifyDataChange();
            }
        }
    }

    /**
     * On success the page is stored, the list redrawn and the users cached in Realm. A FAIL code
     * clears the page and redraws with an empty list. Both error and completion end the refresh
     * indicator.
     */
    private Observer<BaseResponse<ResponsePage<UserInfo>>> mRankUserObserver = new Observer<BaseResponse<ResponsePage<UserInfo>>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<ResponsePage<UserInfo>> response) {
            if (response != null) {
                if (response.resultSuccess()) {
                    ResponsePage<UserInfo> userInfoResponsePage = response.getData();
                    if (userInfoResponsePage != null) {
                        mRankUserPage = userInfoResponsePage;
                        List<UserInfo> mRankUserList = userInfoResponsePage.getData();
                        updateRankUserList(mRankUserList);
                        saveToRealm(mRankUserList);
                    }
                } else if (ErrCode.FAIL.equals(response.getCode())) {
                    Log.e("排名", "查询不到数据");
                    mRankUserPage = null;
                    updateRankUserList(new ArrayList<UserInfo>());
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
     * Converts the server's sex tag to a SexEnum and writes its name into the header cell's
     * "title" extra. Any exception, for example no header cell, is printed and swallowed.
     */
    private void updateViewSexTag(int view_sex_tag) {
        SexEnum sexEnum = SexEnum.getSexEnum(view_sex_tag);
        TangramEngine tangramEngine = getTangramEngine();
        if (tangramEngine != null) {
            try {
                BaseCell cell = tangramEngine.findCellById(HomeLoveOpenHeaderView.TAG);
                if (cell != null) {
                    cell.extras.put("title", sexEnum.getName());
                    tangramEngine.update(cell);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Paging cursor for nearby dynamics. Null means the next load requests page 1 and the card is
     * cleared before new cells are added.
     */
    private ResponsePage<Dynamic> mNearbyDynamicPage;

    /**
     * On success the header title is updated from the sex tag, the page is stored, the pending
     * load callback is told whether more pages exist, and the new items are added to the card.
     */
    private Observer<BaseResponse<ResponsePage<Dynamic>>> mNearbyDynamicObserver = new Observer<BaseResponse<ResponsePage<Dynamic>>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<ResponsePage<Dynamic>> response) {
            if (response != null) {
                if (response.resultSuccess()) {
                    ResponsePage<Dynamic> userInfoResponsePage = response.getData();
                    if (userInfoResponsePage != null) {
                        int view_sex_tag = userInfoResponsePage.getViewSexTag();
                        updateViewSexTag(view_sex_tag);
                        // Must be stored before updateNearbyDynamicList, which reads its page
                        // number to decide whether to clear the card.
                        mNearbyDynamicPage = userInfoResponsePage;
                        if (mLoadedCallback != null) {
                            // For example, all_page 5 with now_page 2 passes true, so Tangram may
                            // request another page.
                            mLoadedCallback.finish(mNearbyDynamicPage.getAll_page() > mNearbyDynamicPage.getNow_page());
                        }
                        List<Dynamic> nearbyDynamicList = userInfoResponsePage.getData();
                        updateNearbyDynamicList(nearbyDynamicList);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.e("首页", "onError : " + e.getMessage());
            dismissRefreshing();
            // Reports the failure to the stored page callback and ends the refresh indicator.
            if (mLoadedCallback != null) mLoadedCallback.fail(true);
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    };

    /**
     * Clears the card only when the stored page is page 1, so later pages are appended after
     * existing cells.
     */
    private void updateNearbyDynamicList(List<Dynamic> nearbyDynamicList) {
        TangramEngine tangramEngine = getTangramEngine();
        if (tangramEngine != null) {
            Card card = tangramEngine.findCardById(mHomeDynamicJson.NEARBY_DYNAMIC_LAYOUT_ID);
            if (card != null) {
                if (mNearbyDynamicPage != null) {
                    if (mNearbyDynamicPage.getNow_page() == 1) {
                        card.removeAllCells();
                    }
                }
                Card cellCard = (Card) tangramEngine.parseSingleData(mHomeDynamicJson.handleOpenLoveJson(nearbyDynamicList));
                card.addCells(cellCard.getCells());
                card.notifyDataChange();
            }
        }
    }

    /**
     * A null list is ignored; any other list, even an empty one, replaces every cell of the rank
     * card.
     */
    private void updateRankUserList(List<UserInfo> nearbyDynamicList) {
        if (nearbyDynamicList == null) return;
        TangramEngine tangramEngine = getTangramEngine();
        if (tangramEngine != null) {
            Card card = tangramEngine.findCardById(mHomeDynamicJson.RANK_TOP_LAYOUT_ID);
            if (card != null) {
                card.removeAllCells();
                Card cellCard = (Card) tangramEngine.parseSingleData(mHomeDynamicJson.handleLoveRankJson(nearbyDynamicList));
                card.addCells(cellCard.getCells());
                card.notifyDataChange();
            }
        }
    }

    /**
     * Subscribes the header handler to Tangram's bus; this does nothing if the engine does not yet
     * exist.
     */
    private void registerBusSupport() {
        if (getTangramEngine() != null) {
            BusSupport busSupport = getTangramEngine().getService(BusSupport.class);
            if (busSupport != null) {
                busSupport.register(onItemSelected);
            }
        }
    }

    private void unRegisterBusSupport() {
        if (getTangramEngine() != null) {
            BusSupport busSupport = getTangramEngine().getService(BusSupport.class);
            if (busSupport != null) {
                busSupport.unregister(onItemSelected);
            }
        }
    }

    // 监听头部性别筛选切换事件
    private EventHandlerWrapper onItemSelected = BusSupport.wrapEventHandler(HomeLoveOpenHeaderView.TAG, HomeLoveOpenHeaderView.TAG, this, "OnItemSelected");

    /**
     * Invoked through the bus wrapper by its method name "OnItemSelected", so renaming it breaks
     * the header filter. An empty "type" is ignored and a non-numeric one is printed. A valid
     * value sets the filter, resets the cursor and reloads page 1.
     */
    public void OnItemSelected(Event event) {
        if (event != null) {
            ArrayMap<String, String> extras = event.args;
            if (extras != null) {
                String type = extras.get("type");
                if (TextUtils.isEmpty(type)) return;
                try {
                    mSelectCheckSex = SexEnum.getSexEnum(Integer.parseInt(type));
                    mNearbyDynamicPage = null;
                    getNearbyDynamicData();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * On API 23 and above every basic permission is requested first, and the chat opens only when
     * the combined result is granted. For a relationship-child user the conversation targets the
     * pid and p_nick instead of the user's own id and nick.
     */
    private void startChat(final UserInfo userInfo) {
        if (Build.VERSION.SDK_INT >= 23) {
            new RxPermissions(this).request(BASIC_PERMISSIONS)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean isGranted) throws Exception {
                            if (isGranted) {
                                if (userInfo.userIsRelationShipChild()) {
                                    ConversationUtils.startConversation(userInfo.getPid(), userInfo.getP_nick());
                                } else {
                                    ConversationUtils.startConversation(userInfo.getUser_id(), userInfo.getNick());
                                }
                            }
                        }
                    });
        } else {
            if (userInfo.userIsRelationShipChild()) {
                ConversationUtils.startConversation(userInfo.getPid(), userInfo.getP_nick());
            } else {
                ConversationUtils.startConversation(userInfo.getUser_id(), userInfo.getNick());
            }
        }
    }

    /**
     * Copies each user's id, nick and head image into a ReUserInfo and writes the batch in one
     * Realm transaction on a new thread. The Realm instance is opened and closed on that thread.
     * Null or empty lists are skipped.
     */
    private void saveToRealm(List<UserInfo> nearbyDynamicList) {
        if (nearbyDynamicList != null && nearbyDynamicList.size() > 0) {
            final List array = new ArrayList();
            for (UserInfo userInfo : nearbyDynamicList) {
                ReUserInfo info = new ReUserInfo();
                info.setUserId(userInfo.getUser_id());
                info.setNick(userInfo.getNick());
                info.setPortraitUri(userInfo.getHead());
                array.add(info);
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Realm realm = Realm.getDefaultInstance();
                    try {
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(array);
                        realm.commitTransaction();
                    } finally {
                        realm.close();
                    }
                }
            }).start();
        }
    }

    /**
     * 请求动态权限
     */
    private void requestAppPermissions() {
        // Below Android M nothing is requested. A grant restarts location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                // 重新开启定位功能
                                startLocation();
                            } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                // 再次请求定位权限, until the user refuses it for good
                                requestAppPermissions();
                            }
                        }
                    });
        }
    }

    /**
     * Synchronized because it is reached from the UI, permission results and settings results.
     * Without a fix it lazily creates the client, stops a running one so the new option and
     * listener take effect, then starts it. With a fix it only stops the client.
     */
    private synchronized void startLocation() {
        if (mAMapLocation == null) {
            if (mLocationClient == null) {
                mLocationClient = new AMapLocationClient(getContext());
            }
            if (mLocationClient.isStarted()) {
                mLocationClient.stopLocation();
            }
            mLocationClient.setLocationOption(getDefaultOption());
            mLocationClient.setLocationListener(locationListener);
            mLocationClient.startLocation();
        } else {
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
            }
        }
    }

    /**
     * Last successful fix. While it is set, startGps and startLocation do not relocate.
     */
    private AMapLocation mAMapLocation;
    private AMapLocationClient mLocationClient;
    /**
     * Error code 0 is success: updates stop, the fix is stored, the location and its city are
     * published to MapLocationSingleton, and the page reloads for that city. Error codes without a
     * branch here are ignored.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    Log.e("onLocationChanged", "定位成功");
                    if (mLocationClient != null) {
                        mLocationClient.stopLocation();
                    }
                    mAMapLocation = location;
                    MapLocationSingleton.getInstance().setLocation(location);
                    MapLocationSingleton.getInstance().setSelectCity(location.getCity());
                    handleBDLocation(location);
                } else if (location.getErrorCode() == 12) {
                    // 缺少权限
                    Log.e("onLocationChanged", "缺少权限");
                    if (mLocationClient != null) {
                        mLocationClient.stopLocation();
                    }
                    // A denial asks again until it is for good. A grant restarts location.
                    requestAppPermissions();
                } else if (location.getErrorCode() == 13) {
                    if (mLocationClient != null) {
                        mLocationClient.stopLocation();
                    }
                    // gps被关闭
                    Log.e("onLocationChanged", "打开GPS");
                    showGpsDialog();
                }
            }
        }
    };

    /**
     * Continuous high-accuracy mode with GPS first and addresses enabled. The success path stops
     * the client after the first good fix, so the interval matters only until then.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // 可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setGpsFirst(true);
        // Network timeout of 30000 ms, which is 30 seconds.
        mOption.setHttpTimeOut(30000);
        // 可选，设置定位间隔
        mOption.setInterval(3000);
        // 可选，设置是否返回逆地理地址信息。默认是true
        mOption.setNeedAddress(true);
        // 可选，设置是否单次定位。默认是false
        mOption.setOnceLocation(false);
        // 可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        mOption.setOnceLocationLatest(false);
        // 可选，设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        // 可选，设置是否使用传感器。默认是false
        mOption.setSensorEnable(false);
        // 可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setWifiScan(true);
        //开启缓存
        mOption.setLocationCacheEnable(true);
        return mOption;
    }

    /**
     * Saves province and city to preferences and makes the city the request city. It then posts
     * the fix on EventBus for other subscribers and reloads rank, banner and nearby from page 1.
     */
    private void handleBDLocation(AMapLocation location) {
        if (location == null) return;
        SharePreferencesUtil.saveLocalProvince(getContext(), location.getProvince());
        SharePreferencesUtil.saveLocalCity(getContext(), location.getCity());
        mCityName = location.getCity();
        mRankUserPage = null;
        EventBus.getDefault().post(location);
        getRankUserData();
        getHomeCover();
        mNearbyDynamicPage = null;
        getNearbyDynamicData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-checks the providers after the settings screen; if they are still off the dialog
        // appears again, and this repeats until the user chooses to ignore it.
        if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
            // 重新检测
            if (isGPSOpen()) {
                startLocation();
            } else {
                showGpsDialog();
            }
        }
    }

    /**
     * True when either the GPS or the network provider is enabled. It also returns true while
     * detached, so callers never show the dialog without an activity.
     */
    private boolean isGPSOpen() {
        if (getActivity() != null) {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            // 判断GPS或网络定位是否开启
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                return true;
            }
            return false;
        } else {
            return true;
        }
    }

    private void initOpenGpsDialog() {
        // The dialog is built once and reused. The positive button opens the system location
        // settings for a result under REQUEST_CODE_LOCATION_SETTINGS; the negative button only
        // dismisses it.
        mGpsOpenDialog = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                .setMessage("请设置里面打开GPS定位")
                .setPositiveButton("打开GPS", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, REQUEST_CODE_LOCATION_SETTINGS);
                    }
                })
                .setNegativeButton("忽略", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create();
    }

    /**
     * Creates the dialog on first use and never shows it twice at the same time.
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
}
