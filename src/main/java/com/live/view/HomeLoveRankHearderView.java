/*
 * Shows a fixed header for a rank list in a Tangram layout, inflated once through data binding.
 * cellInited routes clicks on the want-show text to the cell, and postBindView applies the style
 * padding, reading indices 0 to 3 as top, right, bottom, left.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.live.R;
import com.live.databinding.HomeLoveRankHeaderBinding;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class HomeLoveRankHearderView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = HomeLoveRankHearderView.class.getSimpleName();
    private HomeLoveRankHeaderBinding mBinding;

    public HomeLoveRankHearderView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public HomeLoveRankHearderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public HomeLoveRankHearderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the next line must add the root to this view for it to
        // appear.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.home_love_rank_header, null, false);
        addView(mBinding.getRoot());

    }

    @Override
    public void cellInited(BaseCell cell) {
        // Only this text view is clickable; the header itself has no listener.
        mBinding.wantShowTv.setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (null != cell.style) {
            int[] padding = cell.style.padding;
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
