/*
 * Shows the signed-in user's incoming friend requests, lets the user accept or reject one, and
 * opens a requester's profile when a row is tapped. onCreate loads the list through
 * getFriendApplyList, whose observer fills the adapter and toggles the empty-state text. A row
 * button stores its request in mSelectFriendApply and opens an accept/reject dialog. The choice
 * goes to replyFriendApplyList, which records mReply before calling the server. The reply observer
 * updates the row, then handleAddFriendSuccess reads both shared fields to add the friend locally
 * on acceptance, broadcasts a refresh and reloads the list.
 */
package com.live.rongyun.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.rongcloud.im.db.Friend;
import cn.rongcloud.im.server.broadcast.BroadcastManager;
import cn.rongcloud.im.server.pinyin.CharacterParser;
import cn.rongcloud.im.server.utils.CommonUtils;
import cn.rongcloud.im.server.utils.NToast;
import cn.rongcloud.im.server.widget.LoadDialog;

import com.google.gson.Gson;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.FriendApply;
import com.live.bean.FriendApplyEnum;
import com.live.bean.ResponsePage;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoSimple;
import com.live.http.HttpMethods;
import com.live.rongyun.SealUserInfoManager;
import com.live.rongyun.ui.adapter.NewFriendListAdapter;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 新的朋友邀请列表
 */
public class NewFriendListActivity extends BaseActivity implements NewFriendListAdapter.OnItemButtonClick, View.OnClickListener {

