/*
 * Shows a square cover image with a centered title, filled from Tangram cell params in
 * postBindView, while cellInited and postUnBindView do nothing. Each bind sets a white background
 * and a 1.0 image ratio. It then applies imgUrl, drawableRsId and title, each only when the cell
 * has that param.
 */
package com.live.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.live.R;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.util.ImageUtils;

/**
 * Image + Description Vertical View with square
 */
public class ImageTvSquareView extends FrameLayout implements ITangramViewLifeCycle {
    private SimpleImgView mCoverImg;
    private TextView mTitleTv;

    public ImageTvSquareView(Context context) {
        super(context);
        init(null, 0);
    }

    public ImageTvSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ImageTvSquareView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Attaches the layout directly to this view as parent, so the findViewById calls below
        // find the image and title among its children.
        inflate(getContext(), R.layout.item_img_tv_square, this);
        mCoverImg = findViewById(R.id.simpleImgView);
        mTitleTv = findViewById(R.id.title_tv);
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postBindView(BaseCell cell) {
        setBackgroundColor(Color.WHITE);
        mCoverImg.setRatio(1.0f, 2);
        mTitleTv.setGravity(Gravity.CENTER);//居中
        // Params are read by the fixed names imgUrl, drawableRsId and title, and an absent one
        // leaves the matching child untouched.
        if (cell.hasParam("imgUrl")) {
            String imgUrl = cell.optStringParam("imgUrl");
            ImageUtils.doLoadImageUrl(mCoverImg, imgUrl);
        }
        // When both imgUrl and drawableRsId are present, the resource is set on the image after
        // the URL load has been started.
        if (cell.hasParam("drawableRsId")) {
            int drawableResId = cell.optIntParam("drawableRsId");
            mCoverImg.setImageResource(drawableResId);
        }
        if (cell.hasParam("title")) {
            mTitleTv.setText(cell.optStringParam("title"));
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
