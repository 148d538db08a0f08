/*
 * Renders a Tangram cell with an enterprise's head image and name, parsed from the JSON stored
 * under the TAG cell param. cellInited makes the cell itself the click listener. postBindView
 * applies the style padding and then fills the views, while postUnBindView does nothing.
 */
package com.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.live.R;
import com.live.bean.Enterprise;
import com.live.databinding.CompanySimpleItemBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * 企业拥有的其他用户代理信息
 */
public class CompanySimpleItemView extends FrameLayout implements ITangramViewLifeCycle {
    /**
     * Cell param key whose JSON value is parsed as an Enterprise.
     */
    public static final String TAG = CompanySimpleItemView.class.getSimpleName();

    private CompanySimpleItemBinding mBinding;
    private Context mContext;

    public CompanySimpleItemView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public CompanySimpleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public CompanySimpleItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.company_simple_item, null, false);
        addView(mBinding.getRoot());
        this.mContext = context;
    }

    @Override
    public void cellInited(BaseCell cell) {
        // BaseCell is passed as the View.OnClickListener, so taps on this whole view are routed to
        // the cell.
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            // Reads the padding array as top, right, bottom, left and passes it in setPadding's
            // left, top, right, bottom order.
            int[] padding = cell.style.padding;
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
        // When the param is missing, the image and name keep whatever the previously bound cell
        // set.
        if (cell.hasParam(TAG)) {
            String param = cell.optStringParam(TAG);
            Gson gson = new Gson();
            // Gson returns null for an empty string, and the check below catches that case.
            Enterprise enterprise = gson.fromJson(param, Enterprise.class);
            if (enterprise != null) {
                setRoundRectHeadImageGlide(mContext, mBinding.companyHead, enterprise.getHead());
                mBinding.companyName.setText(enterprise.getName());
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    /**
     * Does nothing without a context or view. An empty URL sets the company placeholder directly.
     * Otherwise the path goes through CommonUtils.joinHeadUrl and is loaded with the same drawable
     * shown as a placeholder while loading.
     */
    private void setRoundRectHeadImageGlide(Context context, ImageView imageView, String imgUrl) {
        if (context != null && imageView != null) {
            if (!TextUtils.isEmpty(imgUrl)) {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.l_ic_user_role_company);
                Glide.with(context).load(CommonUtils.joinHeadUrl(imgUrl)).apply(options).into(imageView);
            } else {
                imageView.setImageResource(R.drawable.l_ic_user_role_company);
            }
        }
    }

}
