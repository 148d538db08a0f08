/*
 * Renders one lover-record row in a Tangram layout. cellInited routes whole-row clicks to the
 * cell. postBindView applies the cell's padding, then decodes the JSON parameter keyed by this
 * class's simple name into a MineLoverRecord. It copies the record's avatar, nickname, status text
 * and result time into the bound views. With no parameter or a null decode, the views keep their
 * previous content.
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
import com.live.bean.MineLoverRecord;
import com.live.databinding.MineLoveHistoryItemBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * 成为情侣记录
 */
public class MineLoverRecordItemView extends FrameLayout implements ITangramViewLifeCycle {

    public final static String TAG = MineLoverRecordItemView.class.getSimpleName();
    private MineLoveHistoryItemBinding mBinding;
    private Context mContext;

    public MineLoverRecordItemView(@NonNull Context context) {
        super(context);
        init(null, 0, context);
    }

    public MineLoverRecordItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public MineLoverRecordItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }


    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mine_love_history_item, null, false);
        addView(mBinding.getRoot());
        // Kept so postBindView can pass it to the image loader.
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
            MineLoverRecord data = gson.fromJson(cell.optStringParam(TAG), MineLoverRecord.class);
            if (data != null) {
                CommonUtils.setRoundRectHeadImageGlide(mContext, mBinding.cover, data.getObj_head());
                mBinding.nickname.setText(data.getObj_nick());
                // Status and time are shown exactly as the strings the record carries, with no
                // formatting here.
                mBinding.state.setText(data.getStatus());
                mBinding.timeTv.setText(data.getResult_time());
            }
        }

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

}
