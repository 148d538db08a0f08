/*
 * Lists the relatives linked to a user passed as JSON in the fragment arguments, and lets the
 * viewer comment on or delete each one or add a new one. onCreate decodes that user and, when it
 * is missing, shows a dialog that finishes the activity. onCreateView then builds the skeleton
 * titled with the user's nickname and calls getData, which also runs on pull-to-refresh, on an
 * EventBus UserInfoSimple event and after a successful delete. Tapping a row stores it in
 * mSelectUserInfo, which the comment and delete dialogs read later, and the toolbar menu event
 * from Tangram's BusSupport opens the add-relative screen.
 */
package com.live.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.rongcloud.im.server.widget.LoadDialog;

import com.google.gson.Gson;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.Introducer;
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
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineRelationShipFragment extends BaseListFragment {
    public final static String TAG = MineRelationShipFragment.class.getSimpleName();
    private MineJson mMineJson;
    /**
     * The user whose relatives are shown, decoded in onCreate; when it is null or has an empty
     * user id, nothing is loaded and the closing dialog appears instead.
     */
    private UserInfoSimple mUserInfoSimple;
    /**
     * The row tapped last. The comment and delete flows act on it, so it must be set before either
     * dialog opens, and a later tap replaces it.
     */
    private UserInfo mSelectUserInfo;
    /**
     * Dispatches taps by cell type: the toolbar cell finishes the host activity, and a user row is
     * handled by the id of the view that was tapped.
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
                    // Rows without the UserItemView.TAG param are ignored. A row with it is
                    // decoded into UserInfo and becomes the selection even if the tap then does
                    // nothing else.
                    if (cell.hasParam(UserItemView.TAG)) {
                        UserInfo userInfo = new Gson().fromJson(cell.optStringParam(UserItemView.TAG), UserInfo.class);
                        if (userInfo != null) {
                            mSelectUserInfo = userInfo;
                            if (targetView != null) {
                                // comment_tv opens the comment editor and delete_tv the delete
                                // confirmation. Any other view opens the relatives page for the
                                // tapped relative, passing that row's id and role.
                                switch (targetView.getId()) {
                                    case R.id.comment_tv:
                                        showInputCommentDialog();
                                        break;
                                    case R.id.delete_tv:
                                        showDeleteUserDialog();
                                        break;
                                    default:
                                        UserInfoSimple userInfoSimple = new UserInfoSimple();
                                        userInfoSimple.setUser_id(userInfo.getId());
                                        userInfoSimple.setRole(userInfo.getRole());
                                        SwitchFragmentActivity.goToMineRelativesCenterFragment(getContext(), userInfoSimple);
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }
    };
    private AsyncPageLoader.LoadedCallback mLoadedCallback;
    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback callback) {
            Log.e("加载", "加载");
        }
    }, new AsyncPageLoader() {
        @Override
        public void loadData(int page, Card card, LoadedCallback callback) {
            mLoadedCallback = callback;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so refreshList receives events for the
        // whole life of the fragment, including while its view is gone.
        EventBus.getDefault().register(this);
        // Each of three cases shows the closing dialog: no arguments, no JSON string, or JSON
        // giving no object or an empty user id. In the last case mUserInfoSimple can still be
        // non-null, so onCreateView goes on and getData shows the dialog again.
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
     * Shows a message that ignores taps outside it and finishes the host activity both when its
     * button is pressed and when it is cancelled, such as with the back key.
     */
    private void closeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse));
        builder.setMessage("该用户不存在")
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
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
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    @Override
    public void onCreateView() {
        // Bus and click support are attached before the early return, so their handlers are in
        // place even when no user was found; in that case no skeleton is set and nothing loads.
        registerBusSupport();
        addSimpleClickSupport(mCellClickListener);
        mMineJson = new MineJson();
        if (mUserInfoSimple == null) {
            return;
        }
        // The toolbar gets the menu_add menu. The list is fetched right away here rather than
        // through the card loader, and the skeleton must hold a list_layout_id card for updateList
        // to fill.
        setData(mMineJson.getRecommendedData(mUserInfoSimple.getNickname() + "的亲友", R.menu.menu_add));
        getData();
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
        builder.registerCell(ToolbarView.TAG, ToolbarView.class);
        builder.registerCell(UserItemView.TAG, UserItemView.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterBusSupport();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any non-null UserInfoSimple posted on the default EventBus reloads the list on the main
     * thread; the posted value's fields are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(UserInfoSimple userInfoSimple) {
        if (userInfoSimple != null) {
            getData();
        }
    }

    //region  EventBus
    private EventHandlerWrapper onMenuItemClick = BusSupport.wrapEventHandler(ToolbarView.TAG, ToolbarView.TAG, this, "onTabSelect");

    /**
     * Looks up the engine's BusSupport service and subscribes onMenuItemClick, which routes
     * ToolbarView events to onTabSelect by method name, so renaming that method breaks the link.
     * With no engine or service, nothing is registered.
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
     * Any event that carries a non-empty menu_item_id opens the add-relative screen for the shown
     * user; which menu item was pressed is not checked.
     */
    public void onTabSelect(Event event) {
        if (event != null && event.args != null && !TextUtils.isEmpty(event.args.get("menu_item_id"))) {
            // 添加亲友
            if (mUserInfoSimple != null && !TextUtils.isEmpty(mUserInfoSimple.getUser_id())) {
                SwitchFragmentActivity.goToUserAddRelativeFragment(getContext(), mUserInfoSimple);
            } else {
                closeDialog();
            }
        }
    }

    //endregion(onMenuItemClick)

    private Observer<BaseResponse<List<UserInfo>>> mPersonalObserver = new Observer<BaseResponse<List<UserInfo>>>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        // Every non-null reply shows its message. On success each relative is marked swipeable and
        // deletable before the rows are rebuilt. On failure only ErrCode.FAIL clears the list by
        // passing an empty one, and other codes keep the old rows.
        @Override
        public void onNext(BaseResponse<List<UserInfo>> implicitRequestBaseResponse) {
            if (implicitRequestBaseResponse != null) {
                ToastHelper.showToast(getContext(), implicitRequestBaseResponse.getMessage());
                if (implicitRequestBaseResponse.resultSuccess()) {
                    List<UserInfo> userInfoSimpleList = implicitRequestBaseResponse.getData();
                    if (userInfoSimpleList != null) {
                        for (UserInfo userInfo : userInfoSimpleList) {
                            userInfo.setCanSwipe(true);
                            userInfo.setCanDelete(true);
                        }
                        updateList(userInfoSimpleList);
                    }
                } else {
                    if (ErrCode.FAIL.equals(implicitRequestBaseResponse.getCode())) {
                        updateList(new ArrayList<>());
                    }
                }
            }
        }

        // Stopping the spinner on both error and completion ensures that a pull-to-refresh always
        // ends, whatever the outcome of the request.
        @Override
        public void onError(Throwable e) {
            dismissRefreshing();
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    };

    /**
     * With no context nothing happens; a missing user id shows the closing dialog instead of
     * sending a request.
     */
    private void getData() {
        if (getContext() != null) {
            if (mUserInfoSimple != null && !TextUtils.isEmpty(mUserInfoSimple.getUser_id())) {
                String user_id = mUserInfoSimple.getUser_id();
                HttpMethods.getInstance().mineRelationShip(mPersonalObserver, user_id);
            } else {
                closeDialog();
            }
        }
    }

    /**
     * All cells of list_layout_id are removed and replaced by those parsed from
     * handleRecommendUserList, so an empty list leaves the card empty.
     */
    private void updateList(List<UserInfo> userInfoList) {
        TangramEngine tangramEngine = getTangramEngine();
        if (tangramEngine != null) {
            Card card = tangramEngine.findCardById("list_layout_id");
            if (card != null) {
                Card itemCard = tangramEngine.parseSingleData(mMineJson.handleRecommendUserList(userInfoList));
                card.removeAllCells();
                card.addCells(itemCard.getCells());
                card.notifyDataChange();
            }
        }
    }

    //region onDeleteOrCommentSelect
    public void showCommentOrDeleteDialog() {
        // Offers the two row actions as a list: index 0 runs the comment flow and index 1 the
        // delete flow, both acting on mSelectUserInfo, which must already be set.
        if (getActivity() != null) {
            final String[] items = {"评论", "删除"};
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AppTheme_Reverse));
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    switch (which) {
                        case 0:
                            showInputCommentDialog();
                            break;
                        case 1:
                            showDeleteUserDialog();
                            break;
                    }
                }
            });
            builder.create().show();
        }
    }

    /**
     * Confirms deletion of the selected relative. The cancel button has no listener and only
     * closes the dialog.
     */
    private void showDeleteUserDialog() {
        if (mSelectUserInfo != null) {
            new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AppTheme_Reverse))
                    .setMessage("确认删除" + mSelectUserInfo.getName() + "该亲友")
                    .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The id is read when the button is pressed, from whichever row is
                            // selected at that moment. Nothing is sent when it is empty, and the
                            // loading dialog shown here is closed by mDeleteRelativeObserver.
                            String other_id = mSelectUserInfo.getId();
                            if (!TextUtils.isEmpty(other_id)) {
                                LoadDialog.show(getContext());
                                HttpMethods.getInstance().deleteRelationShipChild(mDeleteRelativeObserver, other_id);
                            }
                        }

                    }).setNegativeButton(R.string.cancel, null)
                    .create().show();
        }
    }

    /**
     * Opens ChangeInputDialogFragment under the type comment, prefilled with the existing intro
     * comment, or an empty string when the row has no Introducer; the entered text comes back
     * through mOnInputCallback.
     */
    private void showInputCommentDialog() {
        if (mSelectUserInfo != null) {
            Introducer introducer = mSelectUserInfo.getIntro();
            String comment = introducer != null ? introducer.getIntro_comment() : "";
            ChangeInputDialogFragment changeInputDialogFragment = ChangeInputDialogFragment.goToInputDialogFragment("comment", "对 “" + mSelectUserInfo.getName() + "” 评价", comment);
            changeInputDialogFragment.setOnInputCallback(mOnInputCallback);
            changeInputDialogFragment.show(getChildFragmentManager(), "ChangeInputDialogFragment");
        }

    }

    /**
     * Only the comment type is handled. intro_id is the shown user and self_id the selected
     * relative, and nothing is sent when either id or the value is empty. It reads mUserInfoSimple
     * without a check, so it needs the page to have loaded a user, as it has whenever a row could
     * be tapped.
     */
    private ChangeInputDialogFragment.OnInputCallback mOnInputCallback = new ChangeInputDialogFragment.OnInputCallback() {
        @Override
        public void onCallback(String type, String value) {
            if ("comment".equals(type)) {
                String intro_id = mUserInfoSimple.getUser_id();
                if (mSelectUserInfo != null) {
                    String self_id = mSelectUserInfo.getId();
                    if (!TextUtils.isEmpty(intro_id) && !TextUtils.isEmpty(self_id) && !TextUtils.isEmpty(value)) {
                        LoadDialog.show(getContext());
                        HttpMethods.getInstance().introComment(mCommentObserver, intro_id, self_id, value);
                    }
                }
            }
        }
    };

    /**
     * Shows the server message for the comment request and closes the loading dialog on completion
     * or error. The list is not reloaded after a comment.
     */
    private Observer<BaseResponse> mCommentObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse recommendRelativeRequestBaseResponse) {
            if (recommendRelativeRequestBaseResponse != null) {
                ToastHelper.showToast(getContext(), recommendRelativeRequestBaseResponse.getMessage());
                if (recommendRelativeRequestBaseResponse.resultSuccess()) {

                }
            }
        }

        @Override
        public void onError(Throwable e) {
            LoadDialog.dismiss(getContext());
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(getContext());
        }
    };

    /**
     * After a successful delete the whole list is fetched again, rather than removing the row
     * locally. On error only the loading dialog is closed, and no message is shown.
     */
    private Observer<BaseResponse> mDeleteRelativeObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse baseResponse) {
            if (baseResponse != null) {
                ToastHelper.showToast(getContext(), baseResponse.getMessage());
                if (baseResponse.resultSuccess()) {
                    getData();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            LoadDialog.dismiss(getContext());
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(getContext());
        }
    };
    //endregion onDeleteOrCommentSelect
}
