/*
 * Shows a user search list built with Tangram cells and fills it from a server search. A keyword
 * arrives as a SearchBean on the EventBus, is kept in content, and goes through getData to
 * HttpMethods.searchPersonal together with the stored user id. Pull-to-refresh repeats the last
 * keyword. Results reach mPersonalObserver, whose onNext rebuilds the cells of the list card in
 * updateList. A click on a user cell opens that user's detail page. The fragment registers on the
 * EventBus in onCreate, before any SearchBean can arrive, and in onDestroy it unregisters and
 * disposes the pending request.
 */
package com.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.SearchBean;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoSimple;
import com.live.http.HttpMethods;
import com.live.json.SearchUserListJson;
import com.live.utils.SharePreferencesUtil;
import com.live.view.SearchHeadView;
import com.live.view.UserItemView;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserIntoListFragment extends BaseListFragment {

    private SearchUserListJson mUserListJson;
    private String content;
    /**
     * Tag that incoming SearchBean events must carry as their type; handleInputWord drops events
     * with any other type.
     */
    private String SELF_FLAG = UserIntoListFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposing the pending search here stops a late response from reaching mPersonalObserver
        // and rebuilding the list after the fragment is destroyed.
        if (mSearchDisposable != null) {
            mSearchDisposable.dispose();
        }
    }

    /**
     * 接收本页面的搜索关键字
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleInputWord(SearchBean searchBean) {
        if (searchBean != null) {
            // Only events whose type equals this class's simple name belong to this page; all
            // others return here without touching the list.
            if (!SELF_FLAG.equals(searchBean.getType())) {
                return;
            }

            // The keyword is kept so that a pull-to-refresh repeats the same search.
            content = searchBean.getName();
            getData(content);
        }
    }

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        mUserListJson = new SearchUserListJson();
        // The initial layout comes from SearchUserListJson for this tag before any result exists,
        // and the first request then uses an empty keyword.
        setData(mUserListJson.getData(SELF_FLAG));
        getData("");
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Before any keyword event arrives, content is null; getData turns that into an
                // empty keyword.
                getData(content);
            }
        });
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder mBuilder) {
        mBuilder.registerCell(SearchHeadView.TAG, SearchHeadView.class);
        mBuilder.registerCell(UserItemView.TAG, UserItemView.class);
    }

    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int eventType) {
            super.onClick(targetView, cell, eventType);
            if (cell != null) {
                if (UserItemView.TAG.equals(cell.stringType)) {
                    // The cell carries the user as a JSON string under the UserItemView tag. Only
                    // the id and role are copied into the UserInfoSimple passed to the detail
                    // page.
                    String data = cell.optStringParam(UserItemView.TAG);
                    Gson gson = new Gson();
                    UserInfo friend = gson.fromJson(data, UserInfo.class);
                    if (friend != null) {
                        UserInfoSimple simpleInfo =  new UserInfoSimple();
                        simpleInfo.setUser_id(friend.getUser_id());
                        simpleInfo.setRole(friend.getRole());
                        SwitchFragmentActivity.goToUserInfoDetailFragment(getContext(), simpleInfo);
                    }
                }
            }
        }
    };

    private void getData(String content) {
        // Returns early while the fragment is detached, since the user id is read from
        // SharedPreferences through the context.
        if (getContext() == null) {
            return;
        }
        String userId = SharePreferencesUtil.getUserId(getContext());
        // Null and empty keywords both become "", so the request never sends null.
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        HttpMethods.getInstance().searchPersonal(mPersonalObserver, userId, content);
    }

    private Disposable mSearchDisposable;

    /**
     * Every request shares this one observer, and responses carry no keyword. Each onNext replaces
     * the whole list. A new request disposes the previous one, so only the latest search is shown.
     */
    private Observer<BaseResponse<List<UserInfo>>> mPersonalObserver = new Observer<BaseResponse<List<UserInfo>>>() {
        @Override
        public void onError(Throwable e) {
            // Both terminal events clear the refresh spinner, whether the search failed or
            // finished.
            dismissRefreshing();
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (mSearchDisposable != null && !mSearchDisposable.isDisposed()) {
                mSearchDisposable.dispose();
            }
            mSearchDisposable = d;
        }

        @Override
        public void onNext(BaseResponse<List<UserInfo>> listBaseResponse) {
            if (listBaseResponse == null) {
                return;
            }
            // On failure the server message is toasted and the current list stays as it is; a null
            // data list also leaves it untouched.
            if (listBaseResponse.resultSuccess()) {
                List<UserInfo> friends = listBaseResponse.getData();
                if (friends != null) {
                    updateList(friends);
                }
            } else {
                showToast(listBaseResponse.getMessage());
            }
        }
    };

    private void updateList(List<UserInfo> list) {
        TangramEngine mTEngine = getTangramEngine();
        if (mTEngine == null) {
            return;
        }
        SearchUserListJson json = mUserListJson;
        // Only a card with this id is refilled. If the current data has no such card, the results
        // are dropped without error.
        Card card = mTEngine.findCardById("list_layout_id");
        if (card != null) {
            Card card2 = mTEngine.parseSingleData(mUserListJson.handleNearbyItemJson(list));
            // Cells are swapped inside the existing card rather than the whole page being reset,
            // so the other cards keep their place.
            card.removeAllCells();
            card.addCells(card2.getCells());
            card.notifyDataChange();
        }
    }

    private Toast mToast;

    private void showToast(String msg) {
        if (getContext() == null) {
            return;
        }
        // Server messages are shown only while the page is visible. One Toast is reused, so
        // repeated messages replace each other instead of queueing.
        if (!IsVisibleToUser()) {
            return;
        }
        if (mToast != null) {
            mToast.setText(msg);
            mToast.show();
        } else {
            mToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            mToast.show();
        }
    }

}
