/*
 * Lists the users in a like history, either those the current user liked or those who liked them,
 * as a paged Tangram list. onCreate reads the direction from the fragment arguments, ME_LOVE_WHO
 * is the default, and httpData picks the matching request. getData uses now_page and all_page in
 * mResponsePage to choose the next page. mPersonalObserver stores each reply, reports to the page
 * loader and passes the users to updateList, which replaces the cells on page 1 and appends them
 * otherwise. Pull-to-refresh clears mResponsePage so the list restarts at page 1.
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
import com.live.bean.MineLoveEnum;
import com.live.bean.ResponsePage;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoSimple;
import com.live.http.HttpMethods;
import com.live.json.MineJson;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;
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

public class MineGoodHistoryFragment extends BaseListFragment {
    public final static String TAG = MineGoodHistoryFragment.class.getSimpleName();
    private MineJson mMineJson;
    /**
     * Direction of the history; it decides which endpoint httpData calls.
     */
    private MineLoveEnum mLoveEnum = MineLoveEnum.ME_LOVE_WHO;
    private ResponsePage<UserInfo> mResponsePage;
    private AsyncPageLoader.LoadedCallback mLoadedCallback;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The arguments carry the direction's description under this class's TAG key; a
            // missing or empty value keeps the default.
            String loveDesc = bundle.getString(TAG);
            if (!TextUtils.isEmpty(loveDesc)) {
                mLoveEnum = MineLoveEnum.getEnumByDesc(loveDesc);
            }
        }
    }

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);
        mMineJson = new MineJson();
        setData(mMineJson.getMineGoodsData());
        // The first page is requested as soon as the view is built, since the whole-card loader
        // below only logs.
        getData();
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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

    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View view, BaseCell cell, int type) {
            super.onClick(view, cell, type);
            if (cell != null) {
                if (ToolbarView.TAG.equals(cell.stringType)) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else if (UserItemView.TAG.equals(cell.stringType)) {
                    if (cell.hasParam(UserItemView.TAG)) {
                        // Only the user id and role of the tapped entry are passed to the detail
                        // screen.
                        UserInfo originUserInfo = new Gson().fromJson(cell.optStringParam(UserItemView.TAG), UserInfo.class);
                        if (originUserInfo != null) {
                            UserInfoSimple simpleInfo = new UserInfoSimple();
                            simpleInfo.setUser_id(originUserInfo.getUser_id());
                            simpleInfo.setRole(originUserInfo.getRole());
                            SwitchFragmentActivity.goToUserInfoDetailFragment(getContext(), simpleInfo);
                        }
                    }
                }
            }
        }
    };
    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback callback) {
            Log.e("加载", "加载");
        }
    }, new AsyncPageLoader() {
        @Override
        public void loadData(int page, Card card, LoadedCallback callback) {
            // Kept so mPersonalObserver can report the result; with all_page 4 and now_page 4,
            // finish(false) is called and no request is made.
            mLoadedCallback = callback;
            if (mResponsePage != null) {
                if (mResponsePage.getAll_page() > mResponsePage.getNow_page()) {
                    getData();
                } else {
                    //没有更多了
                    callback.finish(false);
                }
            } else {
                getData();
            }
        }
    });
    private Observer<BaseResponse<ResponsePage<UserInfo>>> mPersonalObserver = new Observer<BaseResponse<ResponsePage<UserInfo>>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<ResponsePage<UserInfo>> response) {
            if (response != null) {
                if (response.resultSuccess()) {
                    ResponsePage<UserInfo> result = response.getData();
                    if (result != null) {
                        mResponsePage = result;
                        if (mLoadedCallback != null) {
                            // Paging here uses now_page rather than curr_page: all_page 3 with
                            // now_page 1 reports that more pages remain.
                            mLoadedCallback.finish(mResponsePage.getAll_page() > mResponsePage.getNow_page());
                        }
                        List<UserInfo> data = mResponsePage.getData();
                        updateList(data);
                    }
                } else {
                    // A reply the server marks as failed counts as a failed load, and its message
                    // is shown only while the fragment is visible.
                    if (mLoadedCallback != null) {
                        mLoadedCallback.fail(true);
                    }
                    if (IsVisibleToUser()) {
                        ToastHelper.showToast(getContext(), response.getMessage());
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.e("onError", String.valueOf(e.getMessage()));
            if (mLoadedCallback != null) {
                mLoadedCallback.fail(true);
            }
            // onComplete is not called after onError, so the spinner must also be stopped here.
            dismissRefreshing();
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    };

    private void httpData(String userId, int page) {
        // Any other enum value sends no request, so neither the observer nor the loader callback
        // hears back.
        switch (mLoveEnum) {
            case WHO_LOVE_ME:
                HttpMethods.getInstance().whoGoodsMeHistory(mPersonalObserver, userId, page);
                break;
            case ME_LOVE_WHO:
                HttpMethods.getInstance().mineGoodHistory(mPersonalObserver, userId, page);
                break;
            default:
                break;
        }
    }

    private void getData() {
        if (getContext() != null) {
            String id = SharePreferencesUtil.getUserId(getContext());
            if (mResponsePage != null) {
                // Stops once now_page reaches all_page; with now_page 2 of 3, this requests page
                // 3.
                if (mResponsePage.getNow_page() < mResponsePage.getAll_page()) {
                    int page = mResponsePage.getNow_page() + 1;
                    httpData(id, page);
                }
            } else {
                httpData(id, 1);
            }
        }
    }

    private void updateList(List<UserInfo> userInfoList) {
        TangramEngine engine = getTangramEngine();
        if (engine != null) {
            Card card = engine.findCardById("list_layout_id");
            if (card != null) {
                // The users are parsed into a temporary card whose cells are then moved into the
                // list card.
                Card c = engine.parseSingleData(mMineJson.handleRecommendUserList(userInfoList));
                if (mResponsePage != null) {
                    // Page 1 replaces the earlier cells, so a refresh never shows duplicates;
                    // later pages append.
                    if (mResponsePage.getNow_page() == 1) {
                        card.removeAllCells();
                    }
                }
                card.addCells(c.getCells());
                card.notifyDataChange();
            }
        }
    }
}