    private ListView shipListView;
    private NewFriendListAdapter adapter;
    public static final int FRIEND_LIST_REQUEST_CODE = 1001;
    private String friendId;
    private TextView isData;
    /**
     * The request picked through a row button; the dialog, the reply observer and
     * handleAddFriendSuccess all read it, so it must be set before the dialog opens.
     */
    private FriendApply mSelectFriendApply;
    private int mReply; // 最近一次回复: 1 同意 2 拒绝
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friendlist);
        initView();

        // When offline the method returns before the adapter and item listener exist, so adapter
        // stays null and handleList and the reply observer skip their adapter work.
        if (!CommonUtils.isNetworkConnected(mContext)) {//网络无连接
            NToast.shortToast(mContext, R.string.check_network);
            return;
        }
        // Closed by handleList or by the list observer's onError or onComplete.
        LoadDialog.show(mContext);
        // The response arrives through mResponseObserver and is put into the adapter created just
        // below.
        getFriendApplyList();
        adapter = new NewFriendListAdapter(mContext);
        shipListView.setAdapter(adapter);
        shipListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<?> dataSet = adapter.getDataSet();
                // Ignores positions beyond the current data set and items that are not
                // FriendApply.
                if (dataSet != null && position < dataSet.size()) {
                    Object object = dataSet.get(position);
                    if (object instanceof FriendApply) {
                        FriendApply data = (FriendApply) object;
                        // apply_user is the requester's id, the same value later sent as the reply
                        // target.
                        goToUserDetail(data.getApply_user());
                    }
                }
            }
        });
    }


    protected void initView() {
        setTitle(R.string.new_friends);
        shipListView = (ListView) findViewById(R.id.shiplistview);
        isData = (TextView) findViewById(R.id.isData);
        // The header's right button opens the friend search screen through onClick.
        Button rightButton = getHeadRightButton();
        Drawable drawable = getResources().getDrawable(R.drawable.de_address_new_friend);
        rightButton.setBackgroundDrawable(drawable);
        rightButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Clearing the reference makes later observer callbacks take their adapter-null branches.
        if (adapter != null) {
            adapter = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onButtonClick(int position, View v, int typeId) {
        // The button's tag must carry the row's FriendApply; otherwise the click is ignored.
        Object obj = v.getTag();
        if (obj == null || !(obj instanceof FriendApply)) {
            return false;
        }

        // Only REQUEST_ADD_FRIEND opens the dialog; every path returns false.
        FriendApplyEnum friendApplyEnum = FriendApplyEnum.getApplyStatusByType(typeId);
        switch (friendApplyEnum) {
            case REQUEST_ADD_FRIEND:
                // 处理好友加好事件
                mSelectFriendApply = (FriendApply) v.getTag();
                showCommentOrDeleteDialog();
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this,SearchFriendActivity.class);
        startActivityForResult(intent,FRIEND_LIST_REQUEST_CODE);
    }

    public void showCommentOrDeleteDialog() {
        // Item index 0 maps to reply code 1 (accept) and index 1 to code 2 (reject), the same
        // codes stored in mReply.
        String[] items = {"同意", "拒绝"};
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme_Reverse));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (null != mSelectFriendApply) {
                    switch (which) {
                        case 0: // 同意
                            LoadDialog.show(mContext);
                            replyFriendApplyList(mSelectFriendApply, 1);
                            break;
                        case 1: // 拒绝
                            LoadDialog.show(mContext);
                            replyFriendApplyList(mSelectFriendApply, 2);
                            break;
                    }
                }
            }
        });
        builder.create().show();
    }

    /**
     * 获取邀请列表
     */
    private void getFriendApplyList() {
        // With no stored user id no request is sent.
        String userId = SharePreferencesUtil.getUserId(this);
        if (!TextUtils.isEmpty(userId)) {
            HttpMethods.getInstance().friendApplyList(mResponseObserver, userId);
        }
    }

    /**
     * 回复
     *
     * @param friendApply 请求信息
     * @param reply       回复状态
     */
    private void replyFriendApplyList(FriendApply friendApply, int reply) {
        if (friendApply == null) {
            return;
        }
        String userId = SharePreferencesUtil.getUserId(this);
        if (!TextUtils.isEmpty(userId)) {
            // Stored here because the reply observer receives only the server response, not the
            // reply code; handleAddFriendSuccess reads it.
            mReply = reply;
            HttpMethods.getInstance().replyAddFriendRequest(mReplyObserver, userId, friendApply.getApply_user(), reply);
        }
    }

    private Observer<BaseResponse<ResponsePage<FriendApply>>> mResponseObserver = new Observer<BaseResponse<ResponsePage<FriendApply>>>() {

        @Override
        public void onSubscribe(@NonNull Disposable d) {

        }

        @Override
        public void onNext(@NonNull BaseResponse<ResponsePage<FriendApply>> response) {
            // A missing or failed response leaves the list and empty label unchanged; the loading
            // dialog is closed by onComplete or onError.
            if (response == null || !response.resultSuccess()) {
                return;
            }
            ResponsePage<FriendApply> data = response.getData();
            if (data != null) {
                List<FriendApply> friendApplies = data.getData();
                // Only a non-empty list replaces the adapter contents.
                if(friendApplies != null && friendApplies.size() > 0){
                    handleList(friendApplies);
                }
                // The empty-state text is visible when the list is null or empty, for example zero
                // requests, and hidden otherwise.
                isData.setVisibility(friendApplies == null || friendApplies.size() == 0 ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            LoadDialog.dismiss(mContext);
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(mContext);
        }
    };

    private void handleList(List<FriendApply> data) {
        if (adapter == null) {
            return;
        }
        // Clears the old rows so a reload replaces the list, then re-registers this activity as
        // the button listener on each load.
        adapter.removeAll();
        adapter.addData(data);
        adapter.notifyDataSetChanged();
        adapter.setOnItemButtonClick(this);
        LoadDialog.dismiss(mContext);
    }

    private Observer<BaseResponse> mReplyObserver = new Observer<BaseResponse>() {

        @Override
        public void onSubscribe(@NonNull Disposable d) {

        }

        @Override
        public void onNext(@NonNull BaseResponse response) {
            if (response == null) {
                return;
            }
            // The server message is shown for both success and failure.
            ToastHelper.showToast(NewFriendListActivity.this, response.getMessage());
            if (response.resultSuccess()) {
                // 修改集合中状态
                if (mSelectFriendApply != null && adapter != null) {
                    List applyList = adapter.getDataSet();
                    if(applyList != null){
                        for (int i = 0; i < applyList.size(); i++) {
                            // The cast assumes the adapter holds only FriendApply items; rows are
                            // matched by apply_user, and only the first match is changed.
                            String id = ((FriendApply) applyList.get(i)).getApply_user();
                            if (id.equals(mSelectFriendApply.getApply_user())) {
                                ((FriendApply) applyList.get(i)).setStatus(1);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
                // Runs after every successful reply; only an accepted request adds the friend.
                handleAddFriendSuccess();
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            LoadDialog.dismiss(mContext);
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(mContext);
        }
    };

    // 回复成功后更新好友列表以及在融云平台上执行添加
    private void handleAddFriendSuccess() {
        // Only a reply with code 1 adds the friend; a rejection skips to the broadcast and reload.
        if (mSelectFriendApply != null && mReply == 1) {
            String head = mSelectFriendApply.getHead();
            String headUrl = null;
            if (!TextUtils.isEmpty(head)) {
                // The stored head is joined into a full URL; a null or empty head leaves the Uri
                // null.
                headUrl = com.live.utils.CommonUtils.joinHeadUrl(head);
            }
            // The nick serves as both name and display name and feeds both spelling fields; the
            // numeric status is passed as a string.
            SealUserInfoManager.getInstance().addFriend(new Friend(mSelectFriendApply.getId(), mSelectFriendApply.getNick(), headUrl == null ? null : Uri.parse(headUrl),
                    mSelectFriendApply.getNick(), String.valueOf(mSelectFriendApply.getStatus()), null,
                    null, null,
                    CharacterParser.getInstance().getSpelling(mSelectFriendApply.getNick()),
                    CharacterParser.getInstance().getSpelling(mSelectFriendApply.getNick())));
        }
        // Tells other screens to refresh friends, then reloads this list from the server to match
        // its state.
        BroadcastManager.getInstance(mContext).sendBroadcast("update_friend");
        getFriendApplyList();
    }

    private Observer<BaseResponse<UserInfo>> mUserInfoObserver = new Observer<BaseResponse<UserInfo>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<UserInfo> response) {
            if (response == null) {
                return;
            }
            // Logs the whole response as JSON at error level.
            Log.e("NewFriendList onNext", new Gson().toJson(response));
            if (response.resultSuccess()) {
                UserInfo data = response.getData();
                // Only the user id and role are copied; that is all the detail fragment is given.
                UserInfoSimple user = new UserInfoSimple();
                user.setUser_id(data.getUser_id());
                user.setRole(data.getRole());
                SwitchFragmentActivity.goToUserInfoDetailFragment(NewFriendListActivity.this, user);
            }
        }

        @Override
        public void onError(Throwable e) {
            // On failure the error message is logged and no navigation happens.
            Log.e("NewFriendList", String.valueOf(e.getMessage()));
        }

        @Override
        public void onComplete() {

        }
    };

    private void goToUserDetail(String userId){
        // An empty user id skips the request, so the tap does nothing.
        if(!TextUtils.isEmpty(userId)){
            HttpMethods.getInstance().userInfo(mUserInfoObserver,userId);
        }
    }
}
