/*
 * Shows a paged list of lover entries for one user in a Tangram list fragment. onCreate reads the
 * target user from a JSON argument and shows a closing dialog if it is missing. onCreateView
 * registers click, bus and paging support, sets the page layout, and fetches the viewed user's
 * profile and a rule URL. Pages are requested through getData; the page observer stores the latest
 * ResponsePage, tells Tangram's LoadedCallback whether more pages remain, and appends or replaces
 * cells through updateList. Pull-to-refresh and an EventBus MineLover post both reset
 * mResponsePage to null, so the next fetch restarts at page 1.
 */
package com.live.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.rongcloud.im.server.widget.LoadDialog;

import com.google.gson.Gson;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.MineLover;
import com.live.bean.ResponsePage;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoSimple;
import com.live.bean.WebUrl;
import com.live.http.ErrCode;
import com.live.http.HttpMethods;
import com.live.json.MineJson;
import com.live.utils.DisplayUtils;
import com.live.utils.SharePreferencesUtil;
import com.live.view.MineLoverItemView;
import com.live.view.ToolbarView;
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
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineLoverFragment extends BaseListFragment {
    private MineJson mMineJson;
    /**
     * Last page response; null means no page is loaded yet, which makes getData request page 1 and
     * updateList clear the card first.
     */
    private ResponsePage<MineLover> mResponsePage;
    private UserInfoSimple mUserInfoSimple;
    /**
     * Profile of the viewed user, filled by mUserInfoObserver; while it is null, tapping an item
     * only refetches it and opens nothing.
     */
    private UserInfo mPersonalInfo;
    /**
     * Rule page URL filled by mWebUrlObserver and opened from closeHintDialog when it is set.
     */
    private String showUrl;
    // cell的事件回调
    private EventHandlerWrapper onMenuItemClick = BusSupport.wrapEventHandler(
            ToolbarView.TAG,   // BusSupportCell type name
            ToolbarView.TAG,                   // innerEventHandler name
            this,
            "onTabSelect");

    /**
     * Routes cell clicks by cell type: the toolbar cell finishes the host activity, and a lover
     * item cell rebuilds its MineLover from the cell's JSON param stored under the same tag name.
     */
    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int eventType) {
            super.onClick(targetView, cell, eventType);
            if (cell != null) {
                if (ToolbarView.TAG.equals(cell.stringType)) {
                    // toolbar点击
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else if (MineLoverItemView.TAG.equals(cell.stringType)) {
                    // Item cells without that param are ignored.
                    if (cell.hasParam(MineLoverItemView.TAG)) {
                        // item点击
                        MineLover mMineLover = new Gson().fromJson(cell.optStringParam(MineLoverItemView.TAG), MineLover.class);
                        // Every item action needs the viewed user's profile, so a tap that arrives
                        // before the profile request returns only fetches it again and the user
                        // must tap once more.
                        if (mPersonalInfo != null) {
                            if (mMineLover != null) {
                                // Relative-friend entries open relative selection whichever view
                                // inside the item was tapped.
                                if (mMineLover.userIsRelativeFriend()) {
                                    // 进入亲友选择
                                    SwitchFragmentActivity.goToMineLoverSelectRelativeFragment(
                                            getContext(),
                                            mMineLover,
                                            mPersonalInfo);
                                } else {
                                    // 详情
                                    if (targetView.getId() == R.id.status_tv) {
                                        // Only the status label reacts to is_have: 0 does nothing,
                                        // 1 shows the match dialog, 2 opens the certificate page,
                                        // and any other value does nothing.
                                        int statue = mMineLover.getIs_have();
                                        switch (statue) {
                                            case 0:
                                                // 没有结婚/交往证
                                                break;
                                            case 1:
                                                // 无事申请中
                                                MineLoverMatchDialogFragment
                                                        .newInstance(mMineLover,mPersonalInfo)
                                                        .show(getChildFragmentManager(),
                                                                "MineLoverMatchDialogFragment");
                                                break;
                                            case 2:
                                                // 证已上传
                                                SwitchFragmentActivity.goToMineLoverCertificateFragment(getContext(),mMineLover,mPersonalInfo);
                                                break;
                                                default:break;
                                        }
                                    } else {
                                        // item点击，进入用户详情
                                        UserInfoSimple mUserInfoSimple = new UserInfoSimple();
                                        mUserInfoSimple.setUser_id(mMineLover.getUser_id());
                                        mUserInfoSimple.setRole(mMineLover.getRole());
                                        SwitchFragmentActivity.goToUserInfoDetailFragment(getContext(),
                                                mUserInfoSimple);
                                    }
                                }
                            }
                        } else {
                            getUserData();
                        }
                    }
                }
            }
        }
    };

    /**
     * Only the page loader does work here; the card loader just logs.
     */
    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback callback) {
// 必须调用其中一个回调方法，否则Tangram会一直处于loading状态
            Log.e("加载","加载");
        }
    }, new AsyncPageLoader() {
        @Override
        public void loadData(int page, Card card, LoadedCallback callback) {
            // Kept so mSpaceDynamicObserver can finish or fail this load when the response
            // arrives.
            mLoadedCallback = callback;
            if (mResponsePage != null) {
                // Example: all_page 3 and now_page 2 fetch page 3, while now_page 3 reports no
                // more data without sending a request.
                if (mResponsePage.getAll_page() > mResponsePage.getNow_page()) {
                    getData();
                } else {
                    // 是否还有更多数据
// (true/false)
                    mLoadedCallback.finish(false);
                }
            } else {
                getData();
            }
        }
    });

    /**
     * Callback of the page load in flight, replaced on each Tangram page request.
     */
    private AsyncPageLoader.LoadedCallback mLoadedCallback;

    /**
     * Subscription of the latest list request, disposed in onDestroy.
     */
    private Disposable mListDisposable;

    private Observer<BaseResponse<ResponsePage<MineLover>>> mSpaceDynamicObserver = new Observer<BaseResponse<ResponsePage<MineLover>>>() {
        @Override
        public void onSubscribe(Disposable d) {
            mListDisposable = d;
        }

        @Override
        public void onNext(BaseResponse<ResponsePage<MineLover>> responseBase) {
            if (responseBase != null) {
                if (responseBase.resultSuccess()) {
                    final ResponsePage<MineLover> response = responseBase.getData();
                    if (response != null) {
                        mResponsePage = response;
                        // Tells Tangram whether more pages remain: all_page 2 with now_page 1
                        // gives true, so scrolling to the end asks for page 2.
                        mLoadedCallback.finish(mResponsePage.getAll_page() > mResponsePage.getNow_page());
                        List<MineLover> mineLoverList = response.getData();
                        // An empty page leaves the cells as they are.
                        if (mineLoverList != null && mineLoverList.size() > 0) {
                            updateList(mineLoverList);
                        }
                    }
                } else {
                    if (mLoadedCallback != null) {
                        mLoadedCallback.fail(false);
                    }
                    String code = responseBase.getCode();
                    // Code 400 passes an empty list through updateList; because mResponsePage is
                    // not updated on failure, this clears the card only when no page is stored or
                    // the stored page is 0 or 1.
                    if ("400".equals(code)) {
                        updateList(new ArrayList<MineLover>());
                    } else if (ErrCode.FAIL.equals(code)) {
                        String err = responseBase.getMessage();
                        closeHintDialog(err);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (mLoadedCallback != null) {
                mLoadedCallback.fail(true);
            }
            // onError and onComplete both stop the refresh spinner and the loading dialog, so
            // either way the request ends they are cleared.
            dismissRefreshing();
            if (getContext() != null) {
                LoadDialog.dismiss(getContext());
            }
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
            if (getContext() != null) {
                LoadDialog.dismiss(getContext());
            }
        }
    };

    /**
     * Stores the viewed user's profile on success; errors and failed results leave mPersonalInfo
     * as it was.
     */
    private Observer<BaseResponse<UserInfo>> mUserInfoObserver = new Observer<BaseResponse<UserInfo>>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<UserInfo> mDataBaseResponse) {
            if (mDataBaseResponse != null) {
                if (mDataBaseResponse.resultSuccess()) {
                    UserInfo mData = mDataBaseResponse.getData();
                    if (mData != null) {
                        mPersonalInfo = mData;
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    };


    /**
     * Caches the rule page URL on success; failures leave showUrl unchanged.
     */
    private Observer<BaseResponse<WebUrl>> mWebUrlObserver = new Observer<BaseResponse<WebUrl>>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<WebUrl> mDataBaseResponse) {
            if (mDataBaseResponse != null) {
                if (mDataBaseResponse.resultSuccess()) {
                    WebUrl mData = mDataBaseResponse.getData();
                    if (mData != null) {
                        showUrl = mData.getShow_url();
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    };

    public static final String TAG = MineLoverFragment.class.getSimpleName();

    /**
     * Registers with EventBus first so refreshList can receive posts; a missing argument, empty
     * JSON, null user or empty user id shows closeDialog, which finishes the activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle == null) {
            closeDialog("该用户不存在");
        } else {
            String jsonData = bundle.getString(UserInfoSimple.TAG);
            if (!TextUtils.isEmpty(jsonData)) {
                mUserInfoSimple = new Gson().fromJson(jsonData, UserInfoSimple.class);
                if (mUserInfoSimple == null || TextUtils.isEmpty(mUserInfoSimple.getUser_id())) {
                    closeDialog("该用户不存在");
                }
            } else {
                closeDialog("该用户不存在");
            }
        }
    }

    /**
     * Blocking message dialog: the button and cancel both finish the host activity, and outside
     * touches are ignored, so the only way out leaves the page.
     */
    private void closeDialog(String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse)).setMessage(msg)
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        AlertDialog alertDialog = dialog.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Works like closeDialog, except that confirming first opens the rule page when showUrl has
     * arrived.
     */
    private void closeHintDialog(String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse)).setMessage(msg)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!TextUtils.isEmpty(showUrl)) {
                            Log.e(TAG, showUrl);
                            SwitchFragmentActivity.goToWebFragmentNoSingleTop(getContext(),
                                    "婚恋级别", showUrl);
                        }
                        dialog.dismiss();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        AlertDialog alertDialog = dialog.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    @Override
    public void onCreateView() {
        // Click, bus and paging support are registered before the layout data is set.
        registerBusSupport();
        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);
        mMineJson = new MineJson();
        // 我的页面
        if (mUserInfoSimple != null) {
            // The title depends on whether the viewed user is a relationship child; with no viewed
            // user no layout is set.
            if (mUserInfoSimple.userIsRelationShipChild()) {
                setData(mMineJson.getMineLoverData("亲友对象",R.menu.menu_tab_message));
            } else {
                setData(mMineJson.getMineLoverData("我的对象",R.menu.menu_tab_message));
            }
        }
        // Starts the refresh spinner 56dp down from the top.
        setProgressViewOffset(true, 0, DisplayUtils.dp2px(getContext(), 56));
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the page state makes getData restart at page 1 and updateList replace
                // the cells instead of appending.
                mResponsePage = null;
                getData();
                getMarryRule();
                if (mPersonalInfo == null) {
                    getUserData();
                }
            }
        });
        // Profile and rule URL are fetched once here, but the list itself is only requested when
        // Tangram's page loader or a refresh asks for it.
        getUserData();
        getMarryRule();
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
// 注册cell，否则没有卡片展示
        builder.registerCell(ToolbarView.TAG, ToolbarView.class);
        // These type names must match the ones MineJson writes, including the item tag passed to
        // handleListToJSON in updateList.
        builder.registerCell(MineLoverItemView.TAG, MineLoverItemView.class);
    }

    /**
     * Undoes the registrations from onCreate and onCreateView and disposes the latest list
     * request, so its response does not reach the destroyed view.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mListDisposable != null) {
            mListDisposable.dispose();
        }
        unRegisterBusSupport();
        super.onDestroy();
    }

    /**
     * Subscribes onMenuItemClick so toolbar events reach onTabSelect; does nothing if the engine
     * or its bus service is absent.
     */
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

    /**
     * Any non-empty menu_item_id opens the request record page; the value of the id is not
     * checked.
     */
    public void onTabSelect(Event event) {
        if (event != null) {
            ArrayMap<String, String> eventArgs = event.args;
            if (eventArgs != null) {
                String menuItemId = eventArgs.get("menu_item_id");
                if (!TextUtils.isEmpty(menuItemId)) {
                    SwitchFragmentActivity.goToMineLoverRequestRecordFragment(getContext(), mUserInfoSimple);
                }
            }
        }
    }

    /**
     * Receives the MineLover that MineLoverMatchDialogFragment posts after a successful request
     * and reloads the list from page 1 on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(MineLover mineLover) {
        if (mineLover != null) {
            mResponsePage = null;
            getData();
        }
    }

    /**
     * Requests the page after now_page, or page 1 with a loading dialog when no page is stored.
     * Example: now_page 2 of 4 requests page 3, and at the last page nothing is sent.
     */
    private void getData() {
        if (getContext() == null || mUserInfoSimple == null) {
            return;
        }
        String mUserId = mUserInfoSimple.getUser_id();

        if (mResponsePage != null) {
            int loadPage = mResponsePage.getNow_page();
            if (loadPage < mResponsePage.getAll_page()) {
                loadPage++;
                HttpMethods.getInstance().mineLover(mSpaceDynamicObserver, mUserId, loadPage);
            }
        } else {
            LoadDialog.show(getContext());
            HttpMethods.getInstance().mineLover(mSpaceDynamicObserver, mUserId, 1);
        }
    }

    /**
     * Builds a Tangram card from the entries and adds its cells to the list_layout_id card. The
     * target card is cleared first when no page is stored or the stored page is 0 or 1, so later
     * pages append.
     */
    private void updateList(List<MineLover> data) {
        if (data == null) {
            return;
        }
        TangramEngine engine = getTangramEngine();
        if (engine != null) {
            Card card = engine.findCardById("list_layout_id");
            if (card != null) {
                org.json.JSONObject handleList2Json = mMineJson.handleListToJSON(data, MineLoverItemView.TAG);
                Card singleCard = engine.parseSingleData(handleList2Json);
                if (mResponsePage != null) {
                    if (mResponsePage.getNow_page() == 1 || mResponsePage.getNow_page() == 0) {
                        card.removeAllCells();
                    }
                } else {
                    card.removeAllCells();
                }
                card.addCells(singleCard.getCells());
                card.notifyDataChange();
            }
        }
    }

    /**
     * Fetches the viewed user's profile, sending the logged-in user's id from shared preferences
     * along with it.
     */
    private void getUserData() {
        if (getContext() == null || mUserInfoSimple == null) {
            return;
        }
        String mUserId = mUserInfoSimple.getUser_id();
        String myId = SharePreferencesUtil.getUserId(getContext());
        if (!TextUtils.isEmpty(mUserId)) {
            HttpMethods.getInstance().userBaseInfo(mUserInfoObserver, mUserId, myId);
        }
    }

    /**
     * Requests the rule page URL that closeHintDialog opens.
     */
    private void getMarryRule() {
        HttpMethods.getInstance().marryLevUrl(mWebUrlObserver);
    }
}
