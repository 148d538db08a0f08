/*
 * A clickable header that shows a fixed data-bound layout and forwards clicks to its Tangram cell.
 * Nothing is read from the cell but its padding, which is applied on each bind in postBindView
 * rather than once in cellInited.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.live.R;
import com.live.databinding.SimpleImgTvHeadBinding;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class SimpleImgTvHead extends FrameLayout implements ITangramViewLifeCycle {

    public static final String TAG = SimpleImgTvHead.class.getSimpleName();
    private SimpleImgTvHeadBinding mBinding;

    public SimpleImgTvHead(Context context) {
        super(context);
        init(null, 0, context);
    }

    public SimpleImgTvHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public SimpleImgTvHead(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // The root is inflated without a parent and then added, so it gets this FrameLayout's
        // default layout params.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.simple_img_tv_head, null, false);
        addView(mBinding.getRoot());
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            // Padding array order is top, right, bottom, left: {8, 0, 8, 0} gives top and bottom 8
            // and no side padding.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(cell);

    }


}
