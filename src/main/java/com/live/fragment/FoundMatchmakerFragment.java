/*
 * Shows a matchmaker list with three switchable categories (company, country and personal) inside
 * a Tangram card page. onCreateView builds the page from FoundMatchmakerJson's layout, wires the
 * bus, click and card-load supports, and requests the company list at once and the country list
 * and first personal page 100 ms later; pull-to-refresh repeats that sequence. Network observers
 * store results in three lists and, when a result belongs to the category in mCurMatchmakerTag,
 * rebuild the "matchmakerSpinner" card through switchEnterpriseOrPersonalMatchmaket. The header's
 * selection event changes mCurMatchmakerTag, and the saved page-loader callback tells Tangram
 * whether more can be loaded. onDestroy cancels pending posts and subscriptions.
 */
package com.live.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.Enterprise;
import com.live.bean.MatchmaketEnum;
import com.live.bean.ResponsePage;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoSimple;
import com.live.bean.WebUrl;
import com.live.http.HttpMethods;
import com.live.json.FoundMatchmakerJson;
import com.live.utils.MapLocationSingleton;
import com.live.utils.SharePreferencesUtil;
import com.live.view.FoundMatchmaketHeaderView;
import com.live.view.FoundMatchmaketItemView;
import com.live.view.SimpleImgView;
import com.live.view.UserItemView;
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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FoundMatchmakerFragment extends BaseListFragment {

    /**
     * Cached results per category. The company and country lists are replaced on each non-empty
     * response, while mPersonalList accumulates pages.
     */
    private List<Enterprise> mEnterpriseList = new ArrayList<>();
    private List<Enterprise> mCountryList = new ArrayList<>();
    private List<UserInfo> mPersonalList = new ArrayList<>();
    /**
     * Category currently on screen, compared against MatchmaketEnum type strings; it starts on
     * company.
     */
    private String mCurMatchmakerTag = MatchmaketEnum.COMPANY.type;
    /**
     * Two instances of one observer class that differ only in the enum they carry, so the same
     * response handling fills the right list.
     */
    private EnterpriseObserver mEnterpriseObserver = new EnterpriseObserver(MatchmaketEnum.COMPANY);
    private EnterpriseObserver mCountryObserver = new EnterpriseObserver(MatchmaketEnum.COUNTRY);
    /**
     * Last personal page received. Null means no page is loaded yet, which makes getPersonalList
     * request page 1.
     */
    private ResponsePage<UserInfo> mPersonalPage;
    private Handler mHandler = new Handler();
    private CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Latest callback handed over by the Tangram page loader, kept so later responses and category
     * switches can report whether more can be loaded.
     */
    private AsyncPageLoader.LoadedCallback mLoadedCallback;
    private String mCityName;
    private FoundMatchmakerJson mMatchmakerJson;


    @Override
    public void onCreateView() {
        mMatchmakerJson = new FoundMatchmakerJson();
        mCityName = MapLocationSingleton.getInstance().getSelectCity();
        // The page layout is set before the supports are added and requests start, so responses
        // can find the "matchmakerSpinner" card.
        setData(mMatchmakerJson.getData());
        registerBusSupport();
        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);
        getEnterpriseList();
        // Country and personal requests are deferred 100 ms through mHandler, so they start after
        // the company request; onDestroy removes the post if it is still pending.
        postDelayedData();

        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getEnterpriseList();
                postDelayedData();
            }
        });
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder cards) {
        cards.registerCell(FoundMatchmaketItemView.TAG, FoundMatchmaketItemView.class);
        cards.registerCell(FoundMatchmaketHeaderView.TAG, FoundMatchmaketHeaderView.class);
        cards.registerCell(UserItemView.TAG, UserItemView.class);
    }

    @Override
    public void onDestroy() {
        unRegisterBusSupport();
        // Drops a still-pending postDelayedData runnable so it cannot start requests after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        // Disposes the subscriptions collected by the observers' onSubscribe, so their callbacks
        // stop touching the views.
        mDisposables.clear();
        super.onDestroy();
    }

    /**
     * 延时获取数据
     */
    private void postDelayedData() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getCountryList();
                // Resetting the page makes getPersonalList fetch page 1, and the observer then
                // clears mPersonalList because now_page is 1.
                mPersonalPage = null;
                getPersonalList();
            }
        }, 100);
    }

    /**
     * Registration goes through the engine's BusSupport service; if the engine or the service is
     * missing, nothing is registered and header events never arrive.
     */
    private void registerBusSupport() {
        if (getTangramEngine() != null) {
            BusSupport service = getTangramEngine().getService(BusSupport.class);
            if (service != null)
                service.register(onItemSelected);
        }
    }

    private void unRegisterBusSupport() {
        if (getTangramEngine() != null) {
            BusSupport service = getTangramEngine().getService(BusSupport.class);
            if (service != null)
                service.unregister(onItemSelected);
        }
    }

    /**
     * Subscribes to events whose type and producer are both FoundMatchmaketHeaderView.TAG and
     * dispatches them to the method named by the string "OnItemSelected", so that string and the
     * method name must stay identical.
     */
    private EventHandlerWrapper onItemSelected = BusSupport.wrapEventHandler(FoundMatchmaketHeaderView.TAG, FoundMatchmaketHeaderView.TAG, this,
            "OnItemSelected");

    /**
     * Reads the "type" argument; a missing or empty value leaves the category unchanged. For a
     * known type it rebuilds the card, then finishes the saved callback. For company or country it
     * passes false when the list already has data and true when it is empty, and true lets the
     * loader call loadData again, which fetches the empty list. Personal always passes true. An
     * unknown non-empty type is stored but triggers nothing.
     */
    public void OnItemSelected(Event event) {
        if (event == null || event.args == null) return;

        String type = event.args.get("type");
        if (!TextUtils.isEmpty(type)) {
            mCurMatchmakerTag = type;
        } else {
            return;
        }

        if (MatchmaketEnum.COMPANY.type.equals(mCurMatchmakerTag)) {
            mCurMatchmakerTag = MatchmaketEnum.COMPANY.type;
            switchEnterpriseOrPersonalMatchmaket();
            if (mLoadedCallback == null) {
                return;
            } else if (mEnterpriseList.size() > 0) {
                mLoadedCallback.finish(false);
            } else {
                mLoadedCallback.finish(true);
            }
        } else if (MatchmaketEnum.COUNTRY.type.equals(mCurMatchmakerTag)) {
            mCurMatchmakerTag = MatchmaketEnum.COUNTRY.type;
            switchEnterpriseOrPersonalMatchmaket();
            if (mLoadedCallback == null) {
                return;
            } else if (mCountryList.size() > 0) {
                mLoadedCallback.finish(false);
            } else {
                mLoadedCallback.finish(true);
            }
        } else if (MatchmaketEnum.PERSONAL.type.equals(mCurMatchmakerTag)) {
            mCurMatchmakerTag = MatchmaketEnum.PERSONAL.type;
            switchEnterpriseOrPersonalMatchmaket();
            if (mLoadedCallback != null) mLoadedCallback.finish(true);
        }
    }

    private void getEnterpriseList() {
        // Company and country use the same request, differing only in typeKey, and both are
        // filtered by the city read in onCreateView.
        HttpMethods.getInstance().enterpriseMatchmakerList(mEnterpriseObserver, MatchmaketEnum.COMPANY.typeKey,
                mCityName);
    }

    private void getCountryList() {
        HttpMethods.getInstance().enterpriseMatchmakerList(mCountryObserver, MatchmaketEnum.COUNTRY.typeKey,
                mCityName);
    }

    /**
     * Returns early without a context because the user id comes from preferences. With a page
     * already loaded it requests the next page only while all_page exceeds now_page: at page 2 of
     * 3 it asks for page 3, at 3 of 3 it sends nothing.
     */
    private void getPersonalList() {
        if (getContext() == null) return;
        String userId = SharePreferencesUtil.getUserId(getContext());
        if (mPersonalPage != null) {
            if (mPersonalPage.getAll_page() > mPersonalPage.getNow_page()) {
                int nowPage = mPersonalPage.getNow_page() + 1;
                HttpMethods.getInstance().personalMatchmakerList(mPersonalObserver, userId, nowPage);
            }
        } else {
            HttpMethods.getInstance().personalMatchmakerList(mPersonalObserver, userId, 1);
        }
    }


    /**
     * The plain AsyncLoader does nothing; only the page loader below drives loading.
     */
    private CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback callback) {
        }

    }, new AsyncPageLoader() {
        @Override
        public void loadData(int page, Card card, LoadedCallback callback) {
            mLoadedCallback = callback;
            if (MatchmaketEnum.PERSONAL.type.equals(mCurMatchmakerTag)) {
                if (mPersonalPage != null) {
                    if (mPersonalPage.getAll_page() > mPersonalPage.getNow_page()) {
                        getPersonalList();
                    } else {
                        callback.finish(false);
                    }
                } else {
                    getPersonalList();
                }
            } else {
                //加载下一页
                callback.finish(true);//fragment会根据当前加载调用不同的接口
                if (MatchmaketEnum.COMPANY.type.equals(mCurMatchmakerTag)) {
                    if (mEnterpriseList.size() == 0) {
                        getEnterpriseList();
                    }
                } else if (MatchmaketEnum.COUNTRY.type.equals(mCurMatchmakerTag)) {
                    if (mCountryList.size() == 0) {
                        getCountryList();
                    }
                }
            }
        }
    });

    /**
     * Routes taps by cell type. Matchmaker items and user items carry their bean as JSON under a
     * parameter named by their TAG, which is parsed back with Gson before navigating; the image
     * cell opens the service agreement.
     */
    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int eventType) {
            super.onClick(targetView, cell, eventType);
            if (cell == null) return;
            if (FoundMatchmaketItemView.TAG.equals(cell.stringType)) {
                if (cell.hasParam(FoundMatchmaketItemView.TAG)) {
                    String json = cell.optStringParam(FoundMatchmaketItemView.TAG);
                    Enterprise matchmaket = new Gson().fromJson(json, Enterprise.class);
                    if (matchmaket != null) {
                        // The current category tag is passed along with the entry id.
                        SwitchFragmentActivity.goToEnterpriseFragment(getActivity(), matchmaket.getId(), mCurMatchmakerTag);
                    }
                }
            } else if (UserItemView.TAG.equals(cell.stringType)) {
                if (cell.hasParam(UserItemView.TAG)) {
                    String json = cell.optStringParam(UserItemView.TAG);
                    UserInfo userInfo = new Gson().fromJson(json, UserInfo.class);
                    if (userInfo != null) {
                        // Only user id and role are copied into the smaller object handed to the
                        // detail screen.
                        UserInfoSimple userInfoSimple = new UserInfoSimple();
                        userInfoSimple.setUser_id(userInfo.getUser_id());
                        userInfoSimple.setRole(userInfo.getRole());
                        SwitchFragmentActivity.goToUserInfoDetailFragment(getContext(), userInfoSimple);
                    }
                }
            } else if (SimpleImgView.TAG.equals(cell.stringType)) {
                matchmarkerServiceAgreement();
            }
        }
    };

    /**
     * Requests the agreement page URL for the stored user; mWebUrlObserver opens it.
     */
    private void matchmarkerServiceAgreement() {
        if (getContext() == null) return;
        String userId = SharePreferencesUtil.getUserId(getContext());
        HttpMethods.getInstance().matchmarkerRule(mWebUrlObserver, userId);
    }

    /**
     * Observer shared by the company and country requests; typeEnum selects which list a response
     * fills.
     */
    private class EnterpriseObserver implements Observer<BaseResponse<List<Enterprise>>> {
        private MatchmaketEnum typeEnum;

        private EnterpriseObserver(MatchmaketEnum typeEnum) {
            this.typeEnum = typeEnum;
        }

        @Override
        public void onSubscribe(Disposable d) {
            mDisposables.add(d);
        }

        @Override
        public void onNext(BaseResponse<List<Enterprise>> baseResponse) {
            // Failed, null or empty responses leave the cached list as it is, so the card keeps
            // its previous cells.
            if (baseResponse == null || !baseResponse.resultSuccess()) return;
            List<Enterprise> data = baseResponse.getData();
            if (data == null || data.size() == 0) {
                return;
            }
            switch (typeEnum) {
                case COMPANY:
                    mEnterpriseList.clear();
                    mEnterpriseList.addAll(data);
                    // The card is rebuilt only when this list's category is on screen; otherwise
                    // the data waits until the user switches to it.
                    if (MatchmaketEnum.COMPANY.type.equals(mCurMatchmakerTag))
                        switchEnterpriseOrPersonalMatchmaket();
                    break;
                case COUNTRY:
                    mCountryList.clear();
                    mCountryList.addAll(data);
                    if (MatchmaketEnum.COUNTRY.type.equals(mCurMatchmakerTag))
                        switchEnterpriseOrPersonalMatchmaket();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(Throwable e) {
            // Both error and completion stop the pull-to-refresh indicator.
            dismissRefreshing();
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    }

    /**
     * Receives personal pages, stores the latest page in mPersonalPage and grows mPersonalList.
     */
    private Observer<BaseResponse<ResponsePage<UserInfo>>> mPersonalObserver = new Observer<BaseResponse<ResponsePage<UserInfo>>>() {

        @Override
        public void onSubscribe(Disposable d) {
            mDisposables.add(d);
        }

        @Override
        public void onNext(BaseResponse<ResponsePage<UserInfo>> baseResponse) {
            if (baseResponse == null || !baseResponse.resultSuccess()) return;
            ResponsePage<UserInfo> data = baseResponse.getData();
            if (data == null) {
                return;
            }
            mPersonalPage = data;
            // Reports more available when all_page exceeds now_page: page 1 of 4 gives true, page
            // 4 of 4 gives false.
            if (mLoadedCallback != null) mLoadedCallback.finish(mPersonalPage.getAll_page() > mPersonalPage.getNow_page());
            List<UserInfo> data1 = mPersonalPage.getData();
            // Page 1 marks a fresh load, so earlier entries are discarded; later pages are
            // appended.
            if (mPersonalPage.getNow_page() == 1) {
                mPersonalList.clear();
            }
            mPersonalList.addAll(data1);
            if (MatchmaketEnum.PERSONAL.type.equals(mCurMatchmakerTag))
                switchEnterpriseOrPersonalMatchmaket();
        }

        @Override
        public void onError(Throwable e) {
            dismissRefreshing();
            // Reports the failure to the saved loader callback, passing true.
            if (mLoadedCallback != null) mLoadedCallback.fail(true);
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    };


    private Observer<BaseResponse<WebUrl>> mWebUrlObserver = new Observer<BaseResponse<WebUrl>>() {
        @Override
        public void onSubscribe(Disposable d) {
            mDisposables.add(d);
        }

        @Override
        public void onNext(BaseResponse<WebUrl> baseResponse) {
            Log.e("onNext", new Gson().toJson(baseResponse));

            if (baseResponse == null || !baseResponse.resultSuccess()) return;
            WebUrl data = baseResponse.getData();
            if (data == null) return;
            String url = data.getShow_url();
            if (TextUtils.isEmpty(url)) return;
            // Only a non-empty show_url is opened, in a web fragment with a fixed title.
            SwitchFragmentActivity.goToWebFragment(getActivity(), "红娘服务", url);
        }

        @Override
        public void onError(Throwable e) {
            Log.e("onNext", String.valueOf(e.getMessage()));
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * Rebuilds the "matchmakerSpinner" card from the list of the current category.
     * FoundMatchmakerJson turns the list into card JSON, the engine parses it into a separate
     * card, and that card's cells replace the existing ones. If the card is not found, nothing
     * changes.
     */
    private void switchEnterpriseOrPersonalMatchmaket() {
        TangramEngine engine = getTangramEngine();
        Card card = engine.findCardById("matchmakerSpinner");
        Card json = null;
        if (card != null) {
            if (MatchmaketEnum.COMPANY.type.equals(mCurMatchmakerTag)) {
                json = engine.parseSingleData(mMatchmakerJson.handleMatchmakerItemJson(mEnterpriseList));
            } else if (MatchmaketEnum.COUNTRY.type.equals(mCurMatchmakerTag)) {
                json = engine.parseSingleData(mMatchmakerJson.handleMatchmakerItemJson(mCountryList));
            } else if (MatchmaketEnum.PERSONAL.type.equals(mCurMatchmakerTag)) {
                json = engine.parseSingleData(mMatchmakerJson.handlePersonalToJson(mPersonalList));
            }
            card.removeAllCells();
            card.addCells(json.getCells());
            card.notifyDataChange();//add and delete should call this method, modify only for data change
        }
    }

}
