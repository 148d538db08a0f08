/*
 * Stand-in for RongCloud IMKit's PhotoViewAttacher, which no registry serves: watches taps on an
 * ImageView and tells its OnPhotoTapListener whether the tap fell on the shown picture (with the
 * spot as fractions of the picture's width and height) or outside it. No zooming.
 */
package io.rong.photoview;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher {
    private final ImageView mImageView;
    private OnPhotoTapListener mPhotoTapListener;

    public interface OnPhotoTapListener {
        /** x and y run from 0 to 1 across the shown picture. */
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        final GestureDetector detector = new GestureDetector(imageView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        onTap(e.getX(), e.getY());
                        return true;
                    }
                });
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    private void onTap(float x, float y) {
        if (mPhotoTapListener == null) {
            return;
        }
        RectF rect = getDisplayRect();
        if (rect != null && rect.contains(x, y)) {
            mPhotoTapListener.onPhotoTap(mImageView, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
        } else {
            mPhotoTapListener.onOutsidePhotoTap();
        }
    }

    /** Where the picture is drawn inside the view, or null when there is none. */
    private RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return null;
        }
        // A drawable without its own size (a colour, say) is stretched over the whole view.
        if (d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return new RectF(mImageView.getPaddingLeft(), mImageView.getPaddingTop(),
                    mImageView.getWidth() - mImageView.getPaddingRight(),
                    mImageView.getHeight() - mImageView.getPaddingBottom());
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mImageView.getImageMatrix().mapRect(rect);
        rect.offset(mImageView.getPaddingLeft(), mImageView.getPaddingTop());
        return rect;
    }
}
