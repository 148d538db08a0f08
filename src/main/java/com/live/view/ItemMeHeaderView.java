/*
 * Shows a fixed header layout for a Tangram card that takes no cell data. Its only bind work is
 * applying the cell style's padding in postBindView.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.live.R;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class ItemMeHeaderView extends FrameLayout implements ITangramViewLifeCycle {

    public ItemMeHeaderView(Context context) {
        super(context);
        init(null, 0);
    }

    public ItemMeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ItemMeHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Inflated with this view as parent, so the layout's views become its children, and no
        // reference is kept since nothing is updated later.
        inflate(getContext(), R.layout.item_me_header, this);
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            // Padding arrives as top, right, bottom, left, and setPadding wants left first, so
            // index 3 leads. Without a style, padding is left alone.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
