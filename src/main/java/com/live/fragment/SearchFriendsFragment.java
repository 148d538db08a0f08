/*
 * Lists the user's messaging friends in a Tangram page, filters them by a search word from the
 * toolbar, and lets a row open a chat or send a friend request. onCreateView registers click and
 * card-load support, sets the page layout from MineJson, then fetches. SearchBean events from the
 * search toolbar, delivered over EventBus, replace mSearchWord and fetch again. Each successful
 * response replaces the cells of the card with id "list_layout_id". Clicking a row's ship_state
 * view, when the friend allows adding, opens an input dialog whose text becomes the request
 * reason. Other row clicks request permissions on Android M and above, then open a conversation.
 */
package com.live.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import cn.rongcloud.im.server.utils.CommonUtils;
import cn.rongcloud.im.server.widget.DialogWithYesOrNoUtils;
import cn.rongcloud.im.server.widget.LoadDialog;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.BaseResponse;
import com.live.bean.ImFriend;
import com.live.bean.SearchBean;
import com.live.http.HttpMethods;
import com.live.json.MineJson;
import com.live.rongyun.ConversationUtils;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;
import com.live.view.FriendsItemView;
import com.live.view.SearchToolbarView;
import com.tbruyelle.rxpermissions2.RxPermissions;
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
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索好友界面
 */
public class SearchFriendsFragment extends BaseListFragment {

