package com.live.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view kept at a width:height ratio. With RELATIVE_WIDTH the measured width is kept and
 * the height follows (height = width / ratio); with RELATIVE_HEIGHT the measured height is kept
 * and the width follows (width = height * ratio). A ratio that is NaN or not positive leaves the
 * view measured as usual.
 */
public class RatioImageView extends AppCompatImageView {

    /**
     * The height is computed from the width.
     */
    public static final int RELATIVE_WIDTH = 2;
    /**
     * The width is computed from the height.
     */
    public static final int RELATIVE_HEIGHT = 1;

    private float mRatio = Float.NaN;
    private int mRelative = RELATIVE_WIDTH;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the width:height ratio and keeps the side it is computed from.
     */
    public void setRatio(float ratio) {
        setRatio(ratio, mRelative);
    }

    /**
     * Sets the width:height ratio; relative is RELATIVE_WIDTH (2) or RELATIVE_HEIGHT (1).
     */
    public void setRatio(float ratio, int relative) {
        if (mRatio == ratio && mRelative == relative) {
            return;
        }
        mRatio = ratio;
        mRelative = relative;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (Float.isNaN(mRatio) || mRatio <= 0) {
            return;
        }
        if (mRelative == RELATIVE_HEIGHT) {
            int height = getMeasuredHeight();
            setMeasuredDimension(Math.round(height * mRatio), height);
        } else {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, Math.round(width / mRatio));
        }
    }
}
