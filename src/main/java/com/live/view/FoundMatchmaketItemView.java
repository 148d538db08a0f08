/*
 * Shows one company in the matchmaking list. The click listener is set once in cellInited. On each
 * bind, postBindView applies padding and decodes the cell's JSON param into an Enterprise. It then
 * fills the logo, name, intro and a member-count line rendered from an HTML-capable format string.
 */
package com.live.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.Enterprise;
import com.live.databinding.CompanyMatchmaketItemBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class FoundMatchmaketItemView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = FoundMatchmaketItemView.class.getSimpleName();

    private CompanyMatchmaketItemBinding mBinding;
    private Context mContext;

    public FoundMatchmaketItemView(@NonNull Context context) {
        super(context);
        init(null, 0, context);
    }

    public FoundMatchmaketItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public FoundMatchmaketItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.company_matchmaket_item, null, false);
        addView(mBinding.getRoot());
        this.mContext = context;
    }

    @Override
    public void cellInited(BaseCell cell) {
        // The listener is attached at cell init, not on each bind.
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }

        // The key is TAG. A missing param leaves the previous logo and text in place; when
        // present, the JSON is decoded with no emptiness check.
        if (cell.hasParam(FoundMatchmaketItemView.TAG)) {
            String json = cell.optStringParam(TAG);
            Gson gson = new Gson();
            Enterprise enterprise = gson.fromJson(json, Enterprise.class);
            if (enterprise != null) {
                String head = enterprise.getHead();
                // The head value goes to the shared CommonUtils helper together with the logo view
                // and the stored context.
                CommonUtils.setRoundRectHeadImageGlide(mContext, mBinding.companyLogo, head);
                mBinding.companyName.setText(enterprise.getName());
                mBinding.companyIntro.setText(enterprise.getIntro());

                // The member count fills the format_user_num resource, and the result is parsed as
                // HTML, so any markup in that resource shows as styled text. For example, a count
                // of 12 is inserted before parsing.
                String format = String.format(getResources().getString(R.string.format_user_num), enterprise.getMember());
                mBinding.companyUserNum.setText(Html.fromHtml(format));
            }
        }

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
