/*
 * Shows a single commit button inside a Tangram cell. init inflates footer_commit_layout straight
 * into this frame and keeps the text view. postBindView sets the label from the cell's title param
 * and passes clicks to the cell.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.live.R;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class FooterCommitItemView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = FooterCommitItemView.class.getSimpleName();

    private TextView mTitleTv;

    public FooterCommitItemView(Context context) {
        super(context);
        init(null, 0);
    }

    public FooterCommitItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public FooterCommitItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // This inflate overload attaches the layout to this view, so no addView is needed here,
        // unlike in the data-bound views.
        inflate(getContext(), R.layout.footer_commit_layout, this);
        mTitleTv = findViewById(R.id.commit);
    }


    @Override
    public void postBindView(BaseCell cell) {
        // Without a title param the text keeps whatever it showed before, which on a recycled view
        // is the label from the previous cell.
        if (cell.hasParam("title")) {
            mTitleTv.setText(cell.optStringParam("title"));
        }
        // The listener is reset on every bind, so the current cell always receives the tap.
        mTitleTv.setOnClickListener(cell);
    }

    @Override
    public void cellInited(BaseCell cell) {

    }


    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
