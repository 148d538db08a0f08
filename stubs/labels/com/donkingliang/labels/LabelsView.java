/*
 * Stand-in for LabelsView, which no registry serves (it is published only on JitPack). A small
 * working replacement: a ViewGroup that lays its labels out in wrapping rows, one TextView each,
 * and lets the user select any number of them by clicking; every change of a label's selection is
 * reported to the OnLabelSelectChangeListener.
 */
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LabelsView extends ViewGroup implements View.OnClickListener {

    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#FF5A7E");

    private final List<Object> mLabels = new ArrayList<>();
    // selected positions, kept in ascending order
    private final List<Integer> mSelects = new ArrayList<>();
    private OnLabelSelectChangeListener mSelectChangeListener;

    private final int mWordMargin;
    private final int mLineMargin;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWordMargin = dp(8);
        mLineMargin = dp(8);
    }

    /**
     * Shows the strings as labels. Earlier labels and their selection are dropped.
     */
    public void setLabels(List<String> labels) {
        setLabels(labels, new LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
    }

    /**
     * Shows one label for each item, with the text the provider gives for it. Earlier labels and
     * their selection are dropped.
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        mLabels.clear();
        mSelects.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = newLabel();
            label.setText(provider.getLabelText(label, i, data));
            label.setOnClickListener(this);
            mLabels.add(data);
            addView(label);
        }
    }

    /**
     * Makes exactly the given positions selected; positions out of range are ignored. Each label
     * whose selection changes is reported to the listener.
     */
    public void setSelects(List<Integer> positions) {
        List<Integer> wanted = new ArrayList<>();
        if (positions != null) {
            for (Integer position : positions) {
                if (position != null && position >= 0 && position < mLabels.size()
                        && !wanted.contains(position)) {
                    wanted.add(position);
                }
            }
        }
        for (Integer position : new ArrayList<>(mSelects)) {
            if (!wanted.contains(position)) {
                setLabelSelected(position, false);
            }
        }
        for (Integer position : wanted) {
            if (!mSelects.contains(position)) {
                setLabelSelected(position, true);
            }
        }
    }

    /**
     * The data of the selected labels, in label order.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> datas = new ArrayList<>();
        for (Integer position : mSelects) {
            datas.add((T) mLabels.get(position));
        }
        return datas;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        mSelectChangeListener = listener;
    }

    /**
     * A click flips the clicked label's selection.
     */
    @Override
    public void onClick(View v) {
        int position = indexOfChild(v);
        if (position >= 0) {
            setLabelSelected(position, !mSelects.contains(position));
        }
    }

    private void setLabelSelected(int position, boolean selected) {
        if (selected) {
            mSelects.add(position);
            Collections.sort(mSelects);
        } else {
            mSelects.remove(Integer.valueOf(position));
        }
        TextView label = (TextView) getChildAt(position);
        label.setSelected(selected);
        if (mSelectChangeListener != null) {
            mSelectChangeListener.onLabelSelectChange(label, mLabels.get(position), selected, position);
        }
    }

    private TextView newLabel() {
        TextView label = new TextView(getContext());
        label.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setPadding(dp(12), dp(5), dp(12), dp(5));
        label.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{Color.WHITE, COLOR_NORMAL}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, shape(COLOR_SELECTED, COLOR_SELECTED));
        background.addState(new int[]{}, shape(Color.TRANSPARENT, COLOR_NORMAL));
        label.setBackground(background);
        return label;
    }

    private GradientDrawable shape(int fill, int stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dp(14));
        drawable.setColor(fill);
        drawable.setStroke(dp(1), stroke);
        return drawable;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int available = maxWidth - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (lineWidth > 0 && lineWidth + mWordMargin + w > available) {
                contentWidth = Math.max(contentWidth, lineWidth);
                contentHeight += lineHeight + mLineMargin;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mWordMargin : 0) + w;
            lineHeight = Math.max(lineHeight, h);
        }
        contentWidth = Math.max(contentWidth, lineWidth);
        contentHeight += lineHeight;

        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += lineHeight + mLineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mWordMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * Gives the text shown for one label.
     */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    /**
     * Told each time a label becomes selected or unselected.
     */
    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
