/*
 * Renders one lover-list row in a Tangram layout from JSON stored in the cell under this class's
 * simple name. cellInited routes whole-row clicks to the cell. postBindView applies padding,
 * decodes a MineLover, and fills the avatar, display name, intro text and badge. It also sets up a
 * status button whose text and enabled state come from the is_have code. That button forwards its
 * own clicks to the cell and is hidden when userIsRelativeFriend() is true.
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
import com.live.bean.MineLover;
import com.live.databinding.MineLoverItemBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * 我的情侣
 */
public class MineLoverItemView extends FrameLayout implements ITangramViewLifeCycle {
    public final static String TAG = MineLoverItemView.class.getSimpleName();
    private MineLoverItemBinding mBinding;
    private Context mContext;

    public MineLoverItemView(@NonNull Context context) {
        super(context);
        init(null, 0, context);
    }

    public MineLoverItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public MineLoverItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mine_lover_item, null, false);
        addView(mBinding.getRoot());
        // Kept for the image loader call in postBindView.
        mContext = context;
    }

    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            // Style padding entry 3 becomes left, and entries 0, 1, 2 become top, right, bottom.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
        if (cell.hasParam(TAG)) {
            Gson gson = new Gson();
            MineLover data = gson.fromJson(cell.optStringParam(TAG), MineLover.class);
            if (data != null) {
                String userHead = data.getHead();
                CommonUtils.setRoundRectHeadImageGlide(mContext, mBinding.headerImg, userHead);
                // The name field wins when it is non-empty; otherwise the nickname is shown.
                if (TextUtils.isEmpty(data.getName())) {
                    mBinding.nickname.setText(data.getNick());
                } else {
                    mBinding.nickname.setText(data.getName());
                }
                mBinding.elatedInfo.setText(data.joinTogetherIntro());
                mBinding.userBadge.updateIdentifyStatus(data);
                // Codes 1 and 2 enable the button, and 0 and 3 disable it. Any other code, for
                // example 5, reuses the state-2 text but leaves the button disabled.
                switch (data.getIs_have()) {
                    case 0:
                        mBinding.statusTv.setEnabled(false);
                        mBinding.statusTv.setText(R.string.mine_lover_state_0);
                        break;
                    case 1:
                        mBinding.statusTv.setEnabled(true);
                        mBinding.statusTv.setText(R.string.mine_lover_state_1);
                        break;
                    case 2:
                        mBinding.statusTv.setEnabled(true);
                        mBinding.statusTv.setText(R.string.mine_lover_state_2);
                        break;
                    case 3:
                        mBinding.statusTv.setEnabled(false);
                        mBinding.statusTv.setText(R.string.mine_lover_state_3);
                        break;
                    default:
                        mBinding.statusTv.setEnabled(false);
                        mBinding.statusTv.setText(R.string.mine_lover_state_2);
                        break;
                }
                // Visibility is reset on every bind before the check below, so a button hidden on
                // an earlier bind shows again when the condition is false.
                mBinding.statusTv.setVisibility(VISIBLE);
                if (data.userIsRelativeFriend()) {
                    mBinding.statusTv.setVisibility(INVISIBLE);
                }
                // Status-button clicks reach the cell through their own listener, separate from
                // the whole-row listener set in cellInited.
                mBinding.statusTv.setOnClickListener(cell);
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

}
