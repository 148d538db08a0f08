/*
 * Shows one Tangram list card of users and fills it from the server's personal search. A keyword
 * arrives through handleSearchConditions on the main thread, is kept in mSearchContent and is sent
 * by getData; pull-to-refresh sends the last keyword again. Results reach mPersonalObserver, whose
 * onSubscribe keeps only the newest request's Disposable. updateList then swaps the card's cells
 * for new ones built by SearchUserListJson. Tapping a user cell opens that user's detail page.
 */
package com.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.SearchConditions;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoSimple;
import com.live.http.HttpMethods;
import com.live.json.SearchUserListJson;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;
import com.live.view.UserItemView;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import java.util.List;

/**
 * 精准搜索 page of SearchTabFragment: lists the users whose name matches the keyword typed in the
 * host's search box, which arrives as a SearchConditions on EventBus.
 */
public class SearchCriteriaFragment extends BaseListFragment {

    /**
     * Made in onCreateView; updateList reuses it to turn each result list into the card's JSON.
     */
    private SearchUserListJson mUserListJson;
    /**
     * The last keyword, searched again on pull-to-refresh.
     */
    private String mSearchContent = "";
    /**
     * Holds the Disposable of the newest search. It is set in onSubscribe and disposed in
     * onDestroy.
     */
    private Disposable mDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so an event can arrive before the
        // view exists. getData and updateList check for that case.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * 接收搜索关键字
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSearchConditions(SearchConditions conditions) {
        if (conditions == null) {
            return;
        }
        // SearchConditions is a form bean with no getter for the keyword, so it is read through
        // its JSON form (the field name is the form field's name).
        JsonElement content = new Gson().toJsonTree(conditions).getAsJsonObject().get("searchContent");
        // Gson leaves null fields out of the tree, so a null keyword gives null here. A null or
        // empty keyword keeps both the current list and mSearchContent.
        if (content != null && !TextUtils.isEmpty(content.getAsString())) {
            mSearchContent = content.getAsString();
            getData();
        }
    }

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        mUserListJson = new SearchUserListJson();
        // Seeds the engine with the list card built from no users, so updateList can later find it
        // by LIST_LAYOUT_ID.
        setData(new JSONArray().put(mUserListJson.handleNearbyItemJson(null)));
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Repeats the last search. Before any keyword arrives, this sends the empty
                // string.
                getData();
            }
        });
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        builder.registerCell(UserItemView.TAG, UserItemView.class);
    }

    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int eventType) {
            super.onClick(targetView, cell, eventType);
            // Only user cells open a page. The cell's param under UserItemView.TAG holds the user
            // as JSON.
            if (cell != null && UserItemView.TAG.equals(cell.stringType)) {
                UserInfo user = new Gson().fromJson(cell.optStringParam(UserItemView.TAG), UserInfo.class);
                if (user != null) {
                    // Only the id and the role are passed to the detail page.
                    UserInfoSimple simpleInfo = new UserInfoSimple();
                    simpleInfo.setUser_id(user.getUser_id());
                    simpleInfo.setRole(user.getRole());
                    SwitchFragmentActivity.goToUserInfoDetailFragment(getContext(), simpleInfo);
                }
            }
        }
    };

    private void getData() {
        // Null once the fragment is detached, for example when an EventBus event arrives late;
        // then no request is made.
        if (getContext() == null) {
            return;
        }
        String userId = SharePreferencesUtil.getUserId(getContext());
        HttpMethods.getInstance().searchPersonal(mPersonalObserver, userId, mSearchContent);
    }

    private Observer<BaseResponse<List<UserInfo>>> mPersonalObserver = new Observer<BaseResponse<List<UserInfo>>>() {
        @Override
        public void onSubscribe(Disposable d) {
            // A new search disposes the previous one, so an older, slower response cannot replace
            // newer results.
            if (mDisposable != null) {
                mDisposable.dispose();
            }
            mDisposable = d;
        }

        @Override
        public void onNext(BaseResponse<List<UserInfo>> response) {
            if (response == null) {
                return;
            }
            // A success with null data leaves the list as it was.
            if (response.resultSuccess()) {
                if (response.getData() != null) {
                    updateList(response.getData());
                }
            } else {
                // When the server reports failure, its message is shown and the list is kept. The
                // refresh indicator stops in onComplete.
                ToastHelper.showToast(getContext(), response.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            // A network or parsing error empties the list by rebuilding the card from null, the
            // same input onCreateView uses for the empty card.
            dismissRefreshing();
            updateList(null);
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    };

    private void updateList(List<UserInfo> list) {
        TangramEngine engine = getTangramEngine();
        // Null before the view's engine is set up; the results are then dropped.
        if (engine == null) {
            return;
        }
        Card card = engine.findCardById(SearchUserListJson.LIST_LAYOUT_ID);
        if (card != null) {
            // Cells are replaced, not appended: remove all, add the parsed ones, then notify so
            // the card redraws.
            card.removeAllCells();
            card.addCells(engine.parseSingleData(mUserListJson.handleNearbyItemJson(list)).getCells());
            card.notifyDataChange();
        }
    }
}
