/*
 * Shows an image with a title beneath it, filled in postBindView from cell params. Unlike the
 * square variant, the image ratio comes from the optional aspectRatio param. The ratio is only set
 * when imgUrl is present, just before the URL load starts.
 */
package com.live.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.live.R;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.util.ImageUtils;

/**
 * Image + Description Vertical View
 */
public class ImageTvView extends FrameLayout implements ITangramViewLifeCycle {
    private SimpleImgView mCoverImg;
    private TextView mTitleTv;

    public ImageTvView(Context context) {
        super(context);
        init(null, 0);
    }

    public ImageTvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ImageTvView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        inflate(getContext(), R.layout.item_img_tv, this);
        mCoverImg = findViewById(R.id.simpleImgView);
        mTitleTv = findViewById(R.id.title_tv);
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postBindView(BaseCell cell) {
        setBackgroundColor(Color.WHITE);
        if (cell.hasParam("imgUrl")) {
            String imgUrl = cell.optStringParam("imgUrl");
            // aspectRatio is read as a double and narrowed to float, so 1.5 becomes 1.5f. Without
            // it the ratio is 1.0, the same as the square view.
            if(cell.hasParam("aspectRatio")){
                //指定比例
                float ratio = (float) cell.optDoubleParam("aspectRatio");
                mCoverImg.setRatio(ratio, 2);
            }else{
                //同比例
                mCoverImg.setRatio(1.0f, 2);
            }
            ImageUtils.doLoadImageUrl(mCoverImg, imgUrl);
        }
        // The title does not depend on the image: a cell with a title but no imgUrl sets only the
        // text.
        if (cell.hasParam("title")) {
            mTitleTv.setText(cell.optStringParam("title"));
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
