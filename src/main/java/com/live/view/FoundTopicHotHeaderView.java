/*
 * Header for the hot topics section. init inflates the data-bound layout, cellInited passes clicks
 * on the more button to the cell, and postBindView applies the cell style's padding.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.live.R;
import com.live.databinding.FoundTopicHotHeaderBinding;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class FoundTopicHotHeaderView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = FoundTopicHotHeaderView.class.getSimpleName();

    /**
     * Filled in init, so it exists before Tangram calls cellInited.
     */
    private FoundTopicHotHeaderBinding mBinding;

    public FoundTopicHotHeaderView(@NonNull Context context) {
        super(context);
        init(null, 0, context);
    }

    public FoundTopicHotHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public FoundTopicHotHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        // Inflated with no parent and added as a child by hand on the next line.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.found_topic_hot_header, null, false);
        addView(mBinding.getRoot());
    }

    @Override
    public void cellInited(BaseCell cell) {
        // The listener is set once at cell init; the cell decides what tapping more does.
        mBinding.more.setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            // The array is read as top, right, bottom, left, so index 3 is the left padding.
            setPadding(padding[3], padding[0], padding[1], padding[2]);

            if (!Float.isNaN(cell.style.aspectRatio)) {
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
