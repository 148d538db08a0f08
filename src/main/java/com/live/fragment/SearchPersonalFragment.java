/*
 * Runs a paged user search for the filter conditions passed in as JSON and shows the results in a
 * Tangram list. The first page is requested when the view is built, and pull-to-refresh also
 * restarts at page 1. Tangram's page loader asks for each later page. mResponsePage records the
 * last page received and decides which page getData asks for next. Each response either replaces
 * the list cells (page 1) or appends to them (later pages), and completes whichever page-load
 * callback was last stored. Tapping the toolbar closes the activity, and tapping a user opens that
 * user's detail screen.
 */
package com.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.ResponsePage;
import com.live.bean.SearchConditions;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoSimple;
import com.live.http.HttpMethods;
import com.live.json.MineJson;
import com.live.utils.DisplayUtils;
import com.live.utils.SharePreferencesUtil;
import com.live.view.ToolbarView;
import com.live.view.UserItemView;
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
 * A simple {@link Fragment} subclass.
 */
public class SearchPersonalFragment extends BaseListFragment {
    /**
     * Also used as the argument-bundle key that holds the conditions JSON read in onCreate.
     */
    public static final String TAG = SearchPersonalFragment.class.getSimpleName();
    private MineJson mMineJson;


    /**
     * Last page received from the server, or null when the next request must be page 1. getData,
     * the page loader and updateList all read it.
     */
    private ResponsePage<UserInfo> mResponsePage;
    /**
     * 筛选条件
     */
    private SearchConditions mConditions;

    public SearchPersonalFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there are no arguments, or the string under TAG is empty, mConditions stays null and
        // is passed to the search request as null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String json = bundle.getString(TAG);
            if (!TextUtils.isEmpty(json)) {

                mConditions = new Gson().fromJson(json, SearchConditions.class);
            }
        }

    }

    /**
     * Dispatches taps by the cell's registered type; taps on other cell types, or with a null
     * cell, do nothing.
     */
    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int eventType) {
            super.onClick(targetView, cell, eventType);
            if (cell != null) {
                if (ToolbarView.TAG.equals(cell.stringType)) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else if (UserItemView.TAG.equals(cell.stringType)) {
                    if (cell.hasParam(UserItemView.TAG)) {
                        // The cell carries the whole user as JSON under the UserItemView.TAG key.
                        // Only its id and role are copied to the detail screen.
                        UserInfo item = new Gson().fromJson(cell.optStringParam(UserItemView.TAG), UserInfo.class);
                        if (item != null) {
                            UserInfoSimple userInfoSimple = new UserInfoSimple();
                            userInfoSimple.setUser_id(item.getUser_id());
                            userInfoSimple.setRole(item.getRole());
                            SwitchFragmentActivity.goToUserInfoDetailFragment(getContext(), userInfoSimple);
                        }
                    }
                }
            }
        }

    };


    // 加载
    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback callback) {
            Log.e("加载", "加载");
        }
    }, new AsyncPageLoader() {
        // Stores the callback so the response observer can complete it. Example: with now_page 2
        // and all_page 3, getData requests page 3. With now_page 3 and all_page 3, the load is
        // finished at once with no more pages. With no page yet, page 1 is requested.
        @Override
        public void loadData(int page, Card card, LoadedCallback callback) {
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

    /**
     * Set only by the page loader, and reused for every later response, including the first fetch
     * and refreshes.
     */
    private AsyncPageLoader.LoadedCallback mLoadedCallback;
    private Observer<BaseResponse<ResponsePage<UserInfo>>> mPersonalObserver = new Observer<BaseResponse<ResponsePage<UserInfo>>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<ResponsePage<UserInfo>> rb) {
            if (rb != null && rb.resultSuccess()) {
                ResponsePage<UserInfo> responsePage = rb.getData();
                if (responsePage != null) {
                    mResponsePage = responsePage;
                    if (mLoadedCallback != null) {
                        mLoadedCallback.finish(mResponsePage.getAll_page() > mResponsePage.getNow_page());
                    }
                    List<UserInfo> list = mResponsePage.getData();
                    updateList(list);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            dismissRefreshing();
            if (mLoadedCallback != null) {
                mLoadedCallback.fail(true);
            }
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }

    };


    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);

        addCardLoadSupport(mCardLoadSupport);
        mMineJson = new MineJson();

        setData(mMineJson.getRecommendedData("匹配"));

        getData();
        setProgressViewOffset(true, 0, DisplayUtils.dp2px(getContext(), 56));
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the page state makes getData request page 1, and updateList then
                // replaces the old cells instead of appending.
                mResponsePage = null;
                getData();
            }
        });
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        builder.registerCell(ToolbarView.TAG, ToolbarView.class);
        builder.registerCell(UserItemView.TAG, UserItemView.class);
    }

    /**
     * 获取数据
     */
    private void getData() {
        if (getContext() != null) {
            String userId = SharePreferencesUtil.getUserId(getContext());
            if (mResponsePage != null) {
                if (mResponsePage.getNow_page() < mResponsePage.getAll_page()) {
                    int page = mResponsePage.getNow_page();
                    HttpMethods.getInstance().searchCondition(mPersonalObserver, userId, page + 1, mConditions);
                }
            } else {
                HttpMethods.getInstance().searchCondition(mPersonalObserver, userId, 1, mConditions);
            }
        }
    }

    /**
     * Does nothing unless the engine and the card with id list_layout_id exist. The new users are
     * parsed into a temporary card whose cells are moved into that card.
     */
    private void updateList(List<UserInfo> list) {
        TangramEngine mTangramEngine = getTangramEngine();
        if (mTangramEngine != null) {
            Card oldCard = mTangramEngine.findCardById("list_layout_id");
            if (oldCard != null) {
                Card card = mTangramEngine.parseSingleData(mMineJson.handleRecommendUserList(list));
                if (mResponsePage != null && mResponsePage.getNow_page() == 1) {
                    oldCard.removeAllCells();
                }
                oldCard.addCells(card.getCells());
                oldCard.notifyDataChange();
            }

        }
    }
}
