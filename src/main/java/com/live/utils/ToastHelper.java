package com.live.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * One Toast is shared, so a new message replaces the one on screen instead of queuing behind it.
 */
public class ToastHelper {

    private static Toast sToast;

    private ToastHelper() {
    }

    public static void showToast(Context context, String content) {
        if (context != null) {
            showToastInner(context, content);
        }
    }

    public static void showToast(Context context, int resId) {
        if (context != null) {
            showToastInner(context, context.getResources().getString(resId));
        }
    }

    private static void showToastInner(Context context, String content) {
        if (sToast == null) {
            // The application context keeps the shared Toast from holding on to an activity.
            sToast = Toast.makeText(context.getApplicationContext(), content, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(content);
            sToast.setDuration(Toast.LENGTH_SHORT);
        }
        sToast.show();
    }
}
