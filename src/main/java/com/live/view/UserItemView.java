/*
 * Renders a user row from a UserInfo JSON cell parameter: a rounded avatar, a display name, intro
 * text, a signature and badges, plus a swipe panel with comment and delete buttons. postBindView
 * fills the row. Only when the JSON parses does it set swipe and delete visibility from the user's
 * flags and wire both buttons to the cell's SimpleClickSupport. A Handler closes an opened swipe
 * after 2 seconds. setMineLiver fills the same fields from a MineLover object outside the cell
 * flow and also toggles the nameCard view.
 */
package com.live.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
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
import com.live.bean.MineLover;
import com.live.bean.UserInfo;
import com.live.databinding.UserItemBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

public class UserItemView extends FrameLayout implements ITangramViewLifeCycle {

    private UserItemBinding mBinding;
    /**
     * Bound to the Looper of the thread that constructs the view; the delayed closes run on that
     * thread.
     */
    private Handler mHandle = new Handler();
    /**
     * Each open posts a fresh Runnable that closes the swipe 2000 ms later. Earlier posts are not
     * removed, so every open schedules its own close.
     */
    private final SimpleSwipeListener mSwipeListener = new SimpleSwipeListener(){
        @Override
        public void onOpen(SwipeLayout layout) {
            super.onOpen(layout);
            if (mHandle != null){
                mHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mBinding.swipeLayout != null){
                            mBinding.swipeLayout.close();
                        }
                    }
                },2000);
            }
        }
    };
    /**
     * Kept for Glide avatar loading in both postBindView and setMineLiver.
     */
    private Context mContext;
    public static  final  String  TAG =  UserItemView.class.getSimpleName();

    public UserItemView(@NonNull Context context) {
        super(context);
        init(null, 0, context);
    }

    public UserItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public UserItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }

    private void init( AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.user_item,null,false);
        addView(mBinding.getRoot());
        mContext = context;

    }

    @Override
    public void cellInited(BaseCell cell) {
        // The row and the avatar both report to the same cell listener, so the click handler tells
        // them apart by the clicked view.
        setOnClickListener(cell);
        mBinding.headerImg.setOnClickListener(cell);
    }

    @Override
    public void postBindView(final BaseCell cell) {
        if (cell.style != null) {
            // setPadding takes left, top, right, bottom, so for example {10,20,30,40} gives left
            // 40, top 10, right 20, bottom 30.
            int[] padding = cell.style.padding;
            //top,right,bottom,left
            this.setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
        if (cell.hasParam(TAG)) {

            String userInfoStr = cell.optStringParam(TAG);
            // Gson returns null for a null or empty string, so the whole block below is skipped;
            // malformed JSON throws out of postBindView.
            UserInfo userInfo = new Gson().fromJson(userInfoStr, UserInfo.class);
            if (userInfo != null) {
                String icon = userInfo.getHead();
                CommonUtils.setRoundRectHeadImageGlide(mContext, mBinding.headerImg, icon);
                // A non-empty name wins; only a null or empty name falls back to the nick.
                if (TextUtils.isEmpty(userInfo.getName())) {
                    mBinding.nickname.setText(userInfo.getNick());
                } else {
                    mBinding.nickname.setText(userInfo.getName());
                }
                mBinding.elatedInfo.setText(userInfo.joinTogetherIntro());
                mBinding.sign.setText(userInfo.getSign());
                // Runs before the two hide calls, so those calls decide the final state of the
                // real-name and relative-line badges.
                mBinding.userBadge.updateIdentifyStatus(userInfo);
                //先隐藏真实走访的label
                mBinding.userBadge.hideRealNameBadge();
                mBinding.userBadge.hideLoveRelativeLineBadge();
                // Swipe and delete visibility are reset on each successful bind, so a reused row
                // takes the new user's flags rather than the previous ones.
                mBinding.swipeLayout.setSwipeEnabled(userInfo.isCanSwipe());
                mBinding.deleteTv.setVisibility(userInfo.isCanDelete() ? View.VISIBLE : View.GONE);

                // Replaced on each bind so that the handlers capture the current cell. The comment
                // and delete handlers differ only in the view passed to onClick, which lets the
                // click support know which button was pressed.
                mBinding.commentTv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.swipeLayout.close();
                        if (cell.serviceManager != null) {
                            SimpleClickSupport clickSupport =  cell.serviceManager.getService(SimpleClickSupport.class);
                            if(clickSupport != null){
                                clickSupport.onClick(mBinding.commentTv, cell, -1);
                            }
                        }
                    }
                });
                mBinding.deleteTv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.swipeLayout.close();
                        if (cell.serviceManager != null) {
                            SimpleClickSupport clickSupport =  cell.serviceManager.getService(SimpleClickSupport.class);
                            if(clickSupport != null){
                                clickSupport.onClick(mBinding.deleteTv, cell, -1);
                            }
                        }
                    }
                });

                // Reached only when the JSON parsed. Removing first keeps one registration of the
                // listener per view.
                mBinding.swipeLayout.removeSwipeListener(mSwipeListener);
                mBinding.swipeLayout.addSwipeListener(mSwipeListener);
            }
        }

    }

    /**
     * Fills the row from a MineLover without a cell: no padding, swipe or button wiring is
     * touched, and a null argument changes nothing.
     */
    public void setMineLiver(MineLover userInfo) {
        if (userInfo != null) {
            String icon = userInfo.getHead();
            CommonUtils.setRoundRectHeadImageGlide(mContext, mBinding.headerImg, icon);
            if (TextUtils.isEmpty(userInfo.getName())) {
                mBinding.nickname.setText(userInfo.getNick());
            } else {
                mBinding.nickname.setText(userInfo.getName());
            }
            mBinding.elatedInfo.setText(userInfo.joinTogetherIntro());
            mBinding.sign.setText(userInfo.getSign());
            boolean namecard = userInfo.userIsIdentify();
            // INVISIBLE rather than GONE keeps the name card's space, so the row layout does not
            // shift between identified and unidentified users.
            if (namecard) {
                mBinding.nameCard.setVisibility(VISIBLE);
            } else {
                mBinding.nameCard.setVisibility(INVISIBLE);
            }
            mBinding.userBadge.updateIdentifyStatus(userInfo);
            //先隐藏真实走访的label
            mBinding.userBadge.hideRealNameBadge();
            mBinding.userBadge.hideLoveRelativeLineBadge();

        }
    }


    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
