/*
 * Replacement for the SealTalk demo's CommonUtils (cn.rongcloud.im.server.utils), which is not a
 * published library: the network check asked before a friend request is sent.
 */
package cn.rongcloud.im.server.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CommonUtils {

    /** Whether the device has a connected network now. */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
