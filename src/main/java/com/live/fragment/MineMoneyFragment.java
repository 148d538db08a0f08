/*
 * Shows the current user's coin balance and a paged list of money records, both fetched for the
 * user id kept in SharePreferencesUtil. onCreateView builds the layout, requests the balance at
 * once and the first list page 200 ms later through mHandler. Swipe-to-refresh repeats both steps
 * and clears mResponsePage inside the delayed runnable, so page 1 is fetched again. Balance
 * responses write the money extra of cell mine_money_id and refresh it. List responses store
 * mResponsePage, report hasMore to the page loader callback and append cells, replacing them on
 * page 1.
 */
package com.live.fragment;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.MineMoney;
import com.live.bean.ResponsePage;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoSimple;
import com.live.http.HttpMethods;
import com.live.json.MineJson;
import com.live.utils.DisplayUtils;
import com.live.utils.SharePreferencesUtil;
import com.live.view.MineMoneyHeadView;
import com.live.view.MineMoneyItemView;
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

import org.json.JSONException;

// 我的喜喜币（款项记录）
public class MineMoneyFragment extends BaseListFragment {

    public static final String TAG = MineMoneyFragment.class.getSimpleName();

    private MineJson mMineJson;

    /**
     * Last list page received. Null means the next request is page 1, and the refresh runnable
     * resets it.
     */
    private ResponsePage<MineMoney> mResponsePage;
    /**
     * Saved by the page loader and used by the list observer. It stays null until Tangram first
     * asks for a page.
     */
    private AsyncPageLoader.LoadedCallback mLoadedCallback;

    /**
     * Created with the thread's own looper when the fragment is built, so the delayed runnables
     * run on that same thread.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);
        mMineJson = new MineJson();
        setData(mMineJson.getMineMoneyData("我的喜喜币"));
        // The balance and the list are separate requests. Each observer stops the refresh spinner
        // when its own request ends, so the spinner may stop before the other request finishes.
        getMineMoneyData();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 200);
        setProgressViewOffset(true, 0, DisplayUtils.dp2px(getContext(), 56));
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMineMoneyData();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The reset happens inside the runnable, just before getData, so the
                        // request that follows is for page 1.
                        mResponsePage = null;
                        getData();
                    }
                }, 200);
            }
        });
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        builder.registerCell(ToolbarView.TAG, ToolbarView.class);
        builder.registerCell(MineMoneyHeadView.TAG, MineMoneyHeadView.class);
        builder.registerCell(MineMoneyItemView.TAG, MineMoneyItemView.class);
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
                    // Builds a UserInfoSimple with only user_id and role from the cell and opens
                    // that user's detail screen.
                    if (cell.hasParam(UserItemView.TAG)) {
                        UserInfo entity = new Gson().fromJson(cell.optStringParam(UserItemView.TAG), UserInfo.class);
                        if (entity != null) {
                            UserInfoSimple userInfoSimple = new UserInfoSimple();
                            userInfoSimple.setUser_id(entity.getUser_id());
                            userInfoSimple.setRole(entity.getRole());
                            SwitchFragmentActivity.goToUserInfoDetailFragment(getContext(), userInfoSimple);
                        }
                    }
                }
            }
        }
    };

    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback callback) {
            // 初次加载数据
            Log.e("加载", "加载");
        }
    }, new AsyncPageLoader() {
        @Override
        public void loadData(int page, Card card, LoadedCallback callback) {
            // Once now_page reaches all_page, finish(false) ends paging with no request; otherwise
            // the next page is fetched.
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

    private Observer<BaseResponse<String>> mMoneyObserver = new Observer<BaseResponse<String>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<String> responseBody) {
            // Only a successful result with a non-null value updates the balance cell. Otherwise
            // the old value stays on screen.
            if (responseBody != null && responseBody.resultSuccess()) {
                String money = responseBody.getData();
                if (money != null) {
                    updateMoney(money);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            dismissRefreshing();
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    };

    private Observer<BaseResponse<ResponsePage<MineMoney>>> mPersonalObserver = new Observer<BaseResponse<ResponsePage<MineMoney>>>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<ResponsePage<MineMoney>> responseBody) {
            if (responseBody != null && responseBody.resultSuccess()) {
                ResponsePage<MineMoney> mData = responseBody.getData();
                if (mData != null) {
                    mResponsePage = mData;
                    // The first page is requested straight from onCreateView and can arrive before
                    // Tangram has called the page loader, so the callback may still be null here.
                    if (mLoadedCallback != null) {
                        // hasMore is true while all_page exceeds now_page, for example 1 of 4
                        // gives true and 4 of 4 gives false.
                        mLoadedCallback.finish(mResponsePage.getAll_page() > mResponsePage.getNow_page());
                    }
                    List<MineMoney> mList = mResponsePage.getData();
                    updateList(mList);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (mLoadedCallback != null) {
                mLoadedCallback.fail(true);
            }
            dismissRefreshing();
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    };

    /**
     * 获取列表数据
     */
    private void getData() {
        // For example, now_page 2 of all_page 3 requests page 3, while 3 of 3 sends no request. A
        // null page requests page 1.
        if (getContext() != null) {
            String userId = SharePreferencesUtil.getUserId(getContext());
            if (mResponsePage != null) {
                if (mResponsePage.getNow_page() < mResponsePage.getAll_page()) {
                    int page = mResponsePage.getNow_page() + 1;
                    HttpMethods.getInstance().mineMoney(mPersonalObserver, userId, page);
                }
            } else {
                HttpMethods.getInstance().mineMoney(mPersonalObserver, userId, 1);
            }
        }
    }

    /**
     * 获取喜喜币余额
     */
    private void getMineMoneyData() {
        if (getContext() != null) {
            String userId = SharePreferencesUtil.getUserId(getContext());
            // Fetches only the balance; its answer goes to mMoneyObserver and then to updateMoney.
            HttpMethods.getInstance().userMoneyValue(mMoneyObserver, userId);
        }
    }

    /**
     * 刷新列表
     */
    private void updateList(List<MineMoney> mList) {
        TangramEngine engine = getTangramEngine();
        if (engine != null) {
            Card card = engine.findCardById("list_layout_id");
            if (card != null) {
                Card cell = engine.parseSingleData(mMineJson.handleMineMoneyList(mList));
                // Only page 1 clears the card, so a refresh replaces the rows while pages 2 and
                // later append to them.
                if (mResponsePage != null && mResponsePage.getNow_page() == 1) {
                    card.removeAllCells();
                }
                card.addCells(cell.getCells());
                card.notifyDataChange();
            }
        }
    }

    /**
     * 刷新喜喜币
     */
    private void updateMoney(String money) {
        TangramEngine engine = getTangramEngine();
        if (engine != null) {
            // Looks up the balance cell by its id in the layout from getMineMoneyData; without it
            // the balance is not shown.
            BaseCell cell = engine.findCellById("mine_money_id");
            if (cell != null) {
                try {
                    // extras is an org.json object whose put declares JSONException. After the
                    // value is stored, update rebinds the cell so the new balance is drawn.
                    cell.extras.put("money", money);
                    engine.update(cell);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
