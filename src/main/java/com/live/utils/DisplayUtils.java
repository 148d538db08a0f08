/*
 * Converts dp values to whole pixels for the device's screen density.
 */
package com.live.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * dp 转 px，四舍五入
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds: 10dp at density 2.75 gives 27.5 + 0.5, cast to 28
        // px.
        return (int) (dpValue * density + 0.5f);
    }
}
