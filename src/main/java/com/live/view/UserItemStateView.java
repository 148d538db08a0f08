/*
 * Renders one friend-request row: a JSON cell parameter supplies the avatar, the nickname and a
 * status. The status sets the state button's text, color, background and whether it can be tapped.
 * Swipe is switched off on every bind, yet the reject handler and an auto-close swipe listener are
 * still wired. Taps on the row and on the state button go straight to the cell. The reject tap
 * goes through the cell's SimpleClickSupport.
 */
package com.live.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.google.gson.Gson;
import com.live.R;
import com.live.bean.ImFriend;
import com.live.databinding.UserItemStateBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

public class UserItemStateView extends FrameLayout implements ITangramViewLifeCycle {

    private UserItemStateBinding mBinding;
    /**
     * Bound to the Looper of the thread that constructs the view; the delayed closes posted below
     * run on that thread.
     */
    private Handler mHandle = new Handler();
    //扩展1.5秒关闭
    private final SimpleSwipeListener mSwipeListener = new SimpleSwipeListener(){
        // Each open posts its own new Runnable to close the swipe 1500 ms later, and none is
        // removed from the Handler first, so two opens schedule two closes.
        @Override
        public void onOpen(SwipeLayout layout) {
            super.onOpen(layout);
            if (mHandle != null){
                mHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Closes without checking the open status, unlike the row view that keeps
                        // a single runnable.
                        if (mBinding.swipeLayout != null){
                            mBinding.swipeLayout.close();
                        }
                    }
                },1500);
            }

        }
    };
    /**
     * Kept for Glide avatar loading and the drawable lookup in the status switch.
     */
    private Context mContext;
    public static  final  String  TAG =  UserItemStateView.class.getSimpleName();
    public static final String TAG_SWIPE_ENABLE= "swipe_enable";

    public UserItemStateView(@NonNull Context context) {
        super(context);
        init(null, 0, context);

    }

    public UserItemStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public UserItemStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.user_item_state,null,false);
        addView(mBinding.getRoot());
        mContext = context;
    }

    @Override
    public void cellInited(BaseCell cell) {
        // BaseCell is the View.OnClickListener, so a tap anywhere on the row is handled by the
        // cell.
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(final BaseCell cell) {

        // Set before any data is read, so a row whose parameter is missing, whose JSON is null or
        // whose status is unknown still ends with swipe off.
        mBinding.swipeLayout.setSwipeEnabled(false);//都不显示删除好友逻辑

        if (cell.style != null) {
            // setPadding takes left, top, right, bottom, so for example {10,20,30,40} gives left
            // 40, top 10, right 20, bottom 30.
            int[] padding = cell.style.padding;
            //top,right,bottom,left
            this.setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
        if (cell.hasParam(TAG)) {
            String imFriendStr = cell.optStringParam(TAG);
            // Gson returns null for a null or empty string, which the check below covers;
            // malformed JSON throws out of postBindView.
            ImFriend imFriend = new Gson().fromJson(imFriendStr, ImFriend.class);
            if (imFriend != null) {
                String icon = imFriend.getHead();
                CommonUtils.setRoundRectHeadImageGlide(mContext, mBinding.cover, icon);
                mBinding.nickname.setText(imFriend.getNick());
                //0为正在验证、1通过、2拒绝
                int status = imFriend.getStatus();
                // Each handled status rewrites text, color, background and enabled state together.
                // Any other value leaves all four unchanged from the previous bind.
                switch (status){
                    case 0:
                        //转换为待我验证
                        mBinding.swipeLayout.setSwipeEnabled(false);
                        mBinding.state.setText("同意");
                        mBinding.state.setTextColor(getResources().getColor(R.color.contact_add_friend_tv));
                        // Only this case gives the button a selector background and keeps it
                        // enabled, so only a pending request can be tapped through to the cell.
                        Drawable background = mContext.getResources().getDrawable(R.drawable.de_add_friend_selector);
                        mBinding.state.setBackground(background);
                        mBinding.state.setEnabled(true);
                        break;
                    case 1:
                        mBinding.swipeLayout.setSwipeEnabled(false);
                        // A null background removes the drawable and setEnabled(false) stops taps,
                        // leaving only colored text for a settled request.
                        mBinding.state.setText("已通过");
                        mBinding.state.setTextColor(Color.parseColor("#32AEFB"));
                        mBinding.state.setBackground(null);
                        mBinding.state.setEnabled(false);
                        break;
                    case 2:
                        mBinding.state.setText("已拒绝");
                        mBinding.state.setTextColor(Color.parseColor("#FF7781"));
                        mBinding.swipeLayout.setSwipeEnabled(false);
                        mBinding.state.setBackground(null);
                        mBinding.state.setEnabled(false);
                        break;
                    default:
                        break;
                }
            }
        }

        //这里需要把btn处理个一并处理
        mBinding.state.setOnClickListener(cell);

        //这里需要把btn处理个一并处理
        mBinding.rejectTv.setOnClickListener(new OnClickListener() {
            // The state button just above goes straight to the cell, but this handler first closes
            // the swipe and then forwards the reject view to SimpleClickSupport with type -1. It
            // is skipped when the service manager or the service is null.
            @Override
            public void onClick(View v) {
                mBinding.swipeLayout.close();
                if (cell.serviceManager != null) {
                    SimpleClickSupport clickSupport =  cell.serviceManager.getService(SimpleClickSupport.class);
                    if(clickSupport != null){
                        clickSupport.onClick(mBinding.rejectTv, cell, -1);
                    }
                }
            }
        });
        // Removing first keeps one registration of the listener across repeated binds of a reused
        // view.
        mBinding.swipeLayout.removeSwipeListener(mSwipeListener);
        mBinding.swipeLayout.addSwipeListener(mSwipeListener);

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
