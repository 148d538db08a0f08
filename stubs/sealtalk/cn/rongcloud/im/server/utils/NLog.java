/*
 * Replacement for the SealTalk demo's NLog (cn.rongcloud.im.server.utils), which is not a
 * published library: error logging handed on to android.util.Log.
 */
package cn.rongcloud.im.server.utils;

import android.util.Log;

public class NLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
