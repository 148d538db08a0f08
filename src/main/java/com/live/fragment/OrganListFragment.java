/*
 * Lists organizations that match a search term in a Tangram list, loading them from the server
 * page by page. The term arrives as a SearchBean event whose type equals this class's simple name.
 * mResponsePage holds the last page received: it decides whether getData asks for page 1 or for
 * now_page + 1, and whether load-more reports further pages. Every response goes through
 * mDynamicObserver, which stores the page, finishes Tangram's load callback and replaces or
 * appends the list card's cells. Neither the initial load nor pull-to-refresh requests anything
 * until both a search term and a stored user id exist.
 */
package com.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.Enterprise;
import com.live.bean.ResponsePage;
import com.live.bean.SearchBean;
import com.live.http.HttpMethods;
import com.live.json.ArticleListJson;
import com.live.utils.SharePreferencesUtil;
import com.live.view.FoundMatchmaketItemView;
import com.live.view.SearchHeadView;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;
import com.tmall.wireless.tangram.support.async.AsyncLoader;
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;
import com.tmall.wireless.tangram.support.async.CardLoadSupport;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrganListFragment extends BaseListFragment {

    /**
     * Null until the first matching SearchBean; getData returns early while it is empty.
     */
    private String searchContent;

    private ArticleListJson mArticleListJson;

    /**
     * Null means the next request is for page 1; a new search and a pull-to-refresh both reset it.
     */
    private ResponsePage<Enterprise> mResponsePage;

    /**
     * Used both to build the initial card data and to recognize SearchBean events meant for this
     * list.
     */
    private String SELF_FLAG = OrganListFragment.class.getSimpleName();

    /**
     * Only the page loader does work; the card loader just logs.
     */
    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, AsyncLoader.LoadedCallback callback) {
            Log.e("加载", "加载");
        }
    }, new AsyncPageLoader() {
        @Override
        public void loadData(int page, Card card, AsyncPageLoader.LoadedCallback callback) {
            // The callback is kept so mDynamicObserver can finish it when the response arrives.
            // With now_page 2 of all_page 3, getData requests page 3; at 3 of 3, finish(false)
            // stops load-more without a request.
            mLoadedCallback = callback;
            if (mResponsePage != null) {
                if (mResponsePage.getAll_page() > mResponsePage.getNow_page()) {
                    getData();
                } else {
                    callback.finish(false);
                }
            } else {
                getData();
            }
        }
    });

    private AsyncPageLoader.LoadedCallback mLoadedCallback;

    private Disposable mDisposable;

    private Toast mToast;

    /**
     * Cells of the FoundMatchmaketItemView type carry an Enterprise as JSON under that same key; a
     * tap opens the enterprise page by its id.
     */
    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int eventType) {
            super.onClick(targetView, cell, eventType);
            if (cell != null) {
                if (FoundMatchmaketItemView.TAG.equals(cell.stringType)) {
                    if (cell.hasParam(FoundMatchmaketItemView.TAG)) {
                        Gson gson = new Gson();
                        Enterprise enterprise = gson.fromJson(cell.optStringParam(FoundMatchmaketItemView.TAG), Enterprise.class);
                        if (enterprise != null) {
                            SwitchFragmentActivity.goToEnterpriseFragment(getActivity(), enterprise.getId(), "");
                        }
                    }
                }
            }
        }
    };

    /**
     * One observer serves every request; onSubscribe keeps the latest Disposable so a new search
     * or onDestroy can cancel the request in flight.
     */
    private Observer<BaseResponse<ResponsePage<Enterprise>>> mDynamicObserver = new Observer<BaseResponse<ResponsePage<Enterprise>>>() {
        @Override
        public void onSubscribe(Disposable d) {
            mDisposable = d;
        }

        @Override
        public void onNext(BaseResponse<ResponsePage<Enterprise>> response) {
            if (response != null) {
                if (response.resultSuccess()) {
                    ResponsePage<Enterprise> topicDynamicResponse = response.getData();
                    if (topicDynamicResponse != null) {
                        mResponsePage = topicDynamicResponse;
                        if (mLoadedCallback != null) {
                            // Passes true while pages remain; for example, now_page 1 of all_page
                            // 4 keeps load-more enabled.
                            mLoadedCallback.finish(mResponsePage.getAll_page() > mResponsePage.getNow_page());
                        }
                        List<Enterprise> data = topicDynamicResponse.getData();
                        updateTopicSpaceDynamicList(data);
                    }
                } else {
                    // A failed result only shows a toast; the stored page and the load callback
                    // stay untouched.
                    showToast(response.getMessage());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (mLoadedCallback != null) {
                // A network error reports failure to Tangram's pending load callback before the
                // toast is shown and the refresh indicator is hidden.
                mLoadedCallback.fail(true);
            }
            showToast("网络异常,请稍后重试");
            dismissRefreshing();
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels the last request so its response is not delivered after the fragment is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleInputWord(SearchBean searchBean) {
        if (searchBean != null) {
            // Events tagged for other lists are ignored.
            if (SELF_FLAG.equals(searchBean.getType())) {
                searchContent = searchBean.getName();
                // Resetting the page and disposing the pending request means results for the new
                // term start at page 1 and replace the old cells, and a late response for the old
                // term is dropped.
                mResponsePage = null;
                if (mDisposable != null) {
                    mDisposable.dispose();
                }
                getData();
            }
        }
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        builder.registerCell(SearchHeadView.TAG, SearchHeadView.class);
        builder.registerCell(FoundMatchmaketItemView.TAG, FoundMatchmaketItemView.class);
    }

    @Override
    public void onCreateView() {
        addCardLoadSupport(mCardLoadSupport);
        addSimpleClickSupport(mCellClickListener);
        mArticleListJson = new ArticleListJson();
        // Sets the initial card structure from ArticleListJson; the getData call that follows
        // returns immediately while no search term is set.
        setData(mArticleListJson.getEnterpriseData(SELF_FLAG));
        getData();
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a term or a user id there is nothing to reload, so only the spinner is
                // stopped.
                if (TextUtils.isEmpty(searchContent) || TextUtils.isEmpty(SharePreferencesUtil.getUserId(getContext()))) {
                    dismissRefreshing();
                    return;
                }
                mResponsePage = null;
                getData();
            }
        });
    }

    private void getData() {
        if (TextUtils.isEmpty(searchContent)) {
            return;
        }
        String userId = SharePreferencesUtil.getUserId(getContext());
        if (!TextUtils.isEmpty(userId)) {
            // A null page requests page 1; otherwise the next page is requested only while
            // now_page < all_page (2 of 5 asks for 3), and a complete list sends nothing.
            if (mResponsePage == null) {
                HttpMethods.getInstance().searchOrganOrCountry(mDynamicObserver, userId, searchContent, 1);
            } else if (mResponsePage.getNow_page() < mResponsePage.getAll_page()) {
                int nowPage = mResponsePage.getNow_page();
                nowPage++;
                HttpMethods.getInstance().searchOrganOrCountry(mDynamicObserver, userId, searchContent, nowPage);
            }
        }
    }

    private void updateTopicSpaceDynamicList(List<Enterprise> responseList) {
        TangramEngine engine = getTangramEngine();
        if (engine != null) {
            ArticleListJson listJson = mArticleListJson;
            // If no card with this id exists, the response is not shown.
            Card topicSpaceCard = engine.findCardById("list_layout_id");
            if (topicSpaceCard != null) {
                // 第一页或重新加载时清除旧数据
                if (mResponsePage != null) {
                    // onNext stores the new page before calling this method, so now_page here is
                    // the page just received: page 1 replaces the cells and later pages append to
                    // them.
                    if (mResponsePage.getNow_page() <= 1) {
                        topicSpaceCard.removeAllCells();
                    }
                } else {
                    topicSpaceCard.removeAllCells();
                }
                // The list is turned into card JSON and parsed into a temporary card, whose cells
                // are moved into the existing list card.
                Card parent = (Card) engine.parseSingleData(mArticleListJson.handleEnterpriseJson(responseList));
                topicSpaceCard.addCells(parent.getCells());
                topicSpaceCard.notifyDataChange();
            }
        }
    }

    /**
     * One Toast is reused so repeated messages replace each other instead of queuing; nothing is
     * shown when detached or when IsVisibleToUser returns false.
     */
    private void showToast(String message) {
        if (getContext() == null) {
            return;
        }
        if (!IsVisibleToUser()) {
            return;
        }
        if (mToast != null) {
            mToast.setText(message);
            mToast.show();
        } else {
            mToast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
            mToast.show();
        }
    }
}
