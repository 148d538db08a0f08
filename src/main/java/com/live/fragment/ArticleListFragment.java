/*
 * Shows paged article search results in a Tangram list, driven by search keywords that arrive over
 * EventBus. A matching keyword, or a pull-to-refresh, clears the stored page and asks for page 1.
 * The pull-up page loader asks for the next page while now_page is below all_page. Every response
 * goes through one shared observer, which stores the latest page, reports to the saved load
 * callback, and then replaces or appends cells in the card with id "list_layout_id". No request is
 * sent until both a keyword and a stored user id are present.
 */
package com.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.Article;
import com.live.bean.BaseResponse;
import com.live.bean.ResponsePage;
import com.live.bean.SearchBean;
import com.live.http.HttpMethods;
import com.live.json.ArticleListJson;
import com.live.utils.SharePreferencesUtil;
import com.live.view.ArticleItemView;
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

public class ArticleListFragment extends BaseListFragment {

    /**
     * Holds the simple class name, which serves both to filter SearchBean events by type and as
     * the key for the initial layout JSON.
     */
    private String SELF_FLAG = ArticleListFragment.class.getSimpleName();
    /**
     * Null means start over: getData then requests page 1 instead of the next page.
     */
    private ResponsePage<Article> mResponsePage;
    /**
     * Saved by the page loader so the shared observer can report more-pages or failure; it stays
     * null until the first pull-up load.
     */
    private AsyncPageLoader.LoadedCallback mLoadedCallback;
    /**
     * Subscription of the latest request, disposed when a new keyword arrives so an old keyword's
     * response is not applied.
     */
    private Disposable mDisposable;
    private ArticleListJson mArticleListJson;
    private Toast mToast;

    //搜索关键词
    private String searchContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so keyword events reach this fragment for
        // its whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //接收搜索关键词
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleInputWord(SearchBean bean) {
        // Only beans whose type equals this class's simple name are handled, so other screens can
        // post search events on the same bus.
        if (bean != null && SELF_FLAG.equals(bean.getType())) {
            searchContent = bean.getName();
            // Clearing the page before getData makes the new keyword start again at page 1.
            mResponsePage = null;
            if (mDisposable != null)
                mDisposable.dispose();
            getData();
        }
    }

    @Override
    public void onCreateView() {
        //上拉加载
        addCardLoadSupport(mCardLoadSupport);
        addSimpleClickSupport(mCellClickListener);
        mArticleListJson = new ArticleListJson();
        // Shows the initial layout; getData returns at once here unless a keyword has already been
        // received.
        setData(mArticleListJson.getData(SELF_FLAG));
        getData();
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh discards paging state so the list reloads from page 1.
                mResponsePage = null;
                getData();
            }
        });
    }

    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int eventType) {
            super.onClick(targetView, cell, eventType);
            if (cell != null && ArticleItemView.TAG.equals(cell.stringType)) {
                if (cell.hasParam(ArticleItemView.TAG)) {
                    // The cell's article JSON is parsed only as a check; the raw string is what
                    // gets passed to the detail screen.
                    Article TopicJson = new Gson().fromJson(cell.optStringParam(ArticleItemView.TAG), Article.class);
                    if (TopicJson != null) {
                        SwitchFragmentActivity.goToArticleDetailFragment(getActivity(),cell.optStringParam(ArticleItemView.TAG));
                    }
                }
            }
        }
    };

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        builder.registerCell(SearchHeadView.TAG, SearchHeadView.class);
        builder.registerCell(ArticleItemView.TAG, ArticleItemView.class);
    }

    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback callback) {
            // The non-paged loader only logs and never calls its callback.
            Log.e("加载","加载");
        }
    }, new AsyncPageLoader() {
        @Override
        public void loadData(int page, Card card, LoadedCallback callback) {
            //上拉加载数据
            mLoadedCallback = callback;
            // Example: now_page 2 of all_page 5 requests page 3, while now_page 5 of 5 calls
            // finish(false) to stop further loads.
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

    private void getData() {
        // With no keyword yet, no request is made.
        if (TextUtils.isEmpty(searchContent)) {
            return;
        }
        // The user id comes from shared preferences; if it is empty, no request is sent.
        String user_id = SharePreferencesUtil.getUserId(getContext());
        if (!TextUtils.isEmpty(user_id)) {
            if (mResponsePage == null) {
                HttpMethods.getInstance().searchArticle(mDynamicObserver, user_id,searchContent,1);
            } else {
                // Repeats the loader's check, so calling getData after the last page does nothing.
                if (mResponsePage.getNow_page() < mResponsePage.getAll_page()) {
                    int page = mResponsePage.getNow_page() + 1;
                    HttpMethods.getInstance().searchArticle(mDynamicObserver, user_id,searchContent,page);
                }
            }
        }
    }

    private Observer<BaseResponse<ResponsePage<Article>>> mDynamicObserver = new Observer<BaseResponse<ResponsePage<Article>>>() {
        @Override
        public void onSubscribe(Disposable d) {
            mDisposable = d;
        }

        @Override
        public void onNext(BaseResponse<ResponsePage<Article>> baseResponse) {
            if (baseResponse != null) {
                if (baseResponse.resultSuccess()) {
                    ResponsePage<Article> responsePage = baseResponse.getData();
                    if (responsePage != null) {
                        // Stored before the callback and list update, because both of them read
                        // mResponsePage.
                        mResponsePage = responsePage;
                        if (mLoadedCallback != null) {
                            // Passes true, meaning more pages remain, when all_page exceeds
                            // now_page.
                            mLoadedCallback.finish(mResponsePage.getAll_page() > mResponsePage.getNow_page());
                        }
                        List<Article> mList = responsePage.getData();
                        updateTopicSpaceDynamicList(mList);
                    }
                } else {
                    // On an unsuccessful result the server message is shown; the refresh spinner
                    // is still dismissed in onComplete.
                    showToast(baseResponse.getMessage());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // On a network error the spinner stops, the page loader is marked failed, and a
            // generic message is shown.
            dismissRefreshing();
            if (mLoadedCallback != null) {
                mLoadedCallback.fail(true);
            }
            showToast("加载失败，请稍后重试");
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    };

    private void updateTopicSpaceDynamicList(List<Article> list) {
        TangramEngine mTangramEngine = getTangramEngine();
        if (mTangramEngine != null) {
            ArticleListJson articleListJson = mArticleListJson;
            // If no card has this id, the results are dropped.
            Card card = mTangramEngine.findCardById("list_layout_id");
            if (card != null) {
                if (mResponsePage != null) {
                    // Page 1 or lower replaces the existing cells and later pages append. Example:
                    // now_page 1 clears the list, while now_page 3 adds to it.
                    if (mResponsePage.getNow_page() <= 1) {
                        card.removeAllCells();
                    }
                } else {
                    card.removeAllCells();
                }
                // Builds card JSON from the articles, parses it into a temporary card, moves that
                // card's cells into the list card, and then redraws.
                Card contentCard = mTangramEngine.parseSingleData(mArticleListJson.handleTopicJson(list));
                card.addCells(contentCard.getCells());
                card.notifyDataChange();
            }

        }
    }

    private void showToast(String content) {
        // A toast is shown only while the fragment is attached and visible to the user.
        if (getContext() == null) {
            return;
        }
        if (!IsVisibleToUser()) {
            return;
        }
        // A single Toast is reused, so a new message replaces the one on screen instead of
        // queueing behind it.
        if (mToast != null) {
            mToast.setText(content);
            mToast.show();
        } else {
            mToast = Toast.makeText(getContext(), content, Toast.LENGTH_SHORT);
            mToast.show();
        }
    }

}
