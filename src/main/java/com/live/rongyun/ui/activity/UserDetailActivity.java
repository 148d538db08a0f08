/*
 * Shows one user passed in as a Parcelable Friend and offers the single action that fits. The
 * choice is made once, in onCreate, by asking SealUserInfoManager whether the id is in the current
 * user's friend list. A friend gets a button that opens a private chat. Anyone else gets a button
 * that opens an input dialog. Its text is checked and then sent with the signed-in user's id
 * through HttpMethods, and mAddFriendObserver reports the outcome and closes the loading dialog.
 */
package com.live.rongyun.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rongcloud.im.db.Friend;
import cn.rongcloud.im.server.widget.DialogWithYesOrNoUtils;
import cn.rongcloud.im.server.widget.LoadDialog;

import com.live.R;
import com.live.bean.BaseResponse;
import com.live.http.HttpMethods;
import com.live.rongyun.ConversationUtils;
import com.live.rongyun.SealUserInfoManager;
import com.live.utils.CommonUtils;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 用户详情 of the user given as the "friend" extra: a friend can be chatted with; anyone else can
 * be sent a friend request with a message.
 */
public class UserDetailActivity extends BaseActivity {

    /**
     * The extra must hold a Parcelable Friend; without it the screen closes at once.
     */
    public static final String EXTRA_FRIEND = "friend";

    private Friend mFriend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        setTitle("用户详情");
        mFriend = getIntent().getParcelableExtra(EXTRA_FRIEND);
        // The return stops the setup below, which reads mFriend's fields, from running after
        // finish.
        if (mFriend == null) {
            finish();
            return;
        }
        ImageView headImg = findViewById(R.id.user_detail_head);
        TextView nameTv = findViewById(R.id.user_detail_name);
        Button button = findViewById(R.id.user_detail_button);
        // A null portrait gives a null address, which setCircleHeadImageGlide turns into the
        // default head.
        CommonUtils.setCircleHeadImageGlide(this, headImg,
                mFriend.getPortraitUri() == null ? null : mFriend.getPortraitUri().toString());
        nameTv.setText(mFriend.getName());

        // The check uses the in-memory store of the connected IM user, so a friend not yet synced
        // into it is shown the add button. The button's mode is fixed until the screen is created
        // again.
        if (SealUserInfoManager.getInstance().isFriend(mFriend.getUserId())) {
            button.setText("发起会话");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chat title is the user's plain name, unlike SelectFriendsActivity, which
                    // prefers the display name.
                    ConversationUtils.startConversation(mFriend.getUserId(), mFriend.getName());
                }
            });
        } else {
            button.setText(R.string.add_friend);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRequestAddFriendInputDialog();
                }
            });
        }
    }

    /**
     * Only executeEditEvent is used; the other two callbacks of the dialog's interface are left
     * empty.
     */
    private void showRequestAddFriendInputDialog() {
        DialogWithYesOrNoUtils.getInstance().showEditDialog(mContext, getString(R.string.add_text), getString(R.string.add_friend), new DialogWithYesOrNoUtils.DialogCallBack() {
            @Override
            public void executeEvent() {
            }

            @Override
            public void executeEditEvent(String editText) {
                // The network check comes first, so offline the user sees the network toast even
                // when the text is empty.
                if (!CommonUtils.isNetworkConnected(mContext)) {
                    ToastHelper.showToast(mContext, R.string.network_not_available);
                    return;
                }
                if (TextUtils.isEmpty(editText)) {
                    ToastHelper.showToast(mContext, "验证信息不能为空");
                    return;
                }
                requestAddFriend(editText);
            }

            @Override
            public void updatePassword(String oldPassword, String newPassword) {
            }
        });
    }

    /**
     * Without a stored user id the call returns before the loading dialog is shown, so nothing is
     * left on screen and nothing is sent.
     */
    private void requestAddFriend(String reason) {
        String fromId = SharePreferencesUtil.getUserId(mContext);
        if (TextUtils.isEmpty(fromId)) {
            return;
        }
        // The dialog is closed by onError or onComplete of mAddFriendObserver.
        LoadDialog.show(mContext);
        HttpMethods.getInstance().addFriendRequest(mAddFriendObserver, fromId, mFriend.getUserId(), reason);
    }

    private Observer<BaseResponse> mAddFriendObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse response) {
            // The server message tells whether the request was sent.
            if (response != null) {
                // A null response shows no toast; the dialog still closes in onComplete.
                ToastHelper.showToast(mContext, response.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            LoadDialog.dismiss(mContext);
            ToastHelper.showToast(mContext, "好友请求发送失败");
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(mContext);
        }
    };
}
