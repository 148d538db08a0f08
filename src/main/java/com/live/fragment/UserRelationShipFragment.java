/*
 * Shows the relatives-and-friends list of one user, who is identified by the UserInfoSimple JSON
 * in the fragment arguments. onCreate parses that JSON, and a "user does not exist" dialog closes
 * the page when no user id is present. onCreateView builds the Tangram page from MineJson, then
 * getData requests the relationship list through HttpMethods; mPersonalObserver replaces the cells
 * of the card "list_layout_id". Pull-to-refresh and a UserInfoSimple EventBus post reload the
 * list. The toolbar menu opens the add-relative page, and tapping a user opens that user's detail
 * page. onDestroy unregisters both buses and clears pending requests.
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

import com.google.gson.Gson;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoSimple;
import com.live.http.ErrCode;
import com.live.http.HttpMethods;
import com.live.json.MineJson;
import com.live.utils.DisplayUtils;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserRelationShipFragment extends BaseListFragment {
    public static final String TAG = UserRelationShipFragment.class.getSimpleName();
    private MineJson mMineJson;
    private UserInfo mSelectUserInfo;
    private UserInfoSimple mUserInfoSimple;
    /**
     * Kept so closeDialog can return early while a dialog is already showing, since onCreate,
     * getData and onTabSelect may each call it for the same missing user.
     */
    private AlertDialog mCloseDialog;
    /**
     * Receives the request subscription in mPersonalObserver.onSubscribe, so that onDestroy can
     * dispose it and no callback touches the page after it is gone.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * A toolbar cell finishes the activity. A user cell carries its UserInfo as JSON under the
     * UserItemView.TAG parameter, and only its id and role are copied into the UserInfoSimple
     * handed to the detail page.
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
                        // A null parse result skips navigation and leaves mSelectUserInfo
                        // unchanged.
                        UserInfo userInfo = new Gson().fromJson(cell.optStringParam(UserItemView.TAG), UserInfo.class);
                        if (userInfo != null) {
                            UserInfoSimple userInfoSimple = new UserInfoSimple();
                            userInfoSimple.setUser_id(userInfo.getId());
                            userInfoSimple.setRole(userInfo.getRole());
                            SwitchFragmentActivity.goToUserInfoDetailFragment(getContext(), userInfoSimple);
                            mSelectUserInfo = userInfo;
                        }
                    }
                }
            }
        }
    };
    /**
     * Neither loader fetches anything; the page loader only stores its callback in
     * mLoadedCallback, so the list is filled solely through getData.
     */
    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback finishCallback) {
            Log.e("加载", "加载");
        }
    }, new AsyncPageLoader() {
        @Override
        public void loadData(int page, Card card, LoadedCallback finishCallback) {
            mLoadedCallback = finishCallback;
        }
    });
    /**
     * The handler is found by the method name "onTabSelect", so renaming that method stops toolbar
     * menu events from arriving; it is registered in registerBusSupport.
     */
    private EventHandlerWrapper onMenuItemClick = BusSupport.wrapEventHandler(ToolbarView.TAG, ToolbarView.TAG, this, "onTabSelect");

    private AsyncPageLoader.LoadedCallback mLoadedCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for refreshList to receive posts and is undone in onDestroy.
        EventBus.getDefault().register(this);
        // A missing bundle, empty JSON, a null parse result or an empty user id each show the
        // closing dialog; mUserInfoSimple can still be null or hold an empty id afterwards, which
        // is why getData and onTabSelect check it again.
        Bundle bundle = getArguments();
        if (bundle == null) {
            closeDialog();
        } else {
            String userInfoSimpleJson = bundle.getString(UserInfoSimple.TAG);
            if (!TextUtils.isEmpty(userInfoSimpleJson)) {
                mUserInfoSimple = new Gson().fromJson(userInfoSimpleJson, UserInfoSimple.class);
                if (mUserInfoSimple == null || TextUtils.isEmpty(mUserInfoSimple.getUser_id())) {
                    closeDialog();
                }
            } else {
                closeDialog();
            }
        }
    }

    /**
     * 提示用户不存在，关闭后结束页面
     */
    private void closeDialog() {
        if (mCloseDialog != null && mCloseDialog.isShowing()) {
            return;
        }
        // Both the positive button and cancelling with back finish the activity;
        // setCanceledOnTouchOutside(false) keeps an outside tap from dismissing the dialog without
        // a choice.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse)).setMessage("该用户不存在").setPositiveButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        AlertDialog dialog = builder.create();
        mCloseDialog = dialog;
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onCreateView() {
        // setData runs before getData so the card "list_layout_id" already exists when the
        // response arrives; updateList does nothing if that card is missing.
        registerBusSupport();
        addSimpleClickSupport(mCellClickListener);
        mMineJson = new MineJson();
        // With no arguments the title is just the suffix, for example "的亲友".
        String nickname = mUserInfoSimple != null ? mUserInfoSimple.getNickname() : "";
        setData(mMineJson.getRecommendedData(nickname + "的亲友"));
        getData();

        // Places the refresh spinner's end position 56dp below the top.
        setProgressViewOffset(true, 0, DisplayUtils.dp2px(getContext(), 56));
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        // These string types must match the cell types produced by MineJson and the types compared
        // in mCellClickListener.
        builder.registerCell(ToolbarView.TAG, ToolbarView.class);
        builder.registerCell(UserItemView.TAG, UserItemView.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterBusSupport();
        EventBus.getDefault().unregister(this);
        // Disposing pending requests stops mPersonalObserver from updating views after
        // destruction.
        mCompositeDisposable.clear();
    }

    /**
     * Any non-null UserInfoSimple posted on the default EventBus reloads this list, whichever user
     * it names; delivery is on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(UserInfoSimple UserInfoSimple) {
        if (UserInfoSimple != null) {
            getData();
        }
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

    /**
     * Any non-empty "menu_item_id" opens the add-relative page for the current user, because the
     * item id's value is never compared.
     */
    public void onTabSelect(Event event) {
        if (event != null) {
            ArrayMap<String, String> params = event.args;
            if (params != null) {
                String itemid = params.get("menu_item_id");
                if (!TextUtils.isEmpty(itemid)) {
                    if (mUserInfoSimple != null && !TextUtils.isEmpty(mUserInfoSimple.getUser_id())) {
                        SwitchFragmentActivity.goToUserAddRelativeFragment(getContext(), mUserInfoSimple);
                    } else {
                        closeDialog();
                    }
                }
            }
        }
    }

    private void getData() {
        // A detached fragment has no context, so no request is made.
        if (getContext() == null) {
            return;
        }
        if (mUserInfoSimple == null || TextUtils.isEmpty(mUserInfoSimple.getUser_id())) {
            closeDialog();
            return;
        }
        String userId = mUserInfoSimple.getUser_id();
        HttpMethods.getInstance().mineRelationShip(mPersonalObserver, userId);
    }

    /**
     * MineJson output is parsed into a separate card, and its cells are moved into the existing
     * card; an empty list leaves the card with no cells.
     */
    private void updateList(List<UserInfo> jobPositionList) {
        TangramEngine tangramEngine = getTangramEngine();
        if (tangramEngine != null) {
            Card oldCard = tangramEngine.findCardById("list_layout_id");
            if (oldCard != null) {
                Card newCard = tangramEngine.parseSingleData(mMineJson.handleRecommendUserList(jobPositionList));
                oldCard.removeAllCells();
                oldCard.addCells(newCard.getCells());
                oldCard.notifyDataChange();
            }
        }
    }

    private Observer<BaseResponse<List<UserInfo>>> mPersonalObserver = new Observer<BaseResponse<List<UserInfo>>>() {
        @Override
        public void onSubscribe(Disposable d) {
            mCompositeDisposable.add(d);
        }

        @Override
        public void onNext(BaseResponse<List<UserInfo>> baseResponse) {
            if (baseResponse != null) {
                // The server message is shown for every non-null response, whether it succeeded or
                // failed.
                ToastHelper.showToast(getContext(), baseResponse.getMessage());
                if (baseResponse.resultSuccess()) {
                    List<UserInfo> jobPositionList = baseResponse.getData();
                    if (jobPositionList != null) {
                        updateList(jobPositionList);
                    }
                } else if (ErrCode.FAIL.equals(baseResponse.getCode())) {//暂无数据
                    updateList(new ArrayList<UserInfo>());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // The spinner is stopped both here and in onComplete, so each way a request ends
            // clears it.
            dismissRefreshing();
            if (getContext() != null) {
                ToastHelper.showToast(getContext(), "加载失败");
            }
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    };
}
