/*
 * Builds a Tangram list page of certified dating users in the selected city, topped by an intro
 * cover cell and a rotating banner of unread notifications. The page starts from the JSON that
 * DatingUserCertJson supplies. Each server response is turned back into Tangram JSON, and the
 * cells of the card found by id are replaced or appended. mResponsePage holds the paging state:
 * null means start again from page 1, and otherwise the next page is requested. Loads start on
 * create, pull-to-refresh, card loading and city-change events from EventBus, and every request
 * subscription is gathered in mRequestDisposables so onDestroy can drop them.
 */
package com.live.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.google.gson.Gson;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.EmptyData;
import com.live.bean.ResponsePage;
import com.live.bean.SearchBean;
import com.live.bean.UserInfoSimple;
import com.live.bean.UserNearby;
import com.live.bean.WebUrl;
import com.live.http.ErrCode;
import com.live.http.HttpMethods;
import com.live.json.DatingUserCertJson;
import com.live.rongyun.ReUserInfo;
import com.live.utils.MapLocationSingleton;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;
import com.live.view.DatingUserAuthCoverView;
import com.live.view.DatingUserCertItemView;
import com.live.view.DatingUserCertMsgViewPagerView;
import com.live.view.EmptyDataView;
import com.live.view.TemplateTvHeaderView;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;
import com.tmall.wireless.tangram.support.async.AsyncLoader;
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;
import com.tmall.wireless.tangram.support.async.CardLoadSupport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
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
import org.json.JSONObject;

public class DatingUserCertFragment extends BaseListFragment {

    /**
     * Delays the notification requests; onDestroy removes its pending callbacks so a queued
     * request cannot fire after the fragment is gone.
     */
    private Handler mHandler = new Handler();
    //请求disposable
    private CompositeDisposable mRequestDisposables = new CompositeDisposable();

    /**
     * Rules page URL cached after the first successful fetch, so later clicks on the empty view
     * open it without a new request.
     */
    private String mMarryRuleUrl;
    //网络状态监听disposable
    private Disposable mNetWorkDisposable;
    //页面json数据
    private DatingUserCertJson mDatingUserCertJson;
    //userId
    private String mUserId;
    //分页模型
    private ResponsePage<UserNearby> mResponsePage;
    //加载回调
    private AsyncPageLoader.LoadedCallback mLoadedCallback;
    //存储城市名称
    private String mCityName;

