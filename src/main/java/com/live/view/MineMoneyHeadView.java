/*
 * Renders the money header of a Tangram page: cell padding, an optional aspect ratio for the
 * background image, and a balance string. cellInited routes clicks on the cash control to the
 * cell. postBindView does the binding and reads the plain "money" parameter rather than a JSON
 * object.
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

import com.live.R;
import com.live.databinding.MineMoneyTopLayoutBinding;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class MineMoneyHeadView extends FrameLayout implements ITangramViewLifeCycle {
    public final static String TAG = MineMoneyHeadView.class.getSimpleName();
    private MineMoneyTopLayoutBinding mBinding;
    private Context mContext;

    public MineMoneyHeadView(@NonNull Context context) {
        super(context);
        init(null, 0, context);
    }

    public MineMoneyHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public MineMoneyHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mine_money_top_layout, null, false);
        addView(mBinding.getRoot());
        mContext = context;
    }

    @Override
    public void cellInited(BaseCell cell) {
        mBinding.mineCashTv.setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            // Style padding entry 3 becomes left, and entries 0, 1, 2 become top, right, bottom.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
            // A NaN aspect ratio counts as unset, and the background image then keeps its current
            // ratio.
            if (!Float.isNaN(cell.style.aspectRatio)) {
                mBinding.layoutBgImg.setRatio(cell.style.aspectRatio, 2);
            }
        }
        // A missing parameter and an empty value both show "0", so each bind overwrites the
        // balance text and none carries over from an earlier bind.
        if (cell.hasParam("money")) {
            String money = cell.optStringParam("money");
            mBinding.moneyTv.setText(TextUtils.isEmpty(money) ? "0" : money);
        } else {
            mBinding.moneyTv.setText("0");
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
