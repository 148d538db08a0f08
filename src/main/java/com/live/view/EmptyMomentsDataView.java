/*
 * Lays out two CircleFriendsItemView children for an empty moments feed. cellInited reads nothing
 * from the cell, so what appears is whatever the layout itself defines. postBindView applies the
 * cell's top, right, bottom, left padding array in setPadding's left, top, right, bottom order.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.R;
import com.live.bean.ImFriend;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * 空朋友圈数据
 */

public class EmptyMomentsDataView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = EmptyMomentsDataView.class.getSimpleName();
    public static final String TAG_LEFT = "EmptyMomentsDataView_Left";
    public static final String TAG_RIGHT = "EmptyMomentsDataView_Right";
    private CircleFriendsItemView mLeftItem;
    private CircleFriendsItemView mRightItem;

    public EmptyMomentsDataView(@NonNull Context context) {
        super(context);
        init(null, 0);
    }

    public EmptyMomentsDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public EmptyMomentsDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Attaches the layout to this view, so both children can be found by id right after.
        inflate(getContext(), R.layout.empty_moments_data_layout, this);
        // findViewById casts to the field type, so the views with ids left and right in the layout
        // must be CircleFriendsItemView, or a ClassCastException is thrown here.
        mLeftItem = findViewById(R.id.left);
        mRightItem = findViewById(R.id.right);
    }


    private void updateLeftItem(ImFriend friend) {
        if (friend != null) {
            CircleFriendsItemView leftItem = mLeftItem;
        }
    }

    private void updateRightItem(ImFriend friend) {
        if (friend != null) {
            CircleFriendsItemView rightItem = mRightItem;
        }
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            // For example padding {2, 4, 6, 8} becomes left 8, top 2, right 4, bottom 6.
            int[] padding = cell.style.padding; // 0 1 2 3 分别为，上 右 下 左
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
