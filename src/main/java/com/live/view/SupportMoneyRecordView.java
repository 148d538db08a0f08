/*
 * A Tangram row for one support-money record: cellInited parses the JSON under the cell's TAG
 * param into a SupportMoneyRecord and fills avatar, nickname, time and amount, while postBindView
 * applies the cell's padding on every bind. The constructor's Context is kept for the Glide load
 * of the avatar.
 */
package com.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.SupportMoneyRecord;
import com.live.databinding.SupportRecordItemBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class SupportMoneyRecordView extends FrameLayout implements ITangramViewLifeCycle {
    private SupportRecordItemBinding mBinding;
    /**
     * Context from the constructor, kept for the avatar load in cellInited.
     */
    private Context mContext;



    public static final String TAG = SupportMoneyRecordView.class.getSimpleName();


    public SupportMoneyRecordView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public SupportMoneyRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public SupportMoneyRecordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.support_record_item, null, false);
        addView(mBinding.getRoot());
        mContext=context;
    }


    @Override
    public void postBindView(BaseCell cell) {

        if (cell.style != null) {
            int[] padding = cell.style.padding;
            // Array order is top, right, bottom, left: {0, 16, 0, 16} gives left and right 16 and
            // no vertical padding.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(cell);
        if (cell.hasParam(TAG)) {
            // A fresh Gson is built per call; malformed JSON throws from fromJson, while a missing
            // param or a null result changes nothing, so the fields keep what they showed before.
            Gson gson=new Gson();
            String supportRecord=cell.optStringParam(TAG);
            SupportMoneyRecord supportMoneyRecord= gson.fromJson(supportRecord,SupportMoneyRecord.class);
            if(supportMoneyRecord!=null){
                // An empty or null avatar URL shows the bundled default head instead of starting a
                // load.
                if(!TextUtils.isEmpty(supportMoneyRecord.getHead())) {
                    CommonUtils.setCircleHeadImageGlide(mContext,mBinding.headerImg,supportMoneyRecord.getHead());
                }else{
                    mBinding.headerImg.setImageResource(R.mipmap.default_circle_head);
                }
                mBinding.nickname.setText(supportMoneyRecord.getNick());
                mBinding.createTime.setText(supportMoneyRecord.getAdd_time());
                // String concatenation puts a plus sign before whatever getNum returns: a num of
                // 50 shows "+50".
                mBinding.moneyTv.setText("+"+supportMoneyRecord.getNum());
            }
        }

    }


}
