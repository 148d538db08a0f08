/*
 * Builds a scrolling page in the Tangram layout engine with three live sections: a hot-topic card,
 * a category tab cell and a paged article card. Each section is filled by its own network request,
 * and each request's RxJava Observer turns the response into JSON that is written into Tangram
 * cells. mSelectCategory and mResponsePage decide which category and which page the article
 * request asks for. mLoadedCallback links Tangram's paging loader to that response, and
 * mHandleCell links a like click to its result. Pull-to-refresh and a tab change reset
 * mResponsePage, so the next article load starts again at page 1 and replaces the card's cells.
 */
package com.live.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.google.gson.Gson;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.Article;
import com.live.bean.ArticleCategory;
import com.live.bean.BaseResponse;
import com.live.bean.Flag;
import com.live.bean.ResponsePage;
import com.live.bean.Topic;
import com.live.http.HttpMethods;
import com.live.json.FoundTopicJson;
import com.live.utils.CommonUtils;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ShareSDKUtils;
import com.live.view.FloatActionBtn;
import com.live.view.FoundTopicCategoryView;
import com.live.view.FoundTopicHotHeaderView;
import com.live.view.FoundTopicHotItemView;
import com.live.view.FoundTopicItemView;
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
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/*
 *   发现
 */

public class FoundFragment extends BaseListFragment {

    /**
     * Supplies the initial page JSON and the IDs used to find cards and cells. It also converts
     * topic and article lists into card JSON.
     */
    private FoundTopicJson mFoundTopicJson;
    private Toast mToast;
    /**
     * Category chosen from the tab cell. While it is null, article requests use category id 0.
     */
    private ArticleCategory mSelectCategory;
    /**
     * Callback from the most recent paging request. mDynamicObserver resolves it with finish or
     * fail once the article response arrives.
     */
    private AsyncPageLoader.LoadedCallback mLoadedCallback;
    /**
     * Page metadata from the last successful article response. Null means the next article request
     * asks for page 1 and the article card is cleared before new cells are added.
     */
    private ResponsePage<Article> mResponsePage;
    /**
     * Holds the connectivity subscription so onDestroy can dispose it.
     */
    private Disposable mNetWorkDisposable;

    /**
     * Article cell whose like request is in flight. Only one is kept, so a second like click
     * before the first reply arrives replaces it.
     */
    private BaseCell mHandleCell;
    private Handler mHandler = new Handler();

    /**
     * Registers onTabSelect by its method name, so that string must match the public method below.
     * Events are filtered by the category cell's TAG. It is registered in onCreateView and
     * unregistered in onDestroy.
     */
    private EventHandlerWrapper onTabSelect = BusSupport.wrapEventHandler(
            FoundTopicCategoryView.TAG,
            FoundTopicCategoryView.TAG,
            this,
            "onTabSelect");

