/*
 * Shows one open-dating post as a card with a cover image, an avatar, content text and a distance
 * label. cellInited makes the whole card clickable through the cell and paints it white.
 * postBindView applies the style padding, parses the JSON stored in the cell under TAG into a
 * Dynamic, and sets the cover's ratio, loads both images and fills the text views from it.
 */
package com.live.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.Dynamic;
import com.live.databinding.HomeOpenLoveItemBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class HomeLoveOpenItemView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = "HomeLoveOpenItemView";

    private HomeOpenLoveItemBinding mBinding;
    private Context mContext;


    public HomeLoveOpenItemView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public HomeLoveOpenItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public HomeLoveOpenItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.home_open_love_item, null, false);
        addView(mBinding.getRoot());
        mContext = context;
    }

    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(cell);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (null != cell.style) {
            int[] padding = cell.style.padding;
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
        if (cell.hasParam(TAG)) {
            Gson gson = new Gson();
            Dynamic dynamic = gson.fromJson(cell.optStringParam(TAG), Dynamic.class);
            if (null != dynamic) {
                // load cover image
                if (dynamic.getProportion() > 0) {
                    mBinding.coverImg.setRatio(dynamic.getProportion(), 2);
                } else {
                    mBinding.coverImg.setRatio(1.0F, 2);
                }
                CommonUtils.setRectImageGlide(mContext, mBinding.coverImg, dynamic.getFace_img());

                // load head image
                CommonUtils.setCircleHeadImageGlide(mContext, mBinding.headerImg, dynamic.getHead());
                mBinding.contentTv.setText(dynamic.getContent());
                // Distance text longer than 7 characters is shown as ">100km"; for example "5.2km"
                // (5 characters) is shown as is.
                if (!TextUtils.isEmpty(dynamic.getDistance()) && dynamic.getDistance().length() > 7) {
                    mBinding.gpsDistanceTv.setText(">100km");
                } else {
                    mBinding.gpsDistanceTv.setText(dynamic.getDistance());
                }
            }
        } else {
            // Without a param only the cover ratio is reset to 1.0; images and text keep earlier
            // values.
            mBinding.coverImg.setRatio(1.0F, 2);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
