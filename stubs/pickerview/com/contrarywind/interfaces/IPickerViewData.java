/*
 * Stand-in for Android-PickerView, which no registry serves (it is published only from the
 * maker's own repositories). An option item that implements this is shown by getPickerViewText();
 * any other item by its toString().
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
