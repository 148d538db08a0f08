/*
 * Shows the referrer's avatar, nickname, VIP mark and name card for a Tangram cell. cellInited
 * makes the cell the click handler of the user area. It then decodes the Introducer stored as JSON
 * under this class's simple name. postBindView applies the cell style's padding.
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
import com.live.bean.Introducer;
import com.live.databinding.ReferrerInfoItemBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class ReferrerInfoItemView extends FrameLayout implements ITangramViewLifeCycle {

    public static final String TAG = ReferrerInfoItemView.class.getSimpleName();
    private ReferrerInfoItemBinding mBinding;
    private long systemTimestamp;

    public ReferrerInfoItemView(Context context) {
        super(context);
        init(null, 0,context);
    }

    public ReferrerInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0,context);
    }

    public ReferrerInfoItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle,context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.referrer_info_item, null, false);
        addView(mBinding.getRoot());
        systemTimestamp = System.currentTimeMillis();

    }

    @Override
    public void cellInited(BaseCell cell) {
        // Clicks anywhere on the user area go to the cell.
        mBinding.layoutUser.setOnClickListener(cell);

        if(cell.hasParam(TAG)) {
            String json = cell.optStringParam(TAG);
            Introducer introducer = new Gson().fromJson(json, Introducer.class);
            if(introducer != null){
                String headerImg = introducer.getHead();
                // An empty head path skips loading, so the previous image stays.
                if(!TextUtils.isEmpty(headerImg)){
                    CommonUtils.setCircleHeadImageGlide(getContext(),mBinding.headerImg,headerImg);
                }
                mBinding.nickname.setText(introducer.getNick());
                if(introducer.userIsVip()){
                    // The VIP icon is placed at the end of the nickname, and the else branch
                    // clears it.
                    mBinding.nickname.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.t_ic_vip), null);
                }else{
                    mBinding.nickname.setCompoundDrawablesWithIntrinsicBounds(null,null,null, null);
                }
                if(introducer.isIdentifyStatus()){
                    mBinding.nameCard.setVisibility(VISIBLE);
                }else{
                    // INVISIBLE keeps the name card's space, so the row layout does not shift.
                    mBinding.nameCard.setVisibility(INVISIBLE);
                }

            }
        }else{
            // Without the param only the name card and the VIP icon are reset; the avatar and
            // nickname keep their earlier content.
            mBinding.nameCard.setVisibility(INVISIBLE);
            mBinding.nickname.setCompoundDrawablesWithIntrinsicBounds(null,null,null, null);
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        if( cell.style != null ) {
            int[] insets = cell.style.padding;
            // Reads the padding array as top, right, bottom, left: {10, 20, 30, 40} gives left 40,
            // top 10, right 20 and bottom 30.
            setPadding(insets[3], insets[0], insets[1], insets[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
   
}
