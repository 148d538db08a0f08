/*
 * Shows the current user's recommended users as a paged Tangram list under a toolbar, fetched page
 * by page from the server. onCreateView installs the layout built by MineJson, registers the click
 * and load-more supports, and requests the first page. getData picks the next page number from
 * mResponsePage, and mPersonalObserver stores each page, tells the pending load-more callback
 * whether more pages remain, and adds the cells through updateList. Pull-to-refresh clears
 * mResponsePage so the next request starts again at page 1. Tapping a row's comment view opens an
 * input dialog whose text is posted with mCommentObserver; other taps open that user's detail
 * screen.
 */
package com.live.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.rongcloud.im.server.widget.LoadDialog;

import com.google.gson.Gson;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.Introducer;
import com.live.bean.ResponsePage;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoSimple;
import com.live.http.HttpMethods;
import com.live.json.MineJson;
import com.live.utils.DisplayUtils;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;
import com.live.view.ToolbarView;
import com.live.view.UserItemView;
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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MineRecommendFragment extends BaseListFragment {
    public static final String TAG = MineRecommendFragment.class.getSimpleName();;

    /**
     * Builds the page JSON and turns user lists into card data; created in onCreateView and reused
     * by updateList for every page.
     */
    private MineJson mMineJson;
    /**
     * User from the last tapped row; showInputCommentDialog and the dialog callback both read it,
     * so a tap must set it before the dialog opens.
     */
    private UserInfo mSelectUserInfo;

    //请求的结果，返回的整个对象，便于获取 page 等信息
    private ResponsePage<UserInfo> mResponsePage;

    /**
     * Callback from the latest load-more request, kept so the network observer can finish or fail
     * it once the response arrives.
     */
    private AsyncPageLoader.LoadedCallback mLoadedCallback;

    /**
     * Collects the list request subscriptions so onDestroy can cancel them together.
     */
    private final CompositeDisposable mListDisposables = new CompositeDisposable();

    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View view, BaseCell cell, int type) {
            super.onClick(view, cell, type);
            if (cell != null) {
                // Toolbar cells close the host activity; user cells carry their UserInfo as JSON
                // under the UserItemView.TAG param, which is parsed back here.
                if (ToolbarView.TAG.equals(cell.stringType)) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else if (UserItemView.TAG.equals(cell.stringType)) {
                    if (cell.hasParam(UserItemView.TAG)) {
                        UserInfo userInfo = new Gson().fromJson(cell.optStringParam(UserItemView.TAG), UserInfo.class);
                        if (userInfo != null) {
                            mSelectUserInfo = userInfo;

                            if (view != null) {
                                // Only the comment view opens the comment dialog; any other view
                                // id, or a null view, opens the detail screen with just the user
                                // id and role.
                                switch (view.getId()) {
                                    case R.id.comment_tv:
                                        showInputCommentDialog();
                                        break;

                                    default:
                                        UserInfoSimple simple = new UserInfoSimple();
                                        simple.setUser_id(userInfo.getUser_id());
                                        simple.setRole(userInfo.getRole());
                                        SwitchFragmentActivity.goToUserInfoDetailFragment(getContext(), simple);
                                        break;
                                }
                            } else {
                                UserInfoSimple simple = new UserInfoSimple();
                                simple.setUser_id(userInfo.getUser_id());
                                simple.setRole(userInfo.getRole());
                                SwitchFragmentActivity.goToUserInfoDetailFragment(getContext(), simple);
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Load-more support for the list: the plain loader only logs, while the paged loader drives
     * the follow-up requests.
     */
    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback callback) {
            Log.e("加载","加载");
        }
    }, new AsyncPageLoader() {
        @Override
        public void loadData(int page, Card card, LoadedCallback callback) {
            mLoadedCallback = callback;
            if (mResponsePage != null) {
                // Example: with now_page 2 and all_page 5 another page is fetched; with now_page 5
                // and all_page 5, finish(false) reports that nothing more can load. Before any
                // page has arrived, page 1 is requested.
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

    @Override
    public void onCreateView() {
        registerBusSupport();

        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);

        mMineJson = new MineJson();
        // The layout must be set before the first response, because updateList looks up the
        // list_layout_id card inside it.
        setData(mMineJson.getRecommendedData("我的推荐", R.menu.menu_recommend_for));

        getData();

        // Moves the refresh spinner down by 56dp so it appears below the toolbar.
        setProgressViewOffset(true, 0, DisplayUtils.dp2px(getContext(), 56.0f));
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Dropping the page state makes getData ask for page 1, and updateList then clears
                // the old cells instead of appending.
                mResponsePage = null;
                getData();
            }
        });
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        // Each cell class is registered under the same tag the layout JSON and the click handler
        // use.
        builder.registerCell(ToolbarView.TAG, ToolbarView.class);

        builder.registerCell(UserItemView.TAG, UserItemView.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels pending list requests so their observer does not update a destroyed view.
        mListDisposables.clear();
        unRegisterBusSupport();
    }

    private void registerBusSupport() {
        if (getTangramEngine() != null) {
            BusSupport busSupport = getTangramEngine().getService(BusSupport.class);
            if (busSupport != null) {
                busSupport.register(onMenuItemClick);
            }
        }
    }

    private void unRegisterBusSupport() {
        if (getTangramEngine() != null) {
            BusSupport busSupport = getTangramEngine().getService(BusSupport.class);
            if (busSupport != null) {
                busSupport.unregister(onMenuItemClick);
            }
        }
    }

    //EventBus事件
    private EventHandlerWrapper onMenuItemClick = BusSupport.wrapEventHandler(ToolbarView.TAG, ToolbarView.TAG, this, "onTabSelect");

    /**
     * Invoked through the bus wrapper by the method name "onTabSelect", so the name and public
     * signature must stay; any event with a non-empty menu_item_id opens the referrer history
     * screen.
     */
    public void onTabSelect(Event event) {
        if (event != null) {
            ArrayMap<String, String> params = event.args;
            if (params != null && !TextUtils.isEmpty(params.get("menu_item_id"))) {
                SwitchFragmentActivity.goToMineReferrerHistoryFragment(getContext());

            }
        }
    }

    //获取数据数据
    private void getData() {
        if (getContext() != null) {

            //获取保存在本地的用户 id
            String token = SharePreferencesUtil.getUserId(getContext());


            // With no page known it asks for page 1; otherwise for now_page + 1, e.g. page 3 of 4
            // leads to a request for page 4, and at the last page no request is sent.
            if (mResponsePage != null) {
                if (mResponsePage.getNow_page() < mResponsePage.getAll_page()) {
                    int page = mResponsePage.getNow_page() + 1;
                    HttpMethods.getInstance().mineRecommended(mPersonalObserver, token, page);
                }
            } else {
                HttpMethods.getInstance().mineRecommended(mPersonalObserver, token, 1);
            }
        }
    }

    private Observer<BaseResponse<ResponsePage<UserInfo>>> mPersonalObserver = new Observer<BaseResponse<ResponsePage<UserInfo>>>() {

        @Override
        public void onSubscribe(Disposable d) {
            mListDisposables.add(d);
        }

        @Override
        public void onNext(BaseResponse<ResponsePage<UserInfo>> response) {
            if (response != null && response.resultSuccess()) {
                ResponsePage<UserInfo> data = response.getData();
                if (data != null) {
                    // The page state is replaced before the callback finishes, so the next
                    // load-more sees the new now_page.
                    mResponsePage = data;
                    if (null != mLoadedCallback) {
                        // True while pages remain, e.g. now_page 1 of all_page 3.
                        mLoadedCallback.finish(mResponsePage.getAll_page() > mResponsePage.getNow_page());
                    }

                    List<UserInfo> userList = mResponsePage.getData();
                    for (UserInfo userInfo : userList) {
                        // Every row is marked swipeable before it is turned into cells.
                        userInfo.setCanSwipe(true);
                    }
                    updateList(userList);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors stop the refresh spinner and report the load-more as failed.
            dismissRefreshing();
            if (null != mLoadedCallback) {
                mLoadedCallback.fail(true);
            }
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    };

    //更新列表
    private void updateList(List<UserInfo> userList) {
        TangramEngine tangramEngine = getTangramEngine();
        if (tangramEngine != null) {
            Card cardSub = tangramEngine.findCardById("list_layout_id");
            if (cardSub != null) {
                Card card = tangramEngine.parseSingleData(mMineJson.handleRecommendUserList(userList));
                // A page-1 result empties the list card first, so a refresh replaces the rows
                // while later pages are appended after the existing ones.
                if (mResponsePage != null && mResponsePage.getNow_page() == 1) {
                    cardSub.removeAllCells();
                }
                cardSub.addCells(card.getCells());
                cardSub.notifyDataChange();
            }
        }
    }

    /**
     * Acts only on "comment" input and posts only when the stored user id, the selected user's id
     * and the text are all non-empty; the loading dialog shown here is closed by mCommentObserver.
     */
    private ChangeInputDialogFragment.OnInputCallback mOnInputCallback = new ChangeInputDialogFragment.OnInputCallback() {
        @Override
        public void onCallback(String type, String content) {
            if ("comment".equals(type)) {
                String userId = SharePreferencesUtil.getUserId(getContext());
                if (mSelectUserInfo != null) {
                    String introUserId = mSelectUserInfo.getUser_id();

                    if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(introUserId) && !TextUtils.isEmpty(content)) {
                        LoadDialog.show(getContext());
                        HttpMethods.getInstance().introComment(mCommentObserver, userId, introUserId, content);

                    }
                }
            }
        }
    };

    private Observer<BaseResponse> mCommentObserver = new Observer<BaseResponse>() {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse response) {
            if (response != null) {
                // The server's message is shown whether or not the comment succeeded.
                ToastHelper.showToast(getContext(), response.getMessage());
                response.resultSuccess();
            }
        }

        @Override
        public void onError(Throwable e) {
            // The loading dialog is closed on both error and completion so it cannot stay open.
            LoadDialog.dismiss(getContext());
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(getContext());
        }
    };

    /**
     * The dialog is prefilled with the selected user's existing intro comment when there is one,
     * otherwise empty, and its title quotes that user's name.
     */
    private void showInputCommentDialog() {
        if (mSelectUserInfo != null) {
            String comment = "";
            Introducer introducer = mSelectUserInfo.getIntro();
            if (introducer != null) {
                comment = introducer.getIntro_comment();
            }
            ChangeInputDialogFragment dialogFragment = ChangeInputDialogFragment.goToInputDialogFragment(
                    "comment", "对 \u201c" + mSelectUserInfo.getName() + "\u201d 评价", comment);

            dialogFragment.setOnInputCallback(mOnInputCallback);
            dialogFragment.show(getChildFragmentManager(), "ChangeInputDialogFragment");
        }
    }
}
