/*
 * Stand-in for Android-PickerView, which no registry serves (it is published only from the
 * maker's own repositories). What a builder collects for the picker it builds. Values that only
 * style the picker (colours, text size, dialog mode) are kept and not applied.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public Context context;
    public String textContentTitle = "";

    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public int option1;
    public int option2;
    public int option3;

    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    // year, month, day, hour, minute, second
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar startDate;
    public Calendar endDate;

    public View.OnClickListener cancelListener;

    public boolean isDialog;
    public int dividerColor;
    public int textColorCenter;
    public int textSizeContent;
}