    /**
     * A like click records its cell in mHandleCell, and the like response is later applied to
     * that cell.
     */
    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int eventType) {
            super.onClick(targetView, cell, eventType);
            if (cell == null) {
                return;
            }

            // Clicks on the hot-topic header are consumed without any action.
            if (FoundTopicHotHeaderView.TAG.equals(cell.stringType)) {
                //话题热度 点击
                return;
            }

            // The hot-topic cell stores its Topic as a JSON string under its own TAG. A topic that
            // fails to parse or has no id does not open the topic list.
            if (FoundTopicHotItemView.TAG.equals(cell.stringType)) {
                //热门话题item 点击
                String topicStr = cell.optStringParam(FoundTopicHotItemView.TAG);
                Gson gson = new Gson();
                Topic topic = gson.fromJson(topicStr, Topic.class);
                if (topic == null || TextUtils.isEmpty(topic.getId())) {
                    return;
                }

                SwitchFragmentActivity.goToTopicListFragment(getActivity(), topic.getId(), topic.getTopic());
                return;
            }

            // The clicked child view decides the action: the like view, the share view, or
            // anything else, which opens the detail page.
            if (FoundTopicItemView.TAG.equals(cell.stringType)) {
                String articleStr = cell.optStringParam(FoundTopicItemView.TAG);
                Gson gson = new Gson();
                Article article = gson.fromJson(articleStr, Article.class);
                if (article == null || targetView == null) {
                    return;
                }

                switch (targetView.getId()) {
                    case R.id.like_num:
                        //点赞
                        // mGoodObserver reads the article JSON back from this cell, so it
                        // must be set before changeArticleGoodState sends the request.
                        mHandleCell = cell;
                        changeArticleGoodState(article);
                        break;
                    // Sharing is skipped when the article has no share URL. The image path goes
                    // through joinHeadUrl before it is handed to the share utility.
                    case R.id.share:
                        //分享
                        String shareUrl = article.getShare_url();
                        if (!TextUtils.isEmpty(shareUrl)) {
                            String title = article.getTitle();
                            String content = article.getContent();
                            String img = CommonUtils.joinHeadUrl(article.getImg());

                            ShareSDKUtils shareSDKUtils = new ShareSDKUtils(getContext());
                            shareSDKUtils.share(shareUrl, title, content, img);
                        }

                        break;
                    // The detail page receives the cell's raw article JSON string, not the parsed
                    // Article.
                    default:
                        //话题details 点击
                        SwitchFragmentActivity.goToArticleDetailFragment(getActivity(), cell.optStringParam(FoundTopicItemView.TAG));
                        break;
                }

            }

        }
    };


    /**
     * The first loader runs for cards that request async loading. It reloads hot topics and
     * schedules the delayed category and article requests.
     */
    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, final LoadedCallback callback) {
            //如果有新增卡片事件，在这里发起网络请求
            getHotTopicData();

            postDelayedData();
        }
    }, new AsyncPageLoader() {
        // Paging stops when the current page has reached the last one. For example, with all_page
        // 3 and now_page 3, finish(false) is called. With now_page 2, page 3 is requested and
        // mDynamicObserver later resolves the stored callback.
        @Override
        public void loadData(int page, Card card, final LoadedCallback callback) {
            //用户向下滑动，触发分页加载
            //例如加载分类文章
            mLoadedCallback = callback;
            if (mResponsePage != null) {
                if (mResponsePage.getAll_page() > mResponsePage.getNow_page()) {
                    getArticleListData();
                } else {
                    callback.finish(false);//没有更多条目了
                }
            } else {
                getArticleListData();
            }
        }
    });


    /**
     * Registers with EventBus so refreshArticleItem receives posted Article objects. It is
     * unregistered in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * setData supplies the initial layout first, so the later lookups by card or cell ID can find
     * their targets. Hot topics load at once, while categories and articles follow the delayed
     * post.
     */
    @Override
    public void onCreateView() {
        mFoundTopicJson = new FoundTopicJson();
        setData(mFoundTopicJson.getData());

        //给RecyclerView事件监听器 点击
        addSimpleClickSupport(mCellClickListener);
        //CardLoadSupport是管理网络加载数据支持类
        addCardLoadSupport(mCardLoadSupport);

        if (getTangramEngine() != null) {
            BusSupport busSupport = getTangramEngine().getService(BusSupport.class);
            if (busSupport != null) {
                busSupport.register(onTabSelect);
            }
        }

        getHotTopicData();
        postDelayedData();

        // Refresh keeps the selected category. Clearing mResponsePage makes the article request
        // ask for page 1 and lets the list update clear the old cells.
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHotTopicData();
                mResponsePage = null;
                postDelayedData();
            }
        });
    }

    /**
     * Each call posts its own runnable, so repeated calls within the delay send repeated category
     * and article requests. The loading dialog is shown on the main looper before the requests
     * start.
     */
    private void postDelayedData() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog();
                getArticleClassifyData();
                getArticleListData();
            }
        }, 100);
    }

    /**
     * Maps each stringType in the layout JSON to its view class. The same TAG constants are
     * compared in onClick and used as extras keys.
     */
    @Override
    public void registerCell(TangramBuilder.InnerBuilder cellBuilder) {
        cellBuilder.registerCell(FoundTopicHotHeaderView.TAG, FoundTopicHotHeaderView.class);
        cellBuilder.registerCell(FoundTopicHotItemView.TAG, FoundTopicHotItemView.class);
        cellBuilder.registerCell(FoundTopicCategoryView.TAG, FoundTopicCategoryView.class);
        cellBuilder.registerCell(FoundTopicItemView.TAG, FoundTopicItemView.class);
        cellBuilder.registerCell(FloatActionBtn.TAG, FloatActionBtn.class);
    }


    /**
     * Connectivity changes are observed on the io scheduler and delivered on the main thread.
     * Every emission that reports an available network reloads hot topics and schedules the
     * delayed loads.
     */
    private void initNetWorkConnectionListener() {
        mNetWorkDisposable = ReactiveNetwork.observeNetworkConnectivity(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Connectivity>() {
                    @Override
                    public void accept(Connectivity connectivity) throws Exception {
                        if (connectivity != null && connectivity.available()) {
                            //有网络
                            getHotTopicData();
                            postDelayedData();
                        }
                    }
                });
    }


    private void disNetDisposable() {
        if (mNetWorkDisposable != null) {
            mNetWorkDisposable.dispose();
        }
    }


    /**
     * Both event subscriptions are removed before the fragment finishes destroying, so neither
     * delivers events to a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        // 取消订阅事件
        if (getTangramEngine() != null) {
            BusSupport busSupport = getTangramEngine().getService(BusSupport.class);
            if (busSupport != null) {
                busSupport.unregister(onTabSelect);
            }
        }

        // 解除eventbus 订阅
        EventBus.getDefault().unregister(this);

        super.onDestroy();
        disNetDisposable();
    }


    /**
     * Runs on the main thread. The article cell's ID is ARTICLE_ID_PREFIX plus the article id.
     * When no such cell exists in the engine, the update is dropped. Otherwise the cell's JSON is
     * replaced and the cell is rebound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshArticleItem(Article art) {
        if (art == null) {
            return;
        }

        TangramEngine mEngine = getTangramEngine();
        if (mEngine == null) {
            return;
        }

        BaseCell target = mEngine.findCellById(mFoundTopicJson.ARTICLE_ID_PREFIX + art.getId());
        if (target == null) {
            return;
        }

        Gson gson = new Gson();
        try {
            target.extras.put(FoundTopicItemView.TAG, gson.toJson(art));
            mEngine.update(target);
        } catch (JSONException e) {
        }
    }


    /**
     * 话题分类 切换tab选项
     */
    public void onTabSelect(Event event) {
        if (event == null) {
            return;
        }

        ArrayMap<String, String> args = event.args;
        if (args == null) {
            return;
        }

        String articleCategory = args.get("data");
        if (!TextUtils.isEmpty(articleCategory)) {
            Gson gson = new Gson();
            ArticleCategory category = gson.fromJson(articleCategory, ArticleCategory.class);
            if (category != null) {
                if (mSelectCategory != null && mSelectCategory.getId() == category.getId()) {
                    return;
                }

                mSelectCategory = category;

                mResponsePage = null;
                getArticleListData();
            }
        }
    }


    /**
     * Reuses a single Toast, so a new message replaces the text of the one on screen instead of
     * queueing another Toast.
     */
    private void showToast(String message) {
        if (getContext() == null) {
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


    /**
     * 请求热门话题
     */
    public void getHotTopicData() {
        HttpMethods.getInstance().hotTopic(mHotTopicObserver);
    }

    /**
     * 请求话题分类数据
     */
    public void getArticleClassifyData() {
        HttpMethods.getInstance().articleClassify(mClassifyObserver);
    }

    /**
     * 根据分类 请求话题文章列表
     */
    private void getArticleListData() {
        // Category id 0 is sent when no tab has been selected.
        int id = (mSelectCategory == null) ? 0 : mSelectCategory.getId();
        String userId = SharePreferencesUtil.getUserId(getContext());
        // Without a stored user id no request is made, and nothing here calls the paging callback.
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        // The next page is now_page + 1. For example, now_page 2 with all_page 3 requests page 3,
        // and now_page 3 with all_page 3 sends nothing.
        if (mResponsePage == null) {
            HttpMethods.getInstance().articleListByClassify(mDynamicObserver, id, userId, 1);
        } else if (mResponsePage.getNow_page() < mResponsePage.getAll_page()) {
            HttpMethods.getInstance().articleListByClassify(mDynamicObserver, id, userId, mResponsePage.getNow_page() + 1);
        }

    }

    private void changeArticleGoodState(Article item) {
        if (item == null || getContext() == null) {
            return;
        }

        String userId = SharePreferencesUtil.getUserId(getContext());
        // Sends the opposite of the current state: is_good 1 sends 0, and any other value sends 1.
        int goodStatus = item.getIs_good() == 1 ? 0 : 1;
        HttpMethods.getInstance().changeArticleFocusStatus(mGoodObserver, userId, item.getId(), goodStatus);
    }


    /**
     * 更新话题分类
     */
    private void updateArticleClassify(List<ArticleCategory> list) {
        // Null or empty lists leave the tab cell unchanged.
        if (list == null || list.size() == 0) {
            return;
        }

        try {
            TangramEngine mEngine = getTangramEngine();
            if (mEngine == null) {
                return;
            }

            BaseCell target = mEngine.findCellById(mFoundTopicJson.ARTICLE_CLASSIFY_LAYOUT_ID);
            if (target == null) {
                return;
            }

            Gson gson = new Gson();
            // The whole category list is stored as one JSON string in the cell's extras. update
            // then rebinds the cell's view.
            target.extras.put(FoundTopicCategoryView.TAG, gson.toJson(list));
            mEngine.update(target);

        } catch (JSONException e) {
        }
    }


    /**
     * 更新热门话题列表
     */
    private void updateTopicList(List<Topic> list) {
        if (list == null || list.size() == 0) {
            return;
        }

        TangramEngine mEngine = getTangramEngine();
        if (mEngine == null) {
            return;
        }

        // Replaces the hot-topic section as a whole. The list becomes card JSON, is parsed into a
        // temporary card, and that card's cells are moved into the existing card.
        Card card = mEngine.findCardById(mFoundTopicJson.HOT_TOPIC_LAYOUT_ID);
        if (card == null) {
            return;
        }

        Card tempCard = (Card) mEngine.parseSingleData(mFoundTopicJson.handleTopicHotJson(list));
        card.removeAllCells();
        card.addCells(tempCard.getCells());
        card.notifyDataChange();
    }


    /**
     * 更新话题列表
     */
    private void updateTopicSpaceDynamicList(List<Article> list) {
        TangramEngine mEngine = getTangramEngine();
        if (mEngine == null) {
            return;
        }
        Card card = mEngine.findCardById(mFoundTopicJson.ARTICLE_LAYOUT_ID);

        if (card == null) {
            return;
        }

        // Cells are cleared when no page metadata exists or the page is the first one; later pages
        // are appended. mDynamicObserver sets mResponsePage before calling this, so a page 1
        // response clears and a page 2 response appends.
        if (mResponsePage != null) {
            if (mResponsePage.getNow_page() <= 1) {
                card.removeAllCells();
            }
        } else {
            card.removeAllCells();
        }

        Card tempCard = (Card) mEngine.parseSingleData(mFoundTopicJson.handleTopicJson(list));
        card.addCells(tempCard.getCells());
        card.notifyDataChange();
    }


    /**
     * Both onError and onComplete stop the refresh indicator, so it ends even when the request
     * fails.
     */
    private Observer<BaseResponse<List<Topic>>> mHotTopicObserver = new Observer<BaseResponse<List<Topic>>>() {
        @Override
        public void onNext(@NonNull BaseResponse<List<Topic>> response) {
            if (response != null && response.resultSuccess()) {
                List<Topic> list = response.getData();
                if (list != null) {
                    updateTopicList(list);
                }
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            dismissRefreshing();
        }


        @Override
        public void onComplete() {
            dismissRefreshing();
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
        }
    };

    /**
     * Category failures and empty results leave the existing tabs as they are.
     */
    private Observer<BaseResponse<List<ArticleCategory>>> mClassifyObserver = new Observer<BaseResponse<List<ArticleCategory>>>() {
        @Override
        public void onNext(@NonNull BaseResponse<List<ArticleCategory>> response) {
            if (response != null && response.resultSuccess()) {
                List<ArticleCategory> list = response.getData();
                if (list != null) {
                    updateArticleClassify(list);
                }
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
        }


        @Override
        public void onComplete() {
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
        }
    };


    /**
     * The server message is shown whether or not the request succeeded. On success, the clicked
     * cell's article JSON is read back, is_good and good_num are set from the returned Flag, and
     * the JSON is written back so the cell rebinds.
     */
    private Observer<BaseResponse<Flag>> mGoodObserver = new Observer<BaseResponse<Flag>>() {
        @Override
        public void onNext(@NonNull BaseResponse<Flag> response) {
            if (response == null) {
                return;
            }

            Gson gson = new Gson();
            showToast(response.getMessage());
            if (response.resultSuccess()) {
                Flag model = response.getData();
                if (model != null) {
                    String articleStr = mHandleCell.optStringParam(FoundTopicItemView.TAG);
                    Article article = gson.fromJson(articleStr, Article.class);

                    if (article != null) {
                        article.setIs_good(model.getFlag());
                        article.setGood_num(model.getGoods_num());

                        if (mHandleCell != null) {
                            try {
                                mHandleCell.extras.put(FoundTopicItemView.TAG, gson.toJson(article));
                                TangramEngine mTangramEngine = getTangramEngine();
                                if (mTangramEngine != null) {
                                    mTangramEngine.update(mHandleCell);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
        }


        @Override
        public void onComplete() {
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
        }
    };


    /**
     * A successful page is stored first, then the paging callback is resolved, then the card is
     * updated. A non-success response passes a null list, so the card is cleared only when no page
     * is stored or the stored page is the first one.
     */
    private Observer<BaseResponse<ResponsePage<Article>>> mDynamicObserver = new Observer<BaseResponse<ResponsePage<Article>>>() {
        @Override
        public void onNext(@NonNull BaseResponse<ResponsePage<Article>> response) {
            if (response == null) {
                return;
            }

            if (response.resultSuccess()) {
                ResponsePage<Article> data = response.getData();
                if (data != null) {
                    mResponsePage = data;

                    if (mLoadedCallback != null) {
                        // For example, all_page 4 and now_page 2 gives hasMore true, so Tangram
                        // will ask for page 3. now_page 4 gives false, and paging stops.
                        boolean hasMore = (mResponsePage.getAll_page() > mResponsePage.getNow_page());
                        mLoadedCallback.finish(hasMore);
                    }

                    List<Article> list = data.getData();
                    updateTopicSpaceDynamicList(list);
                }

            } else {
                //数据加载错误
                updateTopicSpaceDynamicList(null);
            }
        }

        // A failed request stops the refresh indicator and reports failure to the paging callback,
        // if one is stored.
        @Override
        public void onError(@NonNull Throwable e) {
            dismissRefreshing();
            if (mLoadedCallback != null) mLoadedCallback.fail(true);
        }


        @Override
        public void onComplete() {
            dismissRefreshing();
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
        }
    };


}
