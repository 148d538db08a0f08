/*
 * Stand-in for RongCloud IM's RLog, which no registry serves: the SDK's logger, here handed on
 * to android.util.Log.
 */
package io.rong.common;

import android.util.Log;

public class RLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
