/*
 * Shows the mutual-friends row of the user detail page. cellInited parses the UserInfo JSON under
 * the TAG parameter, writes the friend count into a format string, and hands pieLayout the
 * friends' head URLs after joinHeadUrl. The whole view forwards taps to the cell, and postBindView
 * applies the style padding.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.MutualFriend;
import com.live.bean.UserInfo;
import com.live.databinding.UserDetailMutualFriendBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 共同好友   列表
 */
public class UserDetailMutualFriendView extends FrameLayout implements ITangramViewLifeCycle {
    /**
     * Key of the cell parameter that holds the user JSON.
     */
    public static final String TAG = UserDetailMutualFriendView.class.getSimpleName();
    private UserDetailMutualFriendBinding mBinding;

    public UserDetailMutualFriendView(@NonNull Context context) {
        super(context);
        init(null, 0, context);
    }

    public UserDetailMutualFriendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public UserDetailMutualFriendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.user_detail_mutual_friend, null, false);
        addView(mBinding.getRoot());
        // Format taking a single string argument, the friend count.
        mFormatFriendNum = context.getResources().getString(R.string.mutual_friend_num);
    }

    /**
     * 格式化共同好友的人数
     */
    private String mFormatFriendNum;

    @Override
    public void cellInited(BaseCell cell) {
        // Registered before the parameter check, so the row forwards taps even without data. A
        // null parse returns and keeps the previous bind's count and images.
        setOnClickListener(cell);
        if (cell.hasParam(TAG)) {
            UserInfo userInfo = new Gson().fromJson(cell.optStringParam(TAG), UserInfo.class);
            if (null == userInfo) {
                return;
            }
            List<String> headerImages = new ArrayList<>();
            List<MutualFriend> friends = userInfo.getFriends();
            // A null friend list shows a count of "0" and passes an empty list to the pile. An
            // empty list also shows "0" and passes an empty list to the pile.
            if (friends == null) {
                mBinding.rightTv.setText(String.format(mFormatFriendNum, "0"));
                mBinding.pieLayout.setItems(headerImages);
            } else {
                // The count is taken from the list size, so a list of 3 friends shows "3".
                mBinding.rightTv.setText(String.format(mFormatFriendNum, String.valueOf(friends.size())));
                for (MutualFriend friend : friends) {
                    // Head URLs keep the list's order; each one is passed through joinHeadUrl
                    // before display.
                    headerImages.add(CommonUtils.joinHeadUrl(friend.getHead()));
                }
                mBinding.pieLayout.setItems(headerImages);
            }
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (null != cell.style) {
            int[] pIntArray = cell.style.padding;
            this.setPadding(pIntArray[3], pIntArray[0], pIntArray[1], pIntArray[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
