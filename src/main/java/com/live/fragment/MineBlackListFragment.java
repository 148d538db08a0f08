/*
 * Shows the signed-in user's blacklist as a Tangram list and lets the user remove someone from it
 * after confirming. When Tangram's page loader asks for data, getData reads the user id from
 * preferences and requests the list. mBlackObserver then copies the ids into SealUserInfoManager's
 * blacklist cache and rebuilds the list card. Tapping a row sends a removal request through its
 * own BlackObserver; if the server succeeds, that observer also removes the user from the RongIM
 * blacklist, drops the cached entry, starts FriendService and deletes the row. mUserId, written by
 * getData, is reused by the removal request.
 */
package com.live.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;

import cn.rongcloud.im.db.BlackList;
import cn.rongcloud.im.server.utils.NToast;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.BaseResponse;
import com.live.bean.FriendReplyEnum;
import com.live.bean.ImFriend;
import com.live.http.HttpMethods;
import com.live.json.MineJson;
import com.live.rongyun.SealUserInfoManager;
import com.live.service.FriendService;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;
import com.live.view.ToolbarView;
import com.live.view.UserImItemView;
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
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

public class MineBlackListFragment extends BaseListFragment {
    public static final String TAG = MineBlackListFragment.class.getSimpleName();
    private MineJson mMineJson;

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        // onCreateView sends no request itself; the list loads only when Tangram calls the page
        // loader registered here.
        addCardLoadSupport(mCardLoadSupport);

