/*
 * Shows a matchmaker ranking in a Tangram-rendered list built on BaseListFragment. onCreateView
 * loads MatchMakerJson's page layout, registers click and card-load support, and requests the
 * list; pull-to-refresh and card loading request it again. mSpaceDynamicObserver merges the two
 * ranking groups and swaps them in as the cells of card "list_layout_id". Result code "2222"
 * instead puts an empty-data cell into that card. Tapping that cell fetches a rule URL once,
 * caches it in mMarryRuleUrl, and opens it in a web page.
 */
package com.live.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.google.gson.Gson;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.EmptyData;
import com.live.bean.Matchmaker;
import com.live.bean.MatchmakerResponse;
import com.live.bean.WebUrl;
import com.live.http.HttpMethods;
import com.live.json.MatchMakerJson;
import com.live.utils.SharePreferencesUtil;
import com.live.view.EmptyDataView;
import com.live.view.MatchMakerRankHeadView;
import com.live.view.MatchMakerRankView;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MatchMakerFragment extends BaseListFragment {

    public static final String TAG = MatchMakerFragment.class.getSimpleName();

    private Handler mHandler = new Handler();
    /**
     * Builds all JSON the engine parses here: the initial page, the ranking cells and the
     * empty-data cell. It is created in onCreateView, before any response can arrive.
     */
    private MatchMakerJson mMineJson;
    private Disposable mNetWorkDisposable;


    /**
     * Stays empty until a successful marryLevUrl response; after that, getMarryRule opens the page
     * without another request.
     */
    private String mMarryRuleUrl;

    @Override
    public void onCreateView() {
        mMineJson = new MatchMakerJson();
        // The page data is set before the supports are added and before getData, so the card
        // "list_layout_id" already exists when the first response reaches updateList.
        setData(mMineJson.getData());
        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);
        getData();
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }


    @Override
    public void registerCell(TangramBuilder.InnerBuilder mCellBuilder) {
        // Cells whose stringType equals one of these TAGs are drawn with the matching view class;
        // the click handler below compares against the same TAGs.
        mCellBuilder.registerCell(MatchMakerRankHeadView.TAG, MatchMakerRankHeadView.class);
        mCellBuilder.registerCell(MatchMakerRankView.TAG, MatchMakerRankView.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disNetDisposable();
    }

    private void initNetWorkConnectionListener() {
        mNetWorkDisposable = ReactiveNetwork
                .observeNetworkConnectivity(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Connectivity>() {
                    @Override
                    public void accept(Connectivity connectivity) throws Exception {
                        if (connectivity != null) {
                            Log.e("网络状态", new Gson().toJson(connectivity));
                            if (connectivity.available()) {
                                getData();
                            }
                        }
                    }
                });
    }


    /**
     * The null check covers the case where no connectivity subscription was ever made.
     */
    private void disNetDisposable() {
        if (mNetWorkDisposable != null) {
            mNetWorkDisposable.dispose();
        }
    }

    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int eventType) {
            super.onClick(targetView, cell, eventType);
            if (cell != null) {
                if (MatchMakerRankHeadView.TAG.equals(cell.stringType)) {

                } else if (MatchMakerRankView.TAG.equals(cell.stringType)) {
                    if (cell.hasParam(MatchMakerRankView.TAG)) {
                        Matchmaker mMatchmaker = new Gson().fromJson(cell.optStringParam(MatchMakerRankView.TAG), Matchmaker.class);
                    }
                } else if (EmptyDataView.TAG.equals(cell.stringType)) {
                    // Only an empty-data cell carrying its own parameter, and decoding to a
                    // non-null EmptyData, leads on to the rule page.
                    if (cell.hasParam(EmptyDataView.TAG)) {
                        EmptyData mEmptyData = new Gson().fromJson(cell.optStringParam(EmptyDataView.TAG), EmptyData.class);
                        if (mEmptyData != null) {
                            getMarryRule();
                        }
                    }
                }
            }
        }
    };
    /**
     * Both card-load and refresh reload the whole list through getData; the page loader is left
     * empty, so the list is never paged.
     */
    private CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback finishCallback) {
            getData();
        }
    }, new AsyncPageLoader() {
        @Override
        public void loadData(int pageStart, Card card, LoadedCallback finishCallback) {

        }
    });

    /**
     * Does nothing while detached. Otherwise it shows the loading dialog and requests the list for
     * the user id saved at login.
     */
    private void getData() {
        if (getContext() != null) {
            showLoadingDialog();
            String userId = SharePreferencesUtil.getUserId(getContext());
            HttpMethods.getInstance().matchmakerList(mSpaceDynamicObserver, userId);
        }
    }

    /**
     * The first tap requests the URL and mWebUrlObserver opens it; later taps reuse the cached URL
     * without a network call.
     */
    private void getMarryRule() {
        if (TextUtils.isEmpty(mMarryRuleUrl)) {
            HttpMethods.getInstance().marryLevUrl(mWebUrlObserver);
        } else {
            SwitchFragmentActivity.goToWebFragment(getContext(), "婚恋级别", mMarryRuleUrl);
        }
    }

    private Observer<BaseResponse<WebUrl>> mWebUrlObserver = new Observer<BaseResponse<WebUrl>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<WebUrl> value) {
            if (value != null) {
                if (value.resultSuccess()) {
                    WebUrl mWebUrl = value.getData();
                    if (mWebUrl != null) {
                        // Cached even when empty; an empty URL opens nothing, and the next tap
                        // requests it again because of the isEmpty check in getMarryRule.
                        mMarryRuleUrl = mWebUrl.getShow_url();
                        if (!TextUtils.isEmpty(mMarryRuleUrl)) {
                            SwitchFragmentActivity.goToWebFragment(getContext(), "婚恋级别", mMarryRuleUrl);
                        }
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.e(TAG, "marryLevUrl failed", e);
            if (getContext() != null) {
                Toast.makeText(getContext(), "获取婚恋级别失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onComplete() {

        }
    };

    private Observer<BaseResponse<MatchmakerResponse>> mSpaceDynamicObserver = new Observer<BaseResponse<MatchmakerResponse>>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<MatchmakerResponse> response) {
            if (response != null) {
                if (response.resultSuccess()) {
                    // top_3 entries come first, then top_7 entries; for example 3 and 7 entries
                    // give 10 cells in that order. A null or empty group adds nothing.
                    List<Matchmaker> mMatchmakers = new ArrayList<>();
                    MatchmakerResponse mMatchmakerResponse = response.getData();
                    if (mMatchmakerResponse != null) {
                        List<Matchmaker> top_3 = mMatchmakerResponse.getTop_3();
                        List<Matchmaker> top_7 = mMatchmakerResponse.getTop_7();
                        if (top_3 != null && top_3.size() > 0) {
                            mMatchmakers.addAll(top_3);
                        }
                        if (top_7 != null && top_7.size() > 0) {
                            mMatchmakers.addAll(top_7);
                        }
                    }
                    // An empty merged list leaves the cells already shown untouched instead of
                    // clearing them.
                    if (mMatchmakers.size() > 0) {
                        updateList(mMatchmakers);
                    }
                } else {
                    // Only code "2222" swaps in the no-permission view; any other failure leaves
                    // the list as it is. The added second line asks the user to tap for the level
                    // rules.
                    if ("2222".equals(response.getCode())) {
                        noPermissionToViewData(response.getMessage() + "\n点击查看婚恋级别");
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // The refresh indicator is cleared on error here and on normal completion below, so a
            // pull-to-refresh always ends.
            dismissRefreshing();
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    };

    /**
     * Parses the generated JSON into a throwaway card and moves its cells into the existing card,
     * so the card keeps its place and layout. Nothing happens if the engine or the card is
     * missing.
     */
    private void updateList(List<Matchmaker> mMatchmakers) {
        TangramEngine mTangramEngine = getTangramEngine();
        if (mTangramEngine != null) {
            Card mCard = mTangramEngine.findCardById("list_layout_id");
            if (mCard != null) {
                Card newCard = mTangramEngine.parseSingleData(mMineJson.handleMatchMakerJSON(mMatchmakers));
                mCard.removeAllCells();
                mCard.addCells(newCard.getCells());
                mCard.notifyDataChange();
            }
        }
    }


    private void noPermissionToViewData(String msg) {
        // Falls back to a default message when the given text is empty.
        if (TextUtils.isEmpty(msg)) {
            msg = "当前用户还没达到婚恋级别，无法查看红娘榜";
        }
        // The empty-data cell carries an image resource and the message, and replaces the card's
        // cells the same way updateList does.
        EmptyData mEmptyData = new EmptyData(R.mipmap.bg_auth_ing, msg);
        if (mMineJson != null) {
            JSONObject mJSONObject = mMineJson.handleEmptyDataViewJson(mEmptyData);
            if (mJSONObject != null) {
                if (getTangramEngine() != null) {
                    Card newCard = getTangramEngine().parseSingleData(mJSONObject);
                    TangramEngine mTangramEngine = getTangramEngine();
                    Card mCard = mTangramEngine.findCardById("list_layout_id");
                    if (mCard != null) {
                        mCard.removeAllCells();
                        mCard.addCells(newCard.getCells());
                        mCard.notifyDataChange();
                    }
                }
            }
        }
    }
}
