/*
 * Stand-in for Android-PickerView, which no registry serves (it is published only from the
 * maker's own repositories). Told the current date whenever the user turns a column of the time
 * picker.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