    /**
     * The initial JSON is set before the click and card-load supports are attached. mUserId is
     * read before the first loads because both request methods do nothing while it is empty.
     */
    @Override
    public void onCreateView() {
        mDatingUserCertJson = new DatingUserCertJson();
        setData(mDatingUserCertJson.getData());
        //userId
        if (getContext() != null)
            mUserId = SharePreferencesUtil.getUserId(getContext());
        //Cell点击监听
        addSimpleClickSupport(mCellClickListener);
        //卡片监听
        addCardLoadSupport(mCardLoadSupport);
        //加载同城已认证用户列表
        getHttpIdentifyUser();
        //加载更多未读系统消息
        getHttpIdentifyMsg();

        //手动下拉刷新，重新加载数据
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Clearing mResponsePage makes getHttpIdentifyUser request page 1 with a loading
            // dialog, and makes updateIdentifyUserList wipe the card instead of appending, because
            // the new page reports curr_page 1.
            @Override
            public void onRefresh() {
                //置空已有数据，重新加载
                mResponsePage = null;
                //加载同城已认证用户列表
                getHttpIdentifyUser();
                //加载更多未读系统消息
                getHttpIdentifyMsg();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so city-choice events arrive only while
        // the fragment exists.
        EventBus.getDefault().register(this);
        //获取城市
        mCityName = MapLocationSingleton.getInstance().getSelectCity();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // A null token removes every pending delayed notification request.
        mHandler.removeCallbacksAndMessages(null);
        // Disposes the live request subscriptions so their observers stop touching the list after
        // destruction.
        mRequestDisposables.clear();
        super.onDestroy();
    }

    //选择地址
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleInputWord(SearchBean searchBean) {
        // Only events tagged with ChooseAddressFragment.TAG are handled. Id "-1" means go back to
        // the city kept by MapLocationSingleton, and any other id carries the chosen city in its
        // name. A reload happens only when the city really changes: with mCityName "A" and a
        // chosen name "B", paging resets, mCityName becomes "B" and page 1 is requested. Choosing
        // "A" again does nothing.
        if (searchBean != null) {
            if (ChooseAddressFragment.TAG.equals(searchBean.getType())) {
                //重置数据
                if ("-1".equals(searchBean.getId())) {
                    //重置到自己的城市，如果城市有改变，请求数据
                    if (!mCityName.equals(MapLocationSingleton.getInstance().getSelectCity())) {
                        mResponsePage = null;
                        mCityName = MapLocationSingleton.getInstance().getSelectCity();
                        //加载同城已认证用户列表
                        getHttpIdentifyUser();
                    }
                } else {
                    //搜索其他城市，如果城市有改变，请求数据
                    if (!mCityName.equals(searchBean.getName())) {
                        mResponsePage = null;
                        mCityName = searchBean.getName();
                        //加载同城已认证用户列表
                        getHttpIdentifyUser();
                    }
                }
            }
        }
    }

    /**
     * These tags must match the stringType values in the page JSON, and the click handler below
     * dispatches on the same tags.
     */
    @Override
    public void registerCell(TangramBuilder.InnerBuilder innerBuilder) {
        //头部认证介绍view
        innerBuilder.registerCell(DatingUserAuthCoverView.TAG, DatingUserAuthCoverView.class);
        //消息通知banner图，转圈运行不断地
        innerBuilder.registerCell(DatingUserCertMsgViewPagerView.TAG, DatingUserCertMsgViewPagerView.class);
        //标题
        innerBuilder.registerCell(TemplateTvHeaderView.TAG, TemplateTvHeaderView.class);
        //认证用户item
        innerBuilder.registerCell(DatingUserCertItemView.TAG, DatingUserCertItemView.class);
        //无数据
        innerBuilder.registerCell(EmptyDataView.TAG, EmptyDataView.class);
    }


    /**
     * 网络状态监听
     */
    private void initNetWorkConnectionListener() {
        mNetWorkDisposable = ReactiveNetwork
                .observeNetworkConnectivity(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Connectivity>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Connectivity
                                                   connectivity) throws Exception {
                        if (connectivity != null && connectivity.available()) {
                            //加载同城已认证用户列表
                            getHttpIdentifyUser();
                            //加载更多未读系统消息
                            getHttpIdentifyMsg();
                        }
                    }
                });
    }

    /**
     * 取消网络状态监听
     */
    private void disNetDisposable() {
        if (mNetWorkDisposable != null)
            mNetWorkDisposable.dispose();
    }


    /**
     * 加载卡片监听
     */
    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback loadedCallback) {
            //加载同城已认证用户列表
            getHttpIdentifyUser();
            //加载更多未读系统消息
            getHttpIdentifyMsg();
        }
    }, new AsyncPageLoader() {
        @Override
        public void loadData(int page, Card card, LoadedCallback callback) {
            // Kept in a field because the response arrives asynchronously in
            // mIndentifyUserObserver, which finishes or fails this callback.
            mLoadedCallback = callback;
            //加载更多未读系统消息
            getHttpIdentifyMsg();

            // With all_page 3 and curr_page 3 nothing is requested and loading ends with no more
            // pages. With curr_page 1, getHttpIdentifyUser asks for page 2.
            if (mResponsePage != null) {
                //有数据，可能要显示加载更多的风火轮
                if (mResponsePage.getAll_page() > mResponsePage.getCurr_page()) {
                    //加载同城已认证用户列表
                    getHttpIdentifyUser();
                } else callback.finish(false);
            } else {
                //加载同城已认证用户列表
                getHttpIdentifyUser();
            }
        }
    });

    /**
     * 点击监听
     */
    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int type) {
            super.onClick(targetView, cell, type);

            // Dispatches on the cell's type tag, and each branch reads the parameters its view was
            // built with.
            if (cell != null) {
                if (DatingUserCertItemView.TAG.equals(cell.stringType)) {
                    //跳转到个人信息
                    if (cell.hasParam(DatingUserCertItemView.TAG)) {
                        // The item cell stores its user as JSON under its own tag; only the user
                        // id and role are passed on to the profile screen.
                        Gson gson = new Gson();
                        UserNearby info = gson.fromJson(cell.optStringParam(DatingUserCertItemView.TAG),
                                UserNearby.class);
                        if (info != null) {
                            UserInfoSimple userInfoSimple = new UserInfoSimple();
                            userInfoSimple.setUser_id(info.getUser_id());
                            userInfoSimple.setRole(info.getRole());

                            SwitchFragmentActivity.goToUserInfoDetailFragment(getContext(), userInfoSimple);
                        }
                    }
                } else if (DatingUserAuthCoverView.TAG.equals(cell.stringType)) {
                    //跳转到 约会用户认证-推荐点(申请认证)
                    if (cell.hasParam("num")) {
                        // "num" is the certified count that updateIdentifyNum writes into the
                        // cover cell. Navigation also needs the current user id, so nothing
                        // happens while mUserId is empty.
                        String mIdentifyNum = cell.optStringParam("num");

                        if (!TextUtils.isEmpty(mUserId)) {
                            UserInfoSimple userInfoSimple = new UserInfoSimple();
                            userInfoSimple.setUser_id(mUserId);

                            SwitchFragmentActivity.goToDatingUserCertificationFragment(getContext(), mIdentifyNum, userInfoSimple);
                        }
                    }
                } else if (EmptyDataView.TAG.equals(cell.stringType)) {
                    //空数据view
                    if (cell.hasParam(EmptyDataView.TAG)) {
                        String jsonStr = cell.optStringParam(EmptyDataView.TAG);
                        Gson gson = new Gson();

                        // Any parsable empty-data payload opens the marriage-level rules page.
                        EmptyData emptyData = gson.fromJson(jsonStr, EmptyData.class);
                        if (emptyData != null) {
                            getMarryRule();
                        }
                    }
                } else Log.e("标签", cell.stringType);
            }
        }
    };

    /**
     * 重新加载同城已认证用户列表,显示已认证数
     */
    private void getHttpIdentifyUser() {
        // Three cases. With no paging state it shows the loading dialog and requests page 1. With
        // more pages it requests curr_page + 1, for example page 3 when on page 2 of 5, without a
        // dialog. On the last page it sends no request. All requests use the current mCityName.
        if (!TextUtils.isEmpty(mUserId)) {
            if (mResponsePage != null) {
                if (mResponsePage.getAll_page() > mResponsePage.getCurr_page()) {
                    int mPage = mResponsePage.getCurr_page() + 1;
                    //获取列表
                    HttpMethods.getInstance().sameCityIdentifyUsr(mIndentifyUserObserver,
                            mUserId, mPage, mCityName);
                }
            } else {
                showLoadingDialog();

                //获取列表
                HttpMethods.getInstance().sameCityIdentifyUsr(mIndentifyUserObserver,
                        mUserId, 1, mCityName);
            }
        }
    }

    /**
     * 加载同城已认证用户列表 更多查看监听
     */
    private Observer<BaseResponse<ResponsePage<UserNearby>>> mIndentifyUserObserver = new Observer<BaseResponse<ResponsePage<UserNearby>>>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Collected so onDestroy can cancel in-flight list requests.
            mRequestDisposables.add(d);
        }

        @Override
        public void onNext(BaseResponse<ResponsePage<UserNearby>> response) {
            if (response != null) {
                final ResponsePage<UserNearby> pageInfo = response.getData();

                //已认证个数，认证完成view显示为认证信息界面
                if (pageInfo != null) {
                    // The cover count and certified flag update whenever data is present, even if
                    // the result code is not a success.
                    updateIdentifyNum(pageInfo, pageInfo.userIsIdentify());
                }

                if (response.resultSuccess()) {
                    //同城已认证用户列表
                    if (pageInfo != null) {
                        // Stored before updateIdentifyUserList runs, because that method reads
                        // curr_page to choose between clearing and appending.
                        mResponsePage = pageInfo;

                        // Reports whether more pages remain: page 2 of 3 gives true, page 3 of 3
                        // gives false.
                        if (mLoadedCallback != null)
                            mLoadedCallback.finish(mResponsePage.getAll_page() > mResponsePage.getCurr_page());

                        final List<UserNearby> mIndentifyList = pageInfo.getData();
                        //列表数据更新界面
                        updateIdentifyUserList(mIndentifyList);
                        //存储到Realm，更新用户头像图片链接、名称显示
                        saveToRealm(mIndentifyList);
                    }
                } else {
                    // ErrCode.FAIL means the user may not view the list, so the list card is
                    // replaced with an explanatory empty view. Other failures only mark the page
                    // load as failed.
                    if (ErrCode.FAIL.equals(response.getCode())) {
                        //没有权限查看
                        noPermissionToViewData(response.getMessage());
                    } else if (mLoadedCallback != null) {
                        mLoadedCallback.fail(true);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Both the error and completion paths end the pull-to-refresh indicator.
            dismissRefreshing();
            if (mLoadedCallback != null)
                mLoadedCallback.fail(true);
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    };

    //没有权限查看时，显示空数据的view
    private void noPermissionToViewData(String mMessgaeInfo) {
        // Falls back to a fixed message when the server sends none.
        if (TextUtils.isEmpty(mMessgaeInfo))
            mMessgaeInfo = "当前用户还没达到婚恋级别，无法查看红娘榜";

        //空数据view
        EmptyData emptyData = new EmptyData(R.mipmap.bg_auth_ing, mMessgaeInfo);
        if (mDatingUserCertJson != null) {
            JSONObject obj = mDatingUserCertJson.handleEmptyDataViewJson(emptyData);
            if (obj != null) {
                TangramEngine tangramEngine = getTangramEngine();
                if (tangramEngine != null) {
                    // The empty-view JSON is parsed into a temporary card only to get its cells,
                    // which then replace everything in the user list card found by
                    // mIdentifyListId.
                    Card toChangeCard = tangramEngine.parseSingleData(obj);
                    //认证用户列表卡片
                    Card card = tangramEngine.findCardById(mDatingUserCertJson.mIdentifyListId);
                    if (card != null) {
                        card.removeAllCells();
                        card.addCells(toChangeCard.getCells());
                        //数据刷新
                        card.notifyDataChange();
                    }
                }
            }
        }
    }

    /**
     * 列表数据更新界面
     *
     * @param mIndentifyList 认证用户列表
     */
    private void updateIdentifyUserList(List<UserNearby> mIndentifyList) {
        // A null list leaves the card untouched. The new items are parsed into a temporary card
        // and their cells are moved into the list card.
        if (mIndentifyList != null) {
            TangramEngine tangramEngine = getTangramEngine();
            if (tangramEngine != null) {
                Card card = tangramEngine.findCardById(mDatingUserCertJson.mIdentifyListId);
                Card toChangeCard = tangramEngine.parseSingleData(
                        mDatingUserCertJson.handleNearbyItemJson(mIndentifyList));

                if (card != null) {
                    if (mResponsePage != null) {
                        //第一页时移除原始数据，再重新添加
                        if (mResponsePage.getCurr_page() <= 1)
                            card.removeAllCells();

                        card.addCells(toChangeCard.getCells());
                        //数据刷新
                        card.notifyDataChange();
                    }
                }
            }
        }
    }

    /**
     * 数据存储到Realm,更新用户头像和名称显示
     *
     * @param mList 列表
     */
    private void saveToRealm(List<UserNearby> mList) {
        // An empty or null list writes nothing. Each user becomes a ReUserInfo holding id, display
        // name and portrait URL, with the nickname used when set and the name otherwise.
        if (mList != null && mList.size() > 0) {
            final List<ReUserInfo> array = new ArrayList<>();

            for (UserNearby entity : mList) {
                //用户信息，昵称为空时使用名称
                final ReUserInfo reUser = new ReUserInfo();
                reUser.setUserId(entity.getUser_id());

                if (!TextUtils.isEmpty(entity.getNick()))
                    reUser.setNick(entity.getNick());
                else reUser.setNick(entity.getName());

                reUser.setPortraitUri(entity.getHead());
                array.add(reUser);
            }

            // Written on a fresh background thread with its own Realm instance, opened and closed
            // on that same thread as Realm instances require. copyToRealmOrUpdate overwrites rows
            // that share a primary key, so repeated pages refresh cached users rather than
            // duplicating them.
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
     * 已认证数显示
     *
     * @param mResponPage 分页模型
     * @param isIdentified 是否认证
     */
    private void updateIdentifyNum(ResponsePage<UserNearby> mResponPage, boolean isIdentified) {
        // Puts the certified count and the user's own certified state into the cover cell's extras
        // and asks the engine to re-render it. The click handler later reads "num" from the same
        // extras.
        TangramEngine tangramEngine = getTangramEngine();

        if (tangramEngine != null) {
            //头部认证介绍view
            BaseCell cell = tangramEngine.findCellById(mDatingUserCertJson.AUTH_COVER_LAYOUT);
            try {
                cell.extras.put("num", mResponPage.getIdentify_num());
                cell.extras.put("isCertified", isIdentified);
                //数据刷新
                tangramEngine.update(cell);
            } catch (JSONException e) {

            }
        }
    }

    /**
     * 加载更多未读系统消息
     */
    private void getHttpIdentifyMsg() {
        // Each call schedules a separate request 500 ms later. Several triggers in quick
        // succession, such as create plus card loading, each send their own request.
        if (!TextUtils.isEmpty(mUserId)) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    HttpMethods.getInstance().nearIdentifyUserNotify(mIndentifyMsgObserver, mUserId);
                }
            }, 500);
        }
    }

    //加载更多未读消息监听
    private Observer<BaseResponse<List<UserNearby>>> mIndentifyMsgObserver = new Observer<BaseResponse<List<UserNearby>>>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Collected so onDestroy can cancel in-flight notification requests.
            mRequestDisposables.add(d);
        }

        @Override
        public void onNext(BaseResponse<List<UserNearby>> baseResponse) {
            if (baseResponse != null) {
                // Failed results and null data leave the banner as it was.
                if (baseResponse.resultSuccess()) {
                    final List<UserNearby> mList = baseResponse.getData();
                    //未读消息信息列表
                    if (mList != null) {
                        updateNotifyMsg(mList);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Also ends the refresh indicator, since a refresh starts this request alongside the
            // list request.
            dismissRefreshing();
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    };

    //未读消息图片轮播
    private void updateNotifyMsg(List<UserNearby> mListMsg) {
        // An empty list leaves the banner unchanged. Otherwise the list is serialized to JSON
        // under the banner view's tag, the form that view reads its slides from, and the cell is
        // re-rendered.
        try {
            if (mListMsg != null && mListMsg.size() > 0) {
                TangramEngine tangramEngine = getTangramEngine();
                if (tangramEngine != null) {
                    //未读消息图片显示为viewpager
                    BaseCell cell = tangramEngine.findCellById(mDatingUserCertJson.mNotifyBannerId);
                    if (cell != null) {
                        Gson gson = new Gson();

                        //把获取的数据转成json，统一通过json刷新view
                        cell.extras.put(DatingUserCertMsgViewPagerView.TAG, gson.toJson(mListMsg));
                        //刷新view
                        tangramEngine.update(cell);
                    }
                }
            }
        } catch (JSONException js) {
            js.printStackTrace();
        }
    }

    /**
     * The first click fetches the rules URL and mWebUrlObserver opens it once it arrives. Later
     * clicks use the cached URL straight away.
     */
    private void getMarryRule() {
        if (TextUtils.isEmpty(mMarryRuleUrl)) {
            HttpMethods.getInstance().marryLevUrl(mWebUrlObserver);
        } else {
            SwitchFragmentActivity.goToWebFragment(getContext(), "婚恋级别", mMarryRuleUrl);
        }
    }

    /**
     * 加载婚恋级别规则地址监听
     */
    private Observer<BaseResponse<WebUrl>> mWebUrlObserver = new Observer<BaseResponse<WebUrl>>() {
        @Override
        public void onSubscribe(Disposable d) {
            mRequestDisposables.add(d);
        }

        @Override
        public void onNext(BaseResponse<WebUrl> baseResponse) {
            if (baseResponse != null) {
                if (baseResponse.resultSuccess()) {
                    WebUrl entity = baseResponse.getData();

                    if (entity != null) {
                        // Cached even when empty, in which case no page opens and the next click
                        // fetches again.
                        mMarryRuleUrl = entity.getShow_url();

                        if (!TextUtils.isEmpty(mMarryRuleUrl)) {
                            SwitchFragmentActivity.goToWebFragment(getContext(), "婚恋级别", mMarryRuleUrl);
                        }
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Only a failed network call shows this toast, and only while the fragment still has a
            // context. A response that is not a success is ignored silently.
            if (getContext() != null) {
                ToastHelper.showToast(getContext(), "加载失败，请稍后重试");
            }
        }

        @Override
        public void onComplete() {

        }
    };
}
