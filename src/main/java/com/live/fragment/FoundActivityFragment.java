/*
 * Shows a list of activities in the Tangram card with id "activityId", fetching the whole list in
 * one request and replacing the card's cells with each reply. Requests start from the card's async
 * loader, from pull-to-refresh and whenever the fragment becomes visible; the first two show a
 * loading dialog and wait 100 ms through postDelayedData. Tapping an activity opens its show_url
 * in an external app when one is set, otherwise the in-app detail screen.
 */
package com.live.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.google.gson.Gson;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.Activity;
import com.live.bean.BaseResponse;
import com.live.http.HttpMethods;
import com.live.json.FoundActivityJson;
import com.live.utils.ToastHelper;
import com.live.view.FoundActivityItemView;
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
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 发现-活动
 */
public class FoundActivityFragment extends BaseListFragment {
    private Handler mHandler = new Handler();
    private FoundActivityJson mActivityJson;
    /**
     * Subscription to connectivity changes; disposed in onDestroy.
     */
    private Disposable mNetWorkDisposable;
    @Override
    public void onCreateView() {
        mActivityJson = new FoundActivityJson();
        setData(mActivityJson.getData());
        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);
        //下拉刷新
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh takes the same delayed path as the card's first load.
                postDelayedData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disNetDisposable();
    }

    private void postDelayedData(){
        showLoadingDialog();
        // The request is posted 100 ms later on the main-thread handler, after the dialog is
        // shown.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getHttpActivitiesData();
            }
        }, 100);
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder innerBuilder) {
        innerBuilder.registerCell(FoundActivityItemView.TAG, FoundActivityItemView.class);
    }


    private SimpleClickSupport mCellClickListener = new SimpleClickSupport(){
        @Override
        public void onClick(View view, BaseCell cell, int position) {
            super.onClick(view, cell, position);
            // The cell param under FoundActivityItemView.TAG holds the Activity as JSON.
            if (cell != null && FoundActivityItemView.TAG.equals(cell.stringType) && cell.hasParam(FoundActivityItemView.TAG)){
                String param = cell.optStringParam(FoundActivityItemView.TAG);
                if (!TextUtils.isEmpty(param)){
                    Gson gson = new Gson();
                    Activity activity = gson.fromJson(param, Activity.class);
                    if (activity != null){
                        String show_url = activity.getShow_url();
                        if (!TextUtils.isEmpty(show_url)){
                            // startActivity throws when no app can handle the link, which is
                            // caught and shown as a toast asking to check the link format.
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(show_url));
                                startActivity(intent);
                            }catch (Exception e){
                                ToastHelper.showToast(getContext(),"外链无效,请检查链接格式!");
                            }
                        }else {
                            // Without an external link the activity is opened in-app by its id.
                            SwitchFragmentActivity.goToActivityDetailFragment(getContext(),activity.getId());
                        }
                    }
                }
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible the list is fetched again directly, without the
        // dialog or delay.
        if (isVisibleToUser){
            getHttpActivitiesData();
        }
    }

    /**
     * Only the card-level loader starts a request; the page loader is empty, so the list is never
     * paged.
     */
    private  CardLoadSupport mCardLoadSupport  = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback callback) {
            postDelayedData();
        }
    },new AsyncPageLoader() {
        @Override
        public void loadData(int start, Card card, LoadedCallback callback) {

        }
    });

    //初始化网络状态监听
    private void initNetWorkConnectionListener(){
        // Connectivity events are observed on the main thread, and each event reporting an
        // available connection reloads the list through postDelayedData.
        mNetWorkDisposable = ReactiveNetwork.observeNetworkConnectivity(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Connectivity>() {
                    @Override
                    public void accept(Connectivity connectivity) throws Exception {
                        if (connectivity != null && connectivity.available()) {
                            postDelayedData();
                        }
                    }
                });
    }

    private void disNetDisposable(){
        // The null check covers the case where the connectivity listener was never started.
        if (mNetWorkDisposable != null){
            mNetWorkDisposable.dispose();
        }
    }

    private void getHttpActivitiesData(){
        HttpMethods.getInstance().listOfActivities(mActObserver);
    }

    private Observer<BaseResponse<List<Activity>>> mActObserver = new Observer<BaseResponse<List<Activity>>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<List<Activity>> baseResponse) {
            if (baseResponse != null && baseResponse.resultSuccess()){
               List<Activity> activityList = baseResponse.getData();
                if (activityList != null)
                    updateActivityList(activityList);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Both error and completion end the pull-to-refresh state, so a failed request does
            // not leave it spinning.
            dismissRefreshing();
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    };

    private void updateActivityList(List<Activity> activityList) {
        // A null or empty reply keeps the activities already shown.
        if (activityList != null && activityList.size() > 0) {
            TangramEngine engine = getTangramEngine();
            if (engine != null) {
                // If no card with id "activityId" exists in the layout, nothing is updated.
                Card card = engine.findCardById("activityId");
                if (card != null) {
                    List<BaseCell> baseCellList = engine.parseComponent(mActivityJson.getActToJSONArray(activityList));
                    // Every reply holds the full list, so old cells are removed before the new
                    // ones are added.
                    card.removeAllCells();
                    card.addCells(baseCellList);
                    card.notifyDataChange();
                }
            }
        }
    }

}
