/*
 * Shows the topics of one category in a Tangram list and opens a topic's feed when one is tapped.
 * onCreate reads the category id and title from the arguments, and onCreateView builds the
 * skeleton with that title and installs click, load and refresh handling. The card loader, page 1
 * of the page loader and pull-to-refresh all call getHotTopicData, which asks for the category's
 * full topic list in one response. mHotTopicObserver replaces every cell in the topic card with
 * the new list. A tapped item's stored topic JSON is passed on unchanged to the detail screen.
 */
package com.live.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.Topic;
import com.live.http.HttpMethods;
import com.live.json.TopicListJson;
import com.live.view.ToolbarView;
import com.live.view.TopicItemView;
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

/**
 * 话题列表
 */

public class TopicListFragment extends BaseListFragment {
    public static final String TAG = TopicListFragment.class
            .getSimpleName();
    /**
     * Argument keys read in onCreate; without arguments, both the id and the title stay null.
     */
    public static final String CATEGORY_TITLE = "category_title";
    public static final String CATEGORY_ID = "category_id";

    private TopicListJson mTopicListJson;
    private String mCategoryId;
    private String mCategoryTitle;

    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int eventType) {
            super.onClick(targetView, cell, eventType);
            if (cell != null) {
                if (ToolbarView.TAG.equals(cell.stringType)) {
                    //点击了toolbar
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else if (TopicItemView.TAG.equals(cell.stringType)) {
                    if (cell.hasParam(TopicItemView.TAG)) {
                        // The JSON must parse to a non-null Topic before navigating, but the raw
                        // string, not the parsed object, is what gets passed on.
                        Topic topic = new Gson().fromJson(cell.optStringParam(TopicItemView.TAG),
                                Topic.class);
                        if (topic != null) {
                            SwitchFragmentActivity.goToTopicListDetailFragment(getActivity(),
                                    cell.optStringParam(TopicItemView.TAG));
                        }
                    }
                }
            }
        }
    };

    /**
     * Both loaders fetch the same unpaged list.
     */
    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback callback) {
            getHotTopicData();
        }
    }, new AsyncPageLoader() {
        @Override
        public void loadData(int page, Card card, LoadedCallback callback) {
            // The whole list arrives in one response, so only page 1 sends a request.
            if (page == 1) {
                getHotTopicData();
            }
        }

    });

    Observer<BaseResponse<List<Topic>>> mHotTopicObserver = new Observer<BaseResponse<List<Topic>>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<List<Topic>> response) {
            // A failed response or a null list leaves the current cells in place.
            if (response != null && response.resultSuccess()) {
                List<Topic> topicList = response.getData();
                if (topicList != null) {
                    updateTopicList(topicList);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // The refresh spinner stops on both error and completion.
            dismissRefreshing();
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            mCategoryId = data.getString(CATEGORY_ID);
            mCategoryTitle = data.getString(CATEGORY_TITLE);
        }
    }

    @Override
    public void onCreateView() {
        mTopicListJson = new TopicListJson();
        setData(mTopicListJson.getData(mCategoryTitle));
        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHotTopicData();
            }
        });
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        builder.registerCell(ToolbarView.TAG, ToolbarView.class);
        builder.registerCell(TopicItemView.TAG, TopicItemView.class);
    }

    /**
     * 获取热门话题数据
     */
    public void getHotTopicData() {
        // The category id is passed as it is, including null when no arguments were given.
        HttpMethods.getInstance().topicList(mHotTopicObserver, mCategoryId);
    }

    private void updateTopicList(List<Topic> data) {
        // An empty list returns early, so an empty response keeps the topics already shown.
        if (data == null || data.size() == 0) {
            return;
        }
        TangramEngine tangramEngine = getTangramEngine();
        if (tangramEngine != null) {
            Card tagCard = tangramEngine.findCardById(mTopicListJson.HOT_TOPIC_LAYOUT_ID);
            if (tagCard != null) {
                Card topicCard = (Card) tangramEngine.parseSingleData(mTopicListJson.handleTopicListJson(data));
                // Cells are replaced rather than appended, so repeated loads from the card loader
                // and refresh do not duplicate topics.
                tagCard.removeAllCells();
                tagCard.addCells(topicCard.getCells());
                tagCard.notifyDataChange();
            }
        }
    }

}
