/*
 * Renders one pair row in a Tangram layout, showing the user and the paired user side by side.
 * cellInited routes whole-row clicks to the cell. postBindView applies padding, decodes a PairInfo
 * from the JSON parameter keyed by this class's simple name, and fills both avatars, both
 * nicknames and both sex icons. Each avatar also forwards its own clicks to the cell, so the
 * cell's onClick receives the tapped avatar view.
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
import com.live.bean.PairInfo;
import com.live.databinding.MinePairItemBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 *  我的
 */
public class MinePairItemView extends FrameLayout implements ITangramViewLifeCycle {
    public final static String TAG = MinePairItemView.class.getSimpleName();
    private MinePairItemBinding mBinding;
    private Context mContext;

    public MinePairItemView(@NonNull Context context) {
        super(context);
        init(null, 0, context);
    }

    public MinePairItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public MinePairItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mine_pair_item, null, false);
        addView(mBinding.getRoot());
        // Kept for the two image loader calls in postBindView.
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
            if (cell.hasParam(TAG)) {
                Gson gson = new Gson();
                PairInfo data = gson.fromJson(cell.optStringParam(TAG), PairInfo.class);
                if (data != null) {
                    CommonUtils.setRoundRectHeadImageGlide(mContext, mBinding.headerImg, data.getHead());
                    CommonUtils.setRoundRectHeadImageGlide(mContext, mBinding.objHeaderImg, data.getObj_head());
                    mBinding.nickname.setText(data.getNick());
                    mBinding.objNickname.setText(data.getObj_nick());
                    // Whenever the female check is false the male icon is shown; there is no third
                    // icon.
                    mBinding.sex.setImageResource(data.userSexIsfemale() ? R.drawable.t_ic_sex_female : R.drawable.t_ic_sex_male);
                    mBinding.objSex.setImageResource(data.userObjSexIsfemale() ? R.drawable.t_ic_sex_female : R.drawable.t_ic_sex_male);
                    // Avatar listeners are added only after a successful decode, on top of the
                    // whole-row listener from cellInited.
                    mBinding.headerImg.setOnClickListener(cell);
                    mBinding.objHeaderImg.setOnClickListener(cell);
                }
            }

        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
