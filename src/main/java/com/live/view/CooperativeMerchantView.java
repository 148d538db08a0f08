/*
 * Renders a Tangram cell for one bound merchant, showing a logo, title, intro and a role-range
 * line built from a string resource format. The format is read once when the view is inflated.
 * postBindView applies the style padding, parses a Merchant from the TAG cell param and fills the
 * four views. Taps go to the cell, as set in cellInited.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.Merchant;
import com.live.databinding.CooperativeMerchantItemBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * 绑定商户
 */
public class CooperativeMerchantView extends FrameLayout implements ITangramViewLifeCycle {

    /**
     * Cell param key whose JSON value is parsed as a Merchant.
     */
    public static final String TAG = CooperativeMerchantView.class.getSimpleName();

    private CooperativeMerchantItemBinding mBinding;
    private Context mContext;
    /**
     * Format text loaded from R.string.user_role_range in init. It is passed to String.format with
     * the merchant's role as its only argument.
     */
    private String userRoleRangeFormat;

    public CooperativeMerchantView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public CooperativeMerchantView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public CooperativeMerchantView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.cooperative_merchant_item, null, false);
        addView(mBinding.getRoot());
        this.mContext = context;
        userRoleRangeFormat = getResources().getString(R.string.user_role_range);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // The cell is the click listener for the whole item view.
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            // Reads the padding array as top, right, bottom, left and passes it in setPadding's
            // left, top, right, bottom order.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
        if (cell.hasParam(TAG)) {
            if (cell.hasParam(TAG)) {
                // When the param is absent, the views keep the previous cell's content. An empty
                // value gives null from Gson and skips the fill.
                String item = cell.optStringParam(TAG);
                Gson gson = new Gson();
                Merchant merchant = gson.fromJson(item, Merchant.class);
                if (merchant != null) {
                    // The image is loaded through the shared CommonUtils rectangle helper rather
                    // than a local Glide call.
                    CommonUtils.setRectImageGlide(getContext(), mBinding.enterpriseLogo, merchant.getImg());
                    mBinding.enterpriseName.setText(merchant.getTitle());
                    mBinding.preferentialInfo.setText(merchant.getIntro());
                    mBinding.userRange.setText(String.format(userRoleRangeFormat, merchant.getRole()));
                }
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