        mMineJson = new MineJson();
        // The initial page is built by MineJson from the title string; updateList and
        // removeFromBlackList act only if it contains a card with id list_layout_id.
        setData(mMineJson.getBlackListData("黑名单"));
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        builder.registerCell(ToolbarView.TAG, ToolbarView.class);
        builder.registerCell(UserImItemView.TAG, UserImItemView.class);
    }

    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int eventType) {
            super.onClick(targetView, cell, eventType);
            if (cell != null) {
                // Cells are told apart by stringType: the toolbar cell closes the host activity,
                // user cells open the removal dialog, and any other type is ignored.
                if (ToolbarView.TAG.equals(cell.stringType)) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else if (UserImItemView.TAG.equals(cell.stringType)) {
                    Gson gson = new Gson();
                    // The row's user is stored as JSON under the UserImItemView.TAG parameter and
                    // decoded to ImFriend; if decoding yields null, no dialog is shown.
                    String json = cell.optStringParam(UserImItemView.TAG);
                    final ImFriend userInfo = gson.fromJson(json, ImFriend.class);
                    if (userInfo != null) {
                        // The dialog is themed through a ContextThemeWrapper; its negative button
                        // has no listener, so it just closes without sending anything.
                        new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AppTheme_Reverse))
                                .setMessage("是否将用户“" + userInfo.getNick() + "”移出黑名单")
                                .setPositiveButton("移出", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // A new observer is given the target user and the
                                        // AGREED case before the request, because its reply
                                        // handler reads these fields.
                                        BlackObserver blackCancelObserver = new BlackObserver();
                                        blackCancelObserver.friendUserId = userInfo.getId();
                                        blackCancelObserver.tyepEnum = FriendReplyEnum.AGREED;
                                        // mUserId holds the id set by the last getData call; the
                                        // reply goes to BlackObserver.onNext, which proceeds only
                                        // on a successful response.
                                        HttpMethods.getInstance().deleteFriend(blackCancelObserver, mUserId, userInfo.getId(), FriendReplyEnum.AGREED);
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .create().show();
                    }
                }
            }
        }
    };

    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback loadedCallback) {
            // This card loader only logs; rows are loaded by the page loader below.
            Log.e("加载", "加载");
        }
    }, new AsyncPageLoader() {
        // The page number is ignored: each call keeps the callback for mBlackObserver to complete
        // and fetches the whole blacklist again.
        @Override
        public void loadData(int page, final Card card, AsyncPageLoader.LoadedCallback loadedCallback) {
            mLoadedCallback = loadedCallback;
            getData();
        }
    });

    private String mUserId;
    private AsyncPageLoader.LoadedCallback mLoadedCallback;

    private void getData() {
        if (getContext() != null) {
            // The user id is read fresh from preferences on each load and kept in mUserId for
            // removal requests; with no context or an empty id, no request is sent.
            mUserId = SharePreferencesUtil.getUserId(getContext());
            if (!TextUtils.isEmpty(mUserId)) {
                HttpMethods.getInstance().inBlackList(mBlackObserver, mUserId);
            }
        }
    }

    private Observer<BaseResponse<List<ImFriend>>> mBlackObserver = new Observer<BaseResponse<List<ImFriend>>>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<List<ImFriend>> value) {
            // Only a successful reply with at least one entry changes anything; an empty or failed
            // reply leaves both the cache and the shown rows as they were.
            if (value != null && value.resultSuccess()) {
                List<ImFriend> data = value.getData();
                if (data != null && data.size() > 0) {
                    List<BlackList> blackLists = new ArrayList<>();
                    for (ImFriend friend : data) {
                        // Only the id is known here, so the other two BlackList fields are null;
                        // refreshBlackList receives the whole new set at once.
                        blackLists.add(new BlackList(friend.getId(), null, null));
                    }
                    SealUserInfoManager.getInstance().refreshBlackList(blackLists);

                    updateList(data);
                }
            }
            // The callback is finished with false after every reply, successful or not, because
            // the full list arrives in one response and there is no further page.
            if (mLoadedCallback != null) {
                mLoadedCallback.finish(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (mLoadedCallback != null) {
                // fail(false) ends the pending load; the toast is shown only while the fragment
                // still has a context.
                mLoadedCallback.fail(false);
            }
            if (getContext() != null) {
                NToast.shortToast(getContext(), "加载失败");
            }
        }

        @Override
        public void onComplete() {
        }
    };

    private void updateList(List<ImFriend> blackLists) {
        TangramEngine tangramEngine = getTangramEngine();
        // The list card is cleared and refilled from a throwaway card parsed from MineJson's JSON
        // for the new list, so each load replaces every row instead of appending.
        if (tangramEngine != null) {
            Card card = tangramEngine.findCardById("list_layout_id");
            if (card != null) {
                Card parseCard = tangramEngine.parseSingleData(mMineJson.handleBlackListJson(blackLists));
                card.removeAllCells();
                card.addCells(parseCard.getCells());
                card.notifyDataChange();
            }
        }
    }

    private void removeFromBlackList(String friendUserId) {
        TangramEngine tangramEngine = getTangramEngine();
        if (tangramEngine != null) {
            Card card = tangramEngine.findCardById("list_layout_id");
            // The row is looked up by the id mMineJson.idPrefix followed by the user id; if no
            // such cell or no list card exists, nothing on screen changes.
            BaseCell cell = tangramEngine.findCellById(mMineJson.idPrefix + friendUserId);
            if (cell != null) {
                if (card != null) {
                    card.removeCell(cell);
                    card.notifyDataChange();
                }
            }
        }
    }

    /**
     * A shared instance. Removal requests each create their own BlackObserver, whose fields are set
     * before the call and read when the reply arrives.
     */
    private BlackObserver mBlackCancelObserver = new BlackObserver();

    private class BlackObserver implements Observer<BaseResponse> {

        /**
         * Target user id, read by the RongIM callbacks after the server reply.
         */
        private String friendUserId;
        /**
         * Selects the action in onNext and the failure text in onError; while it is null, a
         * successful reply does nothing.
         */
        private FriendReplyEnum tyepEnum;

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse value) {
            // The server call must succeed first; only then is the matching RongIM blacklist call
            // made, and a failure there only shows a toast.
            if (value != null && value.resultSuccess() && tyepEnum != null) {
                switch (tyepEnum) {
                    case AGREED:
                        RongIM.getInstance().removeFromBlacklist(friendUserId, new RongIMClient.OperationCallback() {
                            @Override
                            public void onSuccess() {
                                // On success, the cached entry is removed, FriendService is
                                // started, a toast is shown and the row is taken off the list;
                                // BlackObserver.this refers to this observer's own fields.
                                SealUserInfoManager.getInstance().deleteBlackList(BlackObserver.this.friendUserId);
                                startFriendServer();
                                ToastHelper.showToast(getContext(), "移除成功");
                                removeFromBlackList(BlackObserver.this.friendUserId);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                                NToast.shortToast(getContext(), "移除失败");
                            }
                        });
                        break;
                    case BLOCK:
                        // The BLOCK branch adds the user to the RongIM blacklist and to the local
                        // cache, but leaves the list on screen unchanged.
                        RongIM.getInstance().addToBlacklist(friendUserId, new RongIMClient.OperationCallback() {
                            @Override
                            public void onSuccess() {
                                SealUserInfoManager.getInstance().addBlackList(new BlackList(friendUserId, null, null));
                                ToastHelper.showToast(getContext(), "加入成功");
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                NToast.shortToast(getContext(), "加入失败");
                            }
                        });
                        break;
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // With a null tyepEnum the removal-failed text is shown, since only BLOCK selects the
            // add-failed text.
            ToastHelper.showToast(getContext(), tyepEnum == FriendReplyEnum.BLOCK ? "加入失败" : "移除失败");
        }

        @Override
        public void onComplete() {
        }
    }

    private void startFriendServer() {
        // Without an attached activity there is no context to start the service from, so it is not
        // started.
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), FriendService.class);
        // Both extras are set to true for FriendService to read; the service is started from the
        // host activity.
        intent.putExtra("friend_list", true);
        intent.putExtra("black_list", true);
        getActivity().startService(intent);
    }
}
