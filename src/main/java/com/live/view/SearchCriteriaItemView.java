/*
 * A compound row view that shows a column name, an optional value, a right-arrow icon and an
 * optional drawable before the name. Each constructor funnels into init, which reads four styled
 * attributes, inflates the data-bound layout into this FrameLayout and pushes the values through
 * the same public setters that callers use later. Each setter checks the binding and its child
 * view first, so a call that finds them missing is ignored rather than failing.
 */
package com.live.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.live.R;
import com.live.databinding.SearchCriteriaItemBinding;

public class SearchCriteriaItemView extends FrameLayout {
    /**
     * Holds the inflated layout; set once in init and read by every setter and by getColumnValue.
     */
    private SearchCriteriaItemBinding mBinding;


    public SearchCriteriaItemView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public SearchCriteriaItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public SearchCriteriaItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    /**
     * A null attrs is passed on as is; getString then yields null unless a style supplies a value,
     * and the booleans fall back to true for the arrow and false for the star drawable.
     */
    private void init(AttributeSet attrs, int defStyle, Context context) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.SearchCriteriaItemView, defStyle, 0);

        String cName = a.getString(1);
        String cValue = a.getString(3);

        boolean showIcon = a.getBoolean(0, true);
        boolean showRTS = a.getBoolean(2, false);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with no parent drops the layout root's own layout_ attributes; addView then
        // gives it this FrameLayout's default params.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.search_criteria_item, null, false);
        addView(mBinding.getRoot());

        setColumnName(cName);

        setColumnValue(cValue);

        showArrowIcon(showIcon);

        showRequiredTagStarIcon(showRTS);

        // Recycling comes last because every attribute must be read before the TypedArray is
        // released.
        a.recycle();
    }

    public void setColumnName(String columnName) {
        if (mBinding != null && mBinding.columnName != null) {
            mBinding.columnName.setText(columnName);
        }
    }

    public void showArrowIcon(boolean show) {
        if (mBinding != null && mBinding.arrowRightImg != null) {
            // INVISIBLE rather than GONE keeps the arrow's space, so the row's layout does not
            // shift when it is hidden.
            mBinding.arrowRightImg.setVisibility(show ? VISIBLE : INVISIBLE);
        }
    }

    public void showRequiredTagStarIcon(boolean show) {
        if (mBinding != null && mBinding.columnName != null) {
            if (show) {
                mBinding.columnName.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.l_ic_pointer_small), null, null, null);
            } else {
                // Clearing passes null for all four sides, so any other compound drawable on the
                // name is removed too.
                mBinding.columnName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    public void setColumnValue(String columnValue) {
        // A null or empty value is skipped and the previous text stays, so setColumnValue("")
        // cannot clear the field.
        if (mBinding != null && mBinding.subName != null && !TextUtils.isEmpty(columnValue)) {
            mBinding.subName.setText(columnValue);
        }
    }

    public String getColumnValue() {
        String value = "";
        if (mBinding.subName != null) {
            value = mBinding.subName.getText().toString();
        }
        return value;
    }

}
