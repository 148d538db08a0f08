/*
 * Stand-in for Android-PickerView, which no registry serves (it is published only from the
 * maker's own repositories). Columns for the year, month, day, hour, minute and second that the
 * builder's type shows; the date picked is kept within the range (1900-01-01 to 2100-12-31 where
 * the builder leaves an end open). It starts at the current time, moved into the range; hidden
 * time columns read 0. Confirming hands the chosen Date to the select listener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mSelected = Calendar.getInstance();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        mStart = pickerOptions.startDate != null ? (Calendar) pickerOptions.startDate.clone() : Calendar.getInstance();
        if (pickerOptions.startDate == null) {
            mStart.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        mEnd = pickerOptions.endDate != null ? (Calendar) pickerOptions.endDate.clone() : Calendar.getInstance();
        if (pickerOptions.endDate == null) {
            mEnd.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        mSelected.set(Calendar.MILLISECOND, 0);

        for (int i = 0; i < FIELDS.length; i++) {
            final String label = LABELS[i];
            mWheels[i] = addColumn();
            mWheels[i].setVisibility(shown(i) ? View.VISIBLE : View.GONE);
            mWheels[i].setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
            mWheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    readWheels();
                    refresh();
                    if (mPickerOptions.timeSelectChangeListener != null) {
                        mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(mSelected.getTime());
                    }
                }
            });
        }
        refresh();
    }

    @Override
    protected void onConfirm(View v) {
        readWheels();
        refresh();
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(mSelected.getTime(), v);
        }
    }

    private boolean shown(int column) {
        boolean[] type = mPickerOptions.type;
        return type != null && column < type.length && type[column];
    }

    /**
     * Takes the shown columns into the selected date; a day past the end of the month becomes
     * its last day.
     */
    private void readWheels() {
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = shown(i) ? mWheels[i].getValue() : mSelected.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(values[0], values[1] - 1, 1);
        int day = Math.min(values[2], month.getActualMaximum(Calendar.DAY_OF_MONTH));
        mSelected.set(values[0], values[1] - 1, day, values[3], values[4], values[5]);
    }

    /**
     * Moves the selected date into the range, with hidden time columns at 0, and shows it. The
     * year column spans the range's years and the other columns their whole span; what lies
     * outside the range is pulled back into it when read.
     */
    private void refresh() {
        if (mSelected.before(mStart)) {
            mSelected.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
        for (int i = 3; i < FIELDS.length; i++) {
            if (!shown(i)) {
                mSelected.set(FIELDS[i], 0);
            }
        }
        if (mSelected.before(mStart)) {
            mSelected.setTimeInMillis(mStart.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int offset = i == 1 ? 1 : 0;
            int min = i == 0 ? mStart.get(field) : mSelected.getMinimum(field) + offset;
            int max = i == 0 ? mEnd.get(field) : mSelected.getMaximum(field) + offset;
            mWheels[i].setMinValue(min);
            mWheels[i].setMaxValue(max);
            mWheels[i].setValue(mSelected.get(field) + offset);
        }
    }
}