    public static final String TAG = SearchFriendsFragment.class.getSimpleName();
    /**
     * Requested together before a chat opens; the RxPermissions subscriber receives true only when
     * every listed permission is granted.
     */
    private static final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    private MineJson mMineJson;
    /**
     * Starts empty, and getData sends it unchanged on the first load.
     */
    private String mSearchWord = "";
    /**
     * Holds the callback from the most recent page-load call the engine makes.
     */
    private AsyncPageLoader.LoadedCallback mLoadedCallback;
    /**
     * Toolbar cells close the activity. Friend cells carry their ImFriend as a JSON string param
     * under FriendsItemView.TAG, which is parsed on each click.
     */
    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int position) {
            super.onClick(targetView, cell, position);
            if (cell == null)
                return;
            if (SearchToolbarView.TAG.equals(cell.stringType)) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else if (FriendsItemView.TAG.equals(cell.stringType) && cell.hasParam(FriendsItemView.TAG)) {
                ImFriend model = new Gson().fromJson(cell.optStringParam(FriendsItemView.TAG), ImFriend.class);
                if (model != null) {
                    // A friend request is only offered when the click lands on ship_state and the
                    // model allows adding; every other click on a parsed friend row opens a chat.
                    if (targetView.getId() == R.id.ship_state) {
                        if (model.allowAddingFriends()) {
                            String userId = model.getUser_id();
                            // Prefers user_id and falls back to id when it is empty; startChat
                            // picks the id the same way.
                            if (TextUtils.isEmpty(userId)) {
                                userId = model.getId();
                            }
                            showRequestAddFriendInputDialog(userId);
                        } else {
                            startChat(model);
                        }
                    } else {
                        startChat(model);
                    }
                }
            }
        }
    };

    /**
     * The single-load loader only logs, and the page loader stores the callback without calling
     * it.
     */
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy; handleInputWord receives
        // nothing without it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);
        mMineJson = new MineJson();
        // The layout must be set before results arrive, because updateList looks up the card by id
        // and does nothing if it is missing.
        setData(mMineJson.getRongyunFriendsData());
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleInputWord(SearchBean info) {
        // Events of other types, or null events, are ignored, so only the search toolbar drives
        // new searches.
        if (info != null && SearchToolbarView.TAG.equals(info.getType())) {
            mSearchWord = info.getName();
            getData();
        }
    }

    @Override
    public void onDestroy() {
        // Hides the soft keyboard while the activity is still reachable, before unregistering from
        // EventBus.
        hideWindow();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        builder.registerCell(SearchToolbarView.TAG, SearchToolbarView.class);
        builder.registerCell(FriendsItemView.TAG, FriendsItemView.class);
    }


    /**
     * The user id is read again on each call, so each search uses whatever id is stored at that
     * moment.
     */
    private void getData() {
        String userId = SharePreferencesUtil.getUserId(getContext());
        HttpMethods.getInstance().searchRongYunFriends(mPersonalObserver, userId, mSearchWord);
    }

    /**
     * Errors are swallowed, so a failed search leaves the previous list in place.
     */
    private Observer<BaseResponse<List<ImFriend>>> mPersonalObserver = new Observer<BaseResponse<List<ImFriend>>>() {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<List<ImFriend>> imFriendListBaseResult) {
            // A failed response or null data leaves the list unchanged, while an empty list clears
            // the card.
            if (imFriendListBaseResult != null && imFriendListBaseResult.resultSuccess()) {
                List<ImFriend> list = imFriendListBaseResult.getData();
                if (list != null) {
                    updateList(list);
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

    private void updateList(List<ImFriend> list) {
        TangramEngine engine = getTangramEngine();
        if (engine != null) {
            // Cells are replaced rather than appended: five results followed by three leaves three
            // rows.
            Card card = engine.findCardById("list_layout_id");
            if (card != null) {
                card.removeAllCells();
                // MineJson turns the list into JSON, the engine parses it into a temporary card,
                // and only that card's cells are moved into the list card.
                card.addCells(((Card) engine.parseSingleData(mMineJson.handleListToJSON(list, FriendsItemView.TAG))).getCells());
                card.notifyDataChange();
            }
        }
    }

    private void hideWindow() {
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus can be null when no view has focus; both checks guard the token
            // lookup.
            if (imm.isActive() && getActivity().getCurrentFocus() != null) {
                if (getActivity().getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    private void startChat(ImFriend model) {
        if (model == null) {
            return;
        }
        String userId = model.getUser_id();
        if (TextUtils.isEmpty(userId)) {
            userId = model.getId();
        }
        // Runtime permissions apply from Android M; below it, the chat opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Copied to a final local so the anonymous consumer can read it.
            final String finalUserId = userId;
            new RxPermissions(this)
                    .request(BASIC_PERMISSIONS)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            // If any permission is denied, nothing happens and no message is
                            // shown.
                            if (granted) {
                                ConversationUtils.startConversation(finalUserId, model.getNick());
                            }
                        }
                    });
        } else {
            ConversationUtils.startConversation(userId, model.getNick());
        }
    }

    private void showRequestAddFriendInputDialog(String userId) {
        if (getContext() != null) {
            // Only executeEditEvent acts; the other callbacks of the shared dialog interface are
            // left empty.
            DialogWithYesOrNoUtils.getInstance().showEditDialog(getContext(), getString(R.string.add_text), getString(R.string.add_friend), new DialogWithYesOrNoUtils.DialogCallBack() {
                @Override
                public void executeEvent() {
                }

                @Override
                public void executeEditEvent(String editText) {
                    // The network is checked first, then the reason text; either failure shows a
                    // toast and sends nothing.
                    if (!CommonUtils.isNetworkConnected(getContext())) {
                        ToastHelper.showToast(getContext(), R.string.network_not_available);
                        return;
                    }
                    if (TextUtils.isEmpty(editText)) {
                        ToastHelper.showToast(getContext(), "验证信息不能为空");
                        return;
                    }
                    LoadDialog.show(getContext());
                    requestAddFriend(userId, editText);
                }

                @Override
                public void updatePassword(String oldPassword, String newPassword) {
                }
            });
        }
    }

    private void requestAddFriend(String userId, String reason) {
        String fromId = SharePreferencesUtil.getUserId(getContext());
        // Both the target id and the current user id must be present before a request is built.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(fromId)) {
            return;
        }
        LoadDialog.show(getContext());
        HttpMethods.getInstance().addFriendRequest(mAddFriendObserver, fromId, userId, reason);
    }

    /**
     * The server's message is shown as a toast for both accepted and refused requests.
     */
    private Observer<BaseResponse> mAddFriendObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse model) {
            if (model != null) {
                ToastHelper.showToast(getContext(), model.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            // Closes the loading dialog and shows a fixed failure toast.
            LoadDialog.dismiss(getContext());
            ToastHelper.showToast(getContext(), "好友请求发送失败");
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(getContext());
        }
    };
}
