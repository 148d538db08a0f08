/*
 * Shows the header of the VIP package list: a cover image and, for VIP users, the membership end
 * date. postBindView applies padding, sizes the cover, then parses the JSON under the TAG key into
 * a VipPackageResponse. The end-date label is made invisible on each bind and shown only when the
 * user is VIP and an end value is present.
 */
package com.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.VipPackageResponse;
import com.live.databinding.VipPackageHeaderBinding;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class VipPackageHeaderView extends FrameLayout implements ITangramViewLifeCycle {

    public static final String TAG = VipPackageHeaderView.class.getSimpleName();
    private VipPackageHeaderBinding mBinding;

    /**
     * Format applied to the end date; loaded once in init so binds don't read resources.
     */
    private String mVipEndTimeFormat;

    public VipPackageHeaderView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public VipPackageHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public VipPackageHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    @Override
    public void cellInited(BaseCell cell) {
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            // Style padding is ordered top, right, bottom, left; setPadding takes left, top,
            // right, bottom.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }

        mBinding.vipCover.setRatio(1.786f, 2);

        if (cell.hasParam(TAG)) {
            String vipDatas = cell.optStringParam(TAG);
            if (!TextUtils.isEmpty(vipDatas)) {
                Gson gson = new Gson();
                VipPackageResponse vip = gson.fromJson(vipDatas, VipPackageResponse.class);
                // Reset before the checks so a recycled view bound to a non-VIP user does not keep
                // an earlier date visible; INVISIBLE keeps the label's space in the layout.
                mBinding.endTimeTv.setVisibility(View.INVISIBLE);
                if (vip != null && vip.userIsVip()) {
                    String endVipAt = vip.getEnd_vip();
                    if (!TextUtils.isEmpty(endVipAt)) {
                        // Keeps only the first 10 characters, so a 19-character value becomes its
                        // leading 10 and shorter values pass unchanged.
                        endVipAt = endVipAt.length() > 10 ? endVipAt.substring(0, 10) : endVipAt;
                        mBinding.endTimeTv.setText(String.format(mVipEndTimeFormat, endVipAt));
                        mBinding.endTimeTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }


    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vip_package_header, null, false);
        addView(mBinding.getRoot());

        mVipEndTimeFormat = getResources().getString(R.string.vip_end_time_format);
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

}
