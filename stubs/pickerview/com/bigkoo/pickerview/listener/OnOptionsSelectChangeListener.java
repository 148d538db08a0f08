/*
 * Stand-in for Android-PickerView, which no registry serves (it is published only from the
 * maker's own repositories). Told the current index of each column whenever the user turns a
 * column of the options picker.
 */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
