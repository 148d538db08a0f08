/*
 * Stand-in for Android-PickerView, which no registry serves (it is published only from the
 * maker's own repositories). Told the chosen date when the time picker's confirm button is
 * clicked.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
