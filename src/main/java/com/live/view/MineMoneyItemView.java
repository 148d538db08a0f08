/*
 * Renders one money-record row in a Tangram layout. cellInited routes whole-row clicks to the
 * cell. postBindView applies the cell's padding and decodes the JSON parameter keyed by this
 * class's simple name into a MineMoney. It then shows the record's message, its creation time, and
 * a signed amount whose color depends on its direction.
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
import com.live.bean.MineMoney;
import com.live.databinding.MineMoneyItemLayoutBinding;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class MineMoneyItemView extends FrameLayout implements ITangramViewLifeCycle {
    public final static String TAG = MineMoneyItemView.class.getSimpleName();
    private MineMoneyItemLayoutBinding mBinding;
    private Context mContext;

    public MineMoneyItemView(@NonNull Context context) {
        super(context);
        init(null, 0, context);
    }

    public MineMoneyItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public MineMoneyItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mine_money_item_layout, null, false);
        addView(mBinding.getRoot());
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
                // A null decode leaves the row's previous text and color unchanged.
                MineMoney data = gson.fromJson(cell.optStringParam(TAG), MineMoney.class);
                if (data != null) {
                    mBinding.projectName.setText(data.getMessage());
                    mBinding.createTime.setText(data.getCreate_time());
                    // Zero and positive amounts get an explicit plus sign and the accent color.
                    // Negative amounts already carry a minus sign from String.valueOf and use the
                    // secondary text color, so a credit and a debit of the same size differ only
                    // in sign and color.
                    if (data.getMoney() >= 0) {
                        mBinding.moneyTv.setText("+" + String.valueOf(data.getMoney()));
                        mBinding.moneyTv.setTextColor(getResources().getColor(R.color.colorAccent));
                    } else {
                        mBinding.moneyTv.setText(String.valueOf(data.getMoney()));
                        mBinding.moneyTv.setTextColor(getResources().getColor(R.color.secondary_text));
                    }
                }
            }

        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
