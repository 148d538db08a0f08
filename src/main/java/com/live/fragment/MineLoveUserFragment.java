/*
 * Shows one paged list of users for a MineLoveEnum mode read from the fragment arguments, rendered
 * through a Tangram engine. onCreateView installs the initial layout from MineJson and requests
 * page 1. Pull-to-refresh drops the stored page and requests page 1 again, while the engine's page
 * loader asks for the following pages. Every request reports to one shared observer, which stores
 * the returned ResponsePage, tells the page loader whether more pages remain, and replaces or
 * appends cells in the list card. Tapping a user cell opens that user's detail screen.
 */
package com.live.fragment;

import android.os.Bundle;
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

public class MineLoveUserFragment extends BaseListFragment {
    public static final String TAG = MineLoveUserFragment.class.getSimpleName();

    /**
     * Default used when the fragment has no arguments; otherwise it is replaced in onCreate before
     * onCreateView sends any request.
     */
    private MineLoveEnum mLoveEnum = MineLoveEnum.WHO_LOVE_ME;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The tab host stores the enum's description under this class's TAG, and getEnumByDesc
            // maps it back to the enum value.
            mLoveEnum = MineLoveEnum.getEnumByDesc(bundle.getString(TAG));
        }
    }

    private MineJson mMineJson;

    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int position) {
            super.onClick(targetView, cell, position);
            if (cell != null) {
                if (ToolbarView.TAG.equals(cell.stringType)) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else if (UserItemView.TAG.equals(cell.stringType)) {
                    if (cell.hasParam(UserItemView.TAG)) {
                        // The cell carries the user as JSON under UserItemView.TAG, and only
                        // user_id and role are copied into UserInfoSimple for the detail screen.
                        String userInfoJson = cell.optStringParam(UserItemView.TAG);
                        UserInfo user = new Gson().fromJson(userInfoJson, UserInfo.class);
                        if (user != null) {
                            UserInfoSimple userInfoSimple = new UserInfoSimple();
                            userInfoSimple.setUser_id(user.getUser_id());
                            userInfoSimple.setRole(user.getRole());
                            SwitchFragmentActivity.goToUserInfoDetailFragment(getContext(), userInfoSimple);
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);
        mMineJson = new MineJson();
        // The layout must be set before getData, because updateList changes nothing unless it
        // finds the card with id list_layout_id when the first page arrives.
        setData(mMineJson.getLoveUserData());
        getData();
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the stored page makes getData request page 1, and a page-1 response
                // makes updateList clear the old cells before adding the new ones.
                mResponsePage = null;
                getData();
            }
        });
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder innerBuilder) {
        innerBuilder.registerCell(ToolbarView.TAG, ToolbarView.class);
        innerBuilder.registerCell(UserItemView.TAG, UserItemView.class);
    }

    private void getData() {
        if (getContext() != null) {
            final String user_id = SharePreferencesUtil.getUserId(getContext());
            // Example: at now_page 2 of all_page 3, page 3 is requested; at 3 of 3, no request is
            // made. A null page means nothing has loaded yet, so page 1 is requested.
            if (mResponsePage != null) {
                if (mResponsePage.getNow_page() < mResponsePage.getAll_page()) {
                    // 加载下一页
                    httpData(user_id, mResponsePage.getNow_page() + 1);
                }
            } else {
                // 加载第一页
                httpData(user_id, 1);
            }
        }
    }

    private void httpData(String user_id, int nextPage) {
        // All three endpoints take the same user id and page number and report to
        // mPersonalObserver, so the results are handled the same way for every mode.
        switch (mLoveEnum) {
            case WHO_LOVE_ME:
                HttpMethods.getInstance().mineWhoLikeMe(mPersonalObserver, user_id, nextPage);
                break;
            case LOVE_EACH_OTHER:
                HttpMethods.getInstance().mineLoveEachOther(mPersonalObserver, user_id, nextPage);
                break;
            case ME_LOVE_WHO:
                HttpMethods.getInstance().mineMeLikeWho(mPersonalObserver, user_id, nextPage);
                break;
        }
    }

    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, final LoadedCallback callback) {
            // The card-level loader only logs; the actual loading is driven by the page loader
            // below.
            Log.e("加载", "加载");
        }
    }, new AsyncPageLoader() {
        @Override
        public void loadData(int page, Card card, final LoadedCallback callback) {
            // Kept so that mPersonalObserver can finish or fail this load when the response
            // arrives; the field holds only the most recent callback.
            mLoadedCallback = callback;
            if (mResponsePage != null) {
                if (mResponsePage.getAll_page() > mResponsePage.getNow_page()) {
                    getData();
                } else {
                    // No pages are left, so finish(false) reports that no further page follows.
                    callback.finish(false);
                }
            } else {
                getData();
            }
        }
    });
    private AsyncPageLoader.LoadedCallback mLoadedCallback;

    /**
     * Null until the first successful response; its now_page and all_page drive both getData and
     * the page loader.
     */
    private ResponsePage<UserInfo> mResponsePage;

    private Observer<BaseResponse<ResponsePage<UserInfo>>> mPersonalObserver = new Observer<BaseResponse<ResponsePage<UserInfo>>>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<ResponsePage<UserInfo>> value) {
            if (value != null) {
                if (value.resultSuccess()) {
                    ResponsePage<UserInfo> page = value.getData();
                    if (page != null) {
                        mResponsePage = page;
                        if (mLoadedCallback != null) {
                            // Reports whether more pages remain: true after page 1 of 3, false
                            // after page 3 of 3.
                            mLoadedCallback.finish(mResponsePage.getAll_page() >
                                    mResponsePage.getNow_page());
                        }
                        List<UserInfo> userInfoList = mResponsePage.getData();
                        updateList(userInfoList);
                    }
                } else {
                    // The server's message is shown only when IsVisibleToUser returns true.
                    boolean isVisibleToUser = IsVisibleToUser();
                    if (isVisibleToUser) {
                        ToastHelper.showToast(getContext(), value.getMessage());
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // onNext does not stop the refresh indicator; it is stopped here on failure or in
            // onComplete on success.
            dismissRefreshing();
            if (mLoadedCallback != null) {
                // fail(true) passes the failed load back to the page loader that started it.
                mLoadedCallback.fail(true);
            }
            if (IsVisibleToUser()) {
                ToastHelper.showToast(getContext(), "网络异常,请稍后重试");
            }
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    };

    private void updateList(List<UserInfo> userInfoList) {
        TangramEngine engine = getTangramEngine();
        if (engine != null) {
            Card card = engine.findCardById("list_layout_id");
            if (card != null) {
                // The users are turned into card JSON by MineJson and parsed into a temporary
                // card, and only that card's cells are moved into the existing list card.
                Card dataCard = engine.parseSingleData(mMineJson.handleRecommendUserList(userInfoList));
                // Page 1 replaces the existing cells, which covers both the first load and a
                // refresh; later pages are appended after them.
                if (mResponsePage != null && mResponsePage.getNow_page() == 1) {
                    card.removeAllCells();
                }
                card.addCells(dataCard.getCells());
                // Needed so the engine redraws the card after its cells were changed.
                card.notifyDataChange();
            }
        }
    }
}
