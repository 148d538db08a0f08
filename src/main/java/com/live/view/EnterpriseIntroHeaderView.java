/*
 * Shows a company header with logo, name and introduction parsed from an Enterprise JSON in the
 * cell parameters. cellInited does nothing, so both the padding and the content are applied in
 * postBindView, on every bind. The stored context is used to load the logo image.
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

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.Enterprise;
import com.live.databinding.EnterpriseIntroHeaderBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * 企业主页介绍头部
 */
public class EnterpriseIntroHeaderView extends FrameLayout implements ITangramViewLifeCycle {
    /**
     * Besides naming the class, TAG is the parameter key for the Enterprise JSON.
     */
    public static final String TAG = EnterpriseIntroHeaderView.class.getSimpleName();
    private EnterpriseIntroHeaderBinding mBinding;
    /**
     * Set by init, which every constructor calls, so it is available when postBindView loads the
     * logo.
     */
    private Context mContext;

    public EnterpriseIntroHeaderView(@NonNull Context context) {
        super(context);
        init(null, 0, context);
    }

    public EnterpriseIntroHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public EnterpriseIntroHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
        mContext = context;
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        // Inflated without a parent and then added, so the root gets FrameLayout's default layout
        // params.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.enterprise_intro_header, null, false);
        addView(mBinding.getRoot());
        mContext = context;
    }


    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding; // 0 1 2 3 分别为，上 右 下 左
            // Maps the top, right, bottom, left array to setPadding's left, top, right, bottom,
            // e.g. {1, 2, 3, 4} gives left 4, top 1.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }

        if (cell.hasParam(TAG)) {
            String param = cell.optStringParam(TAG);
            if (!TextUtils.isEmpty(param)) {
                Gson gson = new Gson();
                // Invalid JSON makes fromJson throw, and the exception leaves postBindView.
                Enterprise enterprise = gson.fromJson(param, Enterprise.class);
                if (enterprise != null) {
                    // The head value is used directly, with no empty check before loading.
                    String logoUrl = enterprise.getHead();
                    CommonUtils.setCircleHeadImageGlide(mContext, mBinding.logo, logoUrl);
                    mBinding.title.setText(enterprise.getName());
                    mBinding.subtitle.setText(enterprise.getIntro());
                    // Runs after setText, so it works on the introduction text that was just set.
                    CommonUtils.setTextFirstLineEmpty2Char(mBinding.subtitle);
                }
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
