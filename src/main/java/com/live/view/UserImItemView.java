/*
 * Renders one friend row in a Tangram list: the friend is read from a JSON cell parameter and
 * shown as a rounded avatar and nickname, and an optional swipe reveals a reject button.
 * cellInited makes the cell the row's click listener. postBindView applies padding, data and swipe
 * state. A Handler closes an opened swipe 1.5 seconds later. The close runnable and the swipe
 * listener are fields, so the same instances are re-registered on each bind.
 */
package com.live.view;

import android.content.Context;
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
import com.live.databinding.UserImItemBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

public class UserImItemView extends FrameLayout implements ITangramViewLifeCycle {

    private UserImItemBinding mBinding;
    /**
     * Bound to the Looper of the thread that constructs the view, so the delayed close also runs
     * on that thread.
     */
    private Handler mHandle = new Handler();
    private Context mContext;
    public static  final  String  TAG =  UserImItemView.class.getSimpleName();
    public static final String TAG_SWIPE_ENABLE= "swipe_enable";
    /**
     * Closes only if the layout is still open when the delay ends, so a row the user already
     * closed is left alone.
     */
    private final Runnable mCloseRunnable = new Runnable() {
        @Override
        public void run() {
            if (mBinding.swipeLayout != null && mBinding.swipeLayout.getOpenStatus() == SwipeLayout.Status.Open){
                mBinding.swipeLayout.close();
            }
        }
    };
    /**
     * Each open removes any pending close before posting a new one, so the 1500 ms count restarts
     * from the latest open.
     */
    private final SimpleSwipeListener mAutoCloseListener = new SimpleSwipeListener(){
        @Override
        public void onOpen(SwipeLayout layout) {
            mHandle.removeCallbacks(mCloseRunnable);
            mHandle.postDelayed(mCloseRunnable,1500);

        }
    };

    public UserImItemView(@NonNull Context context) {
        super(context);
        init(null, 0, context);
    }

    public UserImItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public UserImItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        // Inflated with no parent and then attached by addView, so the binding root becomes the
        // child that this FrameLayout lays out.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.user_im_item,null,false);
        addView(mBinding.getRoot());
        mContext = context;

    }

    @Override
    public void cellInited(BaseCell cell) {
        // BaseCell acts as the View.OnClickListener here, so a tap anywhere on the row is handled
        // by the cell.
        setOnClickListener(cell);

    }

    @Override
    public void postBindView(final BaseCell cell) {

        if (cell.style != null) {
            // setPadding takes left, top, right, bottom, so the indices are reordered; for example
            // {10,20,30,40} gives left 40, top 10, right 20, bottom 30.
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
            }
        }

        // When the flag is absent, the else branch turns swipe off, so a reused row never keeps
        // swipe from an earlier cell.
        if (cell.hasParam(TAG_SWIPE_ENABLE)){
            boolean enableSwipe = cell.optBoolParam(TAG_SWIPE_ENABLE);
            mBinding.swipeLayout.setSwipeEnabled(enableSwipe);
            // Set anew on each bind so the click reports the current cell. It closes the swipe and
            // then forwards to the cell's SimpleClickSupport with type -1. It does nothing more if
            // the service manager or the service is null.
            mBinding.rejectTv.setOnClickListener(new OnClickListener() {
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
            //扩展1.5秒关闭
            mBinding.swipeLayout.removeSwipeListener(mAutoCloseListener);
            // Removing first keeps exactly one registration of the listener, however many times
            // the view is rebound.
            mBinding.swipeLayout.addSwipeListener(mAutoCloseListener);
        } else {
            mBinding.swipeLayout.setSwipeEnabled(false);
        }

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
