/*
 * Wraps a PopupWindow configured once from a builder's collected settings. Callers chain setters
 * on PopupWindowBuilder, call create, then show the window under an anchor and dismiss it as often
 * as needed. The builder only stores values; the constructor applies them all to a new PopupWindow
 * in one place.
 */
package com.live.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow built by PopupWindowBuilder. Each window is built once and then shown and
 * dismissed as often as needed.
 */
public class PopWindowUtils {

    /**
     * Each wrapper owns one PopupWindow for its whole life; other settings need a new builder and
     * a new wrapper.
     */
    private final PopupWindow mPopupWindow;

    private PopWindowUtils(PopupWindowBuilder builder) {
        // The window gets whatever setView stored, null if it was never called; width and height
        // stay WRAP_CONTENT unless size was called.
        mPopupWindow = new PopupWindow(builder.mContentView, builder.mWidth, builder.mHeight);
        mPopupWindow.setClippingEnabled(builder.mClippingEnable);
        mPopupWindow.setFocusable(builder.mFocusable);
        // A background is needed for the window to receive touches outside its content; it is
        // transparent so the content view's own look is kept.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // enableOutsideTouchableDissmiss(true) overrides setOutsideTouchable(false): a touch
        // outside the content then closes the window.
        mPopupWindow.setOutsideTouchable(builder.mOutsideTouchable || builder.mOutsideTouchDismiss);
        // 0 means no style was set, so the window keeps its default animation.
        if (builder.mAnimationStyle != 0) {
            mPopupWindow.setAnimationStyle(builder.mAnimationStyle);
        }
        // May be null, which leaves the window with no dismiss listener.
        mPopupWindow.setOnDismissListener(builder.mOnDismissListener);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void showAsDropDown(View anchor) {
        mPopupWindow.showAsDropDown(anchor);
    }

    public void dissmiss() {
        // Checking isShowing first makes repeated calls, or calls before showing, do nothing.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public static class PopupWindowBuilder {
        private View mContentView;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * Clipping starts on, matching a plain PopupWindow's default.
         */
        private boolean mClippingEnable = true;
        /**
         * The remaining booleans start false: not focusable and not touchable outside unless a
         * setter turns them on.
         */
        private boolean mFocusable;
        private boolean mOutsideTouchable;
        private boolean mOutsideTouchDismiss;
        private int mAnimationStyle;
        private PopupWindow.OnDismissListener mOnDismissListener;

        /**
         * The window's content comes from setView, which already carries its context.
         */
        public PopupWindowBuilder(Context context) {
        }

        public PopupWindowBuilder setView(View contentView) {
            mContentView = contentView;
            return this;
        }

        public PopupWindowBuilder setClippingEnable(boolean enable) {
            mClippingEnable = enable;
            return this;
        }

        /**
         * Accepts exact pixels or LayoutParams constants such as MATCH_PARENT.
         */
        public PopupWindowBuilder size(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean touchable) {
            mOutsideTouchable = touchable;
            return this;
        }

        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean dismiss) {
            mOutsideTouchDismiss = dismiss;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            mOnDismissListener = listener;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            mAnimationStyle = animationStyle;
            return this;
        }

        /**
         * Each call builds a new window from the current settings, so one builder can produce
         * several windows.
         */
        public PopWindowUtils create() {
            return new PopWindowUtils(this);
        }
    }
}
