/*
 * A Tangram cell view that shows one header line: cellInited sets the title text and an optional
 * leading icon from the cell's params, and postBindView copies the cell style's padding onto the
 * view.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.live.R;
import com.live.databinding.TemplateTvHeaderBinding;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class TemplateTvHeaderView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = TemplateTvHeaderView.class.getSimpleName();
    private Context mContext;
    private TemplateTvHeaderBinding mBinding;
    private int drawableId;
    private String text;

    public TemplateTvHeaderView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public TemplateTvHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public TemplateTvHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }

    private void init(AttributeSet attrs, int defStyleAttr, Context context) {
        mContext = context;
        // The layout is inflated with no parent, so its root's XML layout_* attributes are
        // dropped. When the root is added below, it takes FrameLayout's default params instead.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.template_tv_header, null, false);
        addView(mBinding.getRoot());
    }


    @Override
    public void cellInited(BaseCell cell) {
        // Each param is applied only when it is present. On a reused view, an absent param leaves
        // the icon or title from the previous cell in place.
        if (cell.hasParam("drawableId")) {
            drawableId = cell.optIntParam("drawableId");
            // The icon goes on the start edge at its intrinsic size. drawableId must be a real
            // drawable resource id, because Context.getDrawable throws Resources.NotFoundException
            // for an unknown one.
            mBinding.titleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getDrawable(drawableId), null, null, null);
        }
        if (cell.hasParam("title")) {
            mBinding.titleTv.setText(cell.optStringParam("title"));
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            // Style padding is stored as top, right, bottom, left. For example, {8, 4, 8, 16}
            // gives left 16, top 8, right 4 and bottom 8.
            int paddingLeft = cell.style.padding[3];
            int paddingTop = cell.style.padding[0];
            int paddingRight = cell.style.padding[1];
            int paddingBottom = cell.style.padding[2];
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
