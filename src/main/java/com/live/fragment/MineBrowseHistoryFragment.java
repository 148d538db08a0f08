/*
 * Shows the signed-in user's browse history as a paged Tangram list; tapping a user row opens that
 * user's detail page. getData asks for page 1 when nothing has loaded yet, and otherwise for the
 * page after mResponsePage's current one. It runs once from onCreateView and again whenever
 * Tangram's page loader asks for more. mPersonalObserver stores each reply in mResponsePage.
 * updateList then replaces the rows on page 1, appends them on later pages and tells the pending
 * loader callback whether more pages remain.
 */
package com.live.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.ResponsePage;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoSimple;
import com.live.http.HttpMethods;
import com.live.json.MineJson;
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

public class MineBrowseHistoryFragment extends BaseListFragment {
    public static final String TAG = MineBrowseHistoryFragment.class.getSimpleName();
    private MineJson mMineJson;

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);

        mMineJson = new MineJson();
        // The initial layout comes from MineJson's recommended-data builder with the title string;
        // updateList fills its list_layout_id card.
        setData(mMineJson.getRecommendedData("足迹"));

        // The first page is requested right away, without waiting for the page loader.
        getData();
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        builder.registerCell(ToolbarView.TAG, ToolbarView.class);
        builder.registerCell(UserItemView.TAG, UserItemView.class);
    }

    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int eventType) {
            super.onClick(targetView, cell, eventType);
            if (cell != null) {
                if (ToolbarView.TAG.equals(cell.stringType)) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else if (UserItemView.TAG.equals(cell.stringType) && cell.hasParam(UserItemView.TAG)) {
                    Gson gson = new Gson();
                    String json = cell.optStringParam(UserItemView.TAG);
                    UserInfo info = gson.fromJson(json, UserInfo.class);
                    if (info != null) {
                        UserInfoSimple simple = new UserInfoSimple();
                        simple.setUser_id(info.getUser_id());
                        simple.setRole(info.getRole());
                        SwitchFragmentActivity.goToUserInfoDetailFragment(getContext(), simple);
                    }
                }
            }
        }
    };

    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback loadedCallback) {
        }
    }, new AsyncPageLoader() {
        @Override
        public void loadData(int page, final Card card, LoadedCallback loadedCallback) {
            // The callback is kept so updateList or onError can complete it; when the last page is
            // already loaded, it is finished at once with false and no request is made.
            mLoadedCallback = loadedCallback;
            if (mResponsePage != null) {
                if (mResponsePage.getAll_page() > mResponsePage.getCurr_page()) {
                    getData();
                } else {
                    loadedCallback.finish(false);
                }
            } else {
                getData();
            }
        }
    });

    private AsyncPageLoader.LoadedCallback mLoadedCallback;

    private void getData() {
        if (getContext() != null) {
            String userId = SharePreferencesUtil.getUserId(getContext());
            // Example: with curr_page 2 and all_page 3, page 3 is requested; at 3 of 3 nothing is
            // sent. The user id is passed on without an emptiness check.
            if (mResponsePage != null) {
                if (mResponsePage.getCurr_page() < mResponsePage.getAll_page()) {
                    HttpMethods.getInstance().mineBrowseHistory(mPersonalObserver, userId, mResponsePage.getCurr_page() + 1);
                }
            } else {
                HttpMethods.getInstance().mineBrowseHistory(mPersonalObserver, userId, 1);
            }
        }
    }

    /**
     * Latest page reply; its curr_page and all_page decide the next page to request and whether
     * updateList replaces or appends rows.
     */
    private ResponsePage<UserInfo> mResponsePage;
    /**
     * onSubscribe overwrites this field, so onDestroy disposes only the most recent request.
     */
    private Disposable mDisposable;

    @Override
    public void onDestroy() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
    private Observer<BaseResponse<ResponsePage<UserInfo>>> mPersonalObserver = new Observer<BaseResponse<ResponsePage<UserInfo>>>() {
        @Override
        public void onSubscribe(Disposable d) {
            mDisposable = d;
        }

        @Override
        public void onNext(BaseResponse<ResponsePage<UserInfo>> value) {
            if (value != null && value.resultSuccess()) {
                ResponsePage<UserInfo> data = value.getData();
                if (data != null) {
                    // A failed reply, or one without data, leaves mResponsePage and the list
                    // unchanged and does not complete the loader callback.
                    mResponsePage = data;
                    List<UserInfo> list = mResponsePage.getData();
                    updateList(list);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (mLoadedCallback != null) {
                // fail(true) reports the failed load to Tangram for the pending page request.
                mLoadedCallback.fail(true);
            }
        }

        @Override
        public void onComplete() {
        }
    };

    private void updateList(List<UserInfo> userInfos) {
        TangramEngine tangramEngine = getTangramEngine();
        if (tangramEngine != null) {
            Card card = tangramEngine.findCardById("list_layout_id");
            if (card != null) {
                Card parseCard = tangramEngine.parseSingleData(mMineJson.handleRecommendUserList(userInfos));
                if (mResponsePage != null) {
                    // Page 1 clears the old rows, while later pages append. Example: with all_page
                    // 3, page 1 clears and finishes with true, and page 3 appends and finishes
                    // with false.
                    if (mResponsePage.getCurr_page() == 1) {
                        card.removeAllCells();
                    }
                    if (mLoadedCallback != null) {
                        if (mResponsePage.getAll_page() > mResponsePage.getCurr_page()) {
                            mLoadedCallback.finish(true);
                        } else {
                            mLoadedCallback.finish(false);
                        }
                    }
                }
                card.addCells(parseCard.getCells());
                card.notifyDataChange();
            }
        }
    }
}
