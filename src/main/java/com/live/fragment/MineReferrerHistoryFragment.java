/*
 * Shows the current user's incoming referral requests and lets them approve or reject each one.
 * The page starts from a skeleton built by MineJson. The engine's page loader and pull-to-refresh
 * both call getData, which reads the stored user id and asks HttpMethods for the requests.
 * mBlackObserver turns a successful reply into cells that replace the contents of the card with id
 * list_layout_id. Tapping a row's state view opens a confirm dialog whose buttons call
 * passOrRejectRequest, and a successful reply to that call runs getData again so the list shows
 * the decision.
 */
package com.live.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.rongcloud.im.server.widget.LoadDialog;

import com.google.gson.Gson;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.ImFriend;
import com.live.bean.UserInfoSimple;
import com.live.http.HttpMethods;
import com.live.json.MineJson;
import com.live.utils.DisplayUtils;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;
import com.live.view.ToolbarView;
import com.live.view.UserItemStateView;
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

public class MineReferrerHistoryFragment extends BaseListFragment {
    public final static String TAG = MineReferrerHistoryFragment.class.getSimpleName();
    private MineJson mMineJson;
    private String mUserId;
    /**
     * Dispatches taps by the cell's stringType. The toolbar cell finishes the host activity, and a
     * user row is decoded from its JSON param before the tapped view's id picks the action. Taps
     * on any other cell type fall through with no effect.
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
                } else if (UserItemStateView.TAG.equals(cell.stringType)) {
                    // The row keeps its ImFriend as a JSON string under the UserItemStateView.TAG
                    // key; when the param yields no object, the null check below drops the tap.
                    final ImFriend userInfo = new Gson().fromJson(cell.optStringParam(UserItemStateView.TAG), ImFriend.class);
                    if (userInfo != null && targetView != null) {
                        switch (targetView.getId()) {
                            // The state view decides the request for this row's user id: the
                            // positive button sends flag 1 and the negative button sends flag 2 to
                            // passOrRejectRequest.
                            case R.id.state:
                                new AlertDialog
                                        .Builder(new ContextThemeWrapper(MineReferrerHistoryFragment.this.getActivity(), R.style.AppTheme_Reverse))
                                        .setTitle("提示")
                                        .setMessage("确认通过" + userInfo.getNick() + "的申请推荐?")
                                        .setPositiveButton("通过", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                passOrRejectRequest(userInfo.getUser_id(), 1);
                                                dialog.dismiss();
                                            }
                                        })
                                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                passOrRejectRequest(userInfo.getUser_id(), 2);
                                                dialog.dismiss();
                                            }
                                        }).create()
                                        .show();
                                break;
                            // A tap anywhere else on the row opens the user detail page, passing
                            // only the user id and role copied into a fresh UserInfoSimple.
                            default:
                                UserInfoSimple userInfoSimple = new UserInfoSimple();
                                userInfoSimple.setUser_id(userInfo.getUser_id());
                                userInfoSimple.setRole(userInfo.getRole());
                                SwitchFragmentActivity.goToUserInfoDetailFragment(getContext(), userInfoSimple);
                                break;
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
        // Each page request from the engine saves its callback and runs the same full reload as
        // pull-to-refresh; the page number and card are not used, so every request asks for the
        // whole list.
        @Override
        public void loadData(int page, Card card, LoadedCallback callback) {
            mLoadedCallback = callback;
            getData();
        }
    });

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);
        mMineJson = new MineJson();
        // The skeleton must contain a card with id list_layout_id, because updateList only fills
        // that card and does nothing when it is absent.
        setData(mMineJson.applyToBeAReferee("推荐申请"));
        // Passes scale true, a start of 0 and an end of 56dp converted to pixels for the screen
        // density, for example 168px at a density of 3.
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
        // Only the toolbar and the user row with a state view are registered, so any other cell
        // type named in the skeleton or the list JSON has no view class.
        builder.registerCell(ToolbarView.TAG, ToolbarView.class);
        builder.registerCell(UserItemStateView.TAG, UserItemStateView.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives the referral request list; the refresh spinner is stopped on both error and
     * completion, so a failed call does not leave it running.
     */
    private Observer<BaseResponse<List<ImFriend>>> mBlackObserver = new Observer<BaseResponse<List<ImFriend>>>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<List<ImFriend>> implicitRequestBaseResponse) {
            // A failed response, or a null list, leaves the rows already shown untouched.
            if (implicitRequestBaseResponse != null && implicitRequestBaseResponse.resultSuccess()) {
                List<ImFriend> imFriendList = implicitRequestBaseResponse.getData();
                if (imFriendList != null) {
                    updateList(imFriendList);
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

    /**
     * The user id is read fresh from shared preferences on each call. With no context or an empty
     * id no request is made, and so no observer callback runs.
     */
    private void getData() {
        if (getContext() != null) {
            mUserId = SharePreferencesUtil.getUserId(getContext());
            if (!TextUtils.isEmpty(mUserId)) {
                HttpMethods.getInstance().applyToBeUserReferer(mBlackObserver, mUserId);
            }
        }
    }

    /**
     * Replaces rather than appends: every cell of list_layout_id is removed, the cells of a card
     * parsed from the MineJson rows are added, and the card is told to redraw. An empty list
     * therefore leaves the card empty.
     */
    private void updateList(List<ImFriend> imFriendList) {
        TangramEngine tangramEngine = getTangramEngine();
        if (tangramEngine != null) {
            Card card = tangramEngine.findCardById("list_layout_id");
            if (card != null) {
                Card itemCard = tangramEngine.parseSingleData(mMineJson.handleApplyRefereeRecordListJson(imFriendList));
                card.removeAllCells();
                card.addCells(itemCard.getCells());
                card.notifyDataChange();
            }
        }
    }

    /**
     * flag 1 approves and flag 2 rejects, as the dialog buttons pass them. The inviter is the
     * stored current user and mate_id the applicant. The loading dialog shown here is closed by
     * ResponseObserver on completion or error, and nothing is sent when no user id is stored.
     */
    private void passOrRejectRequest(String mate_id, int flag) {
        String inviter_id = SharePreferencesUtil.getUserId(getContext());
        if (!TextUtils.isEmpty(inviter_id)) {
            LoadDialog.show(getContext());
            HttpMethods.getInstance().applyToBeUserRefererPassOrReject(mResponseObserver, inviter_id, mate_id, flag);
        }
    }

    private ResponseObserver mResponseObserver = new ResponseObserver();

    /**
     * Shows the server message for any non-null reply and reloads the list only on success, so the
     * rows change only after the server accepts the decision. On error it closes the loading
     * dialog and shows a fixed retry message instead.
     */
    private class ResponseObserver implements Observer<BaseResponse> {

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
            ToastHelper.showToast(getContext(), "操作失败,请重试");
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(getContext());
        }
    }

    private void removeFromBlackList(String mate_id) {
        TangramEngine tangramEngine = getTangramEngine();
        if (tangramEngine != null) {
            Card card = tangramEngine.findCardById("list_layout_id");
            BaseCell baseCell = tangramEngine.findCellById(mMineJson.idPrefix + mate_id);
            if (baseCell != null && card != null) {
                card.removeCell(baseCell);
                card.notifyDataChange();
            }
        }
    }

}
