/*
 * Renders one dynamic-post row in a Tangram layout: a FrameLayout wraps a data-bound layout
 * inflated once at construction, and Tangram drives it through the ITangramViewLifeCycle
 * callbacks. cellInited routes clicks on the user area, content text and delete control to the
 * cell. It then decodes the cell's JSON parameter into a Dynamic and fills avatar, nickname,
 * badge, delete control and content. postBindView only applies padding, so unlike the sibling rows
 * all data binding happens in cellInited.
 */
package com.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.Dynamic;
import com.live.databinding.MineDynamicItemBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 *  我的
 */
public class MineDynamicItemView extends FrameLayout implements ITangramViewLifeCycle {
    /**
     * Also the key of the cell parameter that holds the Dynamic JSON.
     */
    public final static String TAG = MineDynamicItemView.class.getSimpleName();

    private MineDynamicItemBinding mBinding;
    private long systemTimestamp;


    public MineDynamicItemView(@NonNull Context context) {
        super(context);
        init(null, 0, context);
    }

    public MineDynamicItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public MineDynamicItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        // Inflated with no parent and then attached by addView, so this FrameLayout is the root
        // for all three constructors.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mine_dynamic_item, null, false);
        addView(mBinding.getRoot());
        systemTimestamp = System.currentTimeMillis();
    }

    @Override
    public void cellInited(BaseCell cell) {
        mBinding.layoutUser.setOnClickListener(cell);
        mBinding.content.setOnClickListener(cell);
        // Without the parameter the name card is hidden and the nickname drawables are cleared;
        // other views keep what they showed before.
        if (cell.hasParam(TAG)) {
            Gson gson = new Gson();
            Dynamic data = gson.fromJson(cell.optStringParam(TAG), Dynamic.class);
            if (data != null) {
                String userHead = data.getHead();
                // An empty head URL skips the image load, leaving the previous avatar in place.
                if (!TextUtils.isEmpty(userHead)) {
                    CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, userHead);
                }
                mBinding.nickname.setText(data.getNick());
                mBinding.userBadge.updateIdentifyStatus(data);
                mBinding.userBadge.hideLoveRelativeLineBadge();
                mBinding.userBadge.hideRealNameBadge();
                // INVISIBLE rather than GONE keeps the delete control's space, so the row lays out
                // the same for one's own posts and others'.
                if (data.userOwnStatus()) {
                    mBinding.deleteView.setVisibility(VISIBLE);
                } else {
                    mBinding.deleteView.setVisibility(INVISIBLE);
                }
                mBinding.deleteView.setOnClickListener(cell);
                // Empty text takes the content view out of layout with GONE; it is made visible
                // again whenever text is present.
                if (TextUtils.isEmpty(data.getContent())){
                    mBinding.content.setVisibility(GONE);
                }else {
                    mBinding.content.setVisibility(VISIBLE);
                    mBinding.content.setText(data.getContent());
                }
            }
        } else {
            mBinding.nameCard.setVisibility(INVISIBLE);
            mBinding.nickname.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            // Reorders the four-entry style padding for setPadding(left, top, right, bottom):
            // entry 3 becomes left, and entries 0, 1, 2 become top, right, bottom.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

}
