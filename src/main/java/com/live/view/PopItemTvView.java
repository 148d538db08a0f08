/*
 * Shows one text row of a popup list bound from a Tangram cell. init inflates a single TextView
 * with a bottom-line background. postBindView fills that TextView from the cell's params and makes
 * the cell its click handler.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.live.R;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class PopItemTvView extends FrameLayout implements ITangramViewLifeCycle {

    public static final String TAG = "PopItemTvView";
    private TextView mTitleTv;
    private OnClickListener mOnClickListener;


    public PopItemTvView(Context context) {
        super(context);
        init(null, 0);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public PopItemTvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public PopItemTvView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        inflate(getContext(), R.layout.simple_tv, this);
        mTitleTv = findViewById(R.id.textView);
        mTitleTv.setBackgroundResource(R.drawable.shape_line_bottom);
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postBindView(BaseCell cell) {
        if(cell.hasParam("title")){
            String title = cell.optStringParam("title");
            mTitleTv.setText(title);
        }
        if(cell.hasParam("itemTag")){
            // The itemTag param is kept as the TextView's tag, so a click handler that receives
            // this view can read it.
            mTitleTv.setTag(cell.optStringParam("itemTag"));
        }
        if(cell.hasParam("commentsNum")){
            // When present, commentsNum overrides any title, so "5" shows 最新评论(5).
            String commentsNum = cell.optStringParam("commentsNum");
            mTitleTv.setText("最新评论"+"("+commentsNum+")");
        }

        // Set on every bind, so the handler is always the cell that was just bound.
        mTitleTv.setOnClickListener(cell);

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
   
}
