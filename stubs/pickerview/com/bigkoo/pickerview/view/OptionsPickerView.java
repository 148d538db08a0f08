/*
 * Stand-in for Android-PickerView, which no registry serves (it is published only from the
 * maker's own repositories). Up to three option columns: either linked (setPicker: the second
 * column lists the options under the first column's choice, the third those under the first two)
 * or independent (setNPicker). Items are shown by IPickerViewData.getPickerViewText() or else
 * toString(). Confirming hands the current index of each column to the select listener (0 for a
 * hidden or empty column).
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker[] mWheels = new NumberPicker[3];
    private final int[] mOptions = new int[3];
    private boolean mLinked;
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;
    private List<T> mNPicker2Items;
    private List<T> mNPicker3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        mOptions[0] = pickerOptions.option1;
        mOptions[1] = pickerOptions.option2;
        mOptions[2] = pickerOptions.option3;
        for (int i = 0; i < mWheels.length; i++) {
            final int column = i;
            mWheels[i] = addColumn();
            mWheels[i].setVisibility(View.GONE);
            mWheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    mOptions[column] = newVal;
                    // In linked columns a new choice restarts the columns that depend on it.
                    if (mLinked) {
                        for (int next = column + 1; next < mOptions.length; next++) {
                            mOptions[next] = 0;
                        }
                    }
                    refresh();
                    if (mPickerOptions.optionsSelectChangeListener != null) {
                        mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                                mOptions[0], mOptions[1], mOptions[2]);
                    }
                }
            });
        }
    }

    /**
     * Linked columns; options2Items and options3Items may be null for fewer columns.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mLinked = true;
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        refresh();
    }

    /**
     * Independent columns; options2Items and options3Items may be null for fewer columns.
     */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        mLinked = false;
        mOptions1Items = options1Items;
        mNPicker2Items = options2Items;
        mNPicker3Items = options3Items;
        refresh();
    }

    /**
     * Makes option1 the current index of the first column.
     */
    public void setSelectOptions(int option1) {
        mOptions[0] = option1;
        refresh();
    }

    @Override
    protected void onConfirm(View v) {
        for (int i = 0; i < mWheels.length; i++) {
            mOptions[i] = mWheels[i].getVisibility() == View.VISIBLE ? mWheels[i].getValue() : 0;
        }
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mOptions[0], mOptions[1], mOptions[2], v);
        }
    }

    private void refresh() {
        List<?> column1 = mOptions1Items;
        List<?> column2;
        List<?> column3;
        if (mLinked) {
            mOptions[0] = fill(0, column1);
            column2 = mOptions2Items == null ? null : itemAt(mOptions2Items, mOptions[0]);
            mOptions[1] = fill(1, column2);
            List<List<T>> under1 = mOptions3Items == null ? null : itemAt(mOptions3Items, mOptions[0]);
            column3 = mOptions3Items == null ? null : itemAt(under1, mOptions[1]);
        } else {
            mOptions[0] = fill(0, column1);
            column2 = mNPicker2Items;
            mOptions[1] = fill(1, column2);
            column3 = mNPicker3Items;
        }
        mOptions[2] = fill(2, column3);
    }

    /**
     * An empty list stands in for an index out of range, so the column shows blank.
     */
    private static <E> List<E> itemAt(List<List<E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return java.util.Collections.emptyList();
        }
        return lists.get(index);
    }

    /**
     * Shows items in the column (hidden for null) and returns its index, kept within range. A
     * hidden or empty column keeps the index asked for, for when its items come.
     */
    private int fill(int column, List<?> items) {
        NumberPicker wheel = mWheels[column];
        if (items == null) {
            wheel.setVisibility(View.GONE);
            return mOptions[column];
        }
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        int index = Math.max(0, Math.min(mOptions[column], texts.length - 1));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(index);
        wheel.setVisibility(View.VISIBLE);
        return items.isEmpty() ? mOptions[column] : index;
    }
}
