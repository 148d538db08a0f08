/*
 * Shows short Snackbar messages through one shared instance. Each call passes a view to
 * ensureToast, which reuses the stored Snackbar when it was made for the same context and
 * otherwise makes a new one; the text and duration are then set and the Snackbar is shown.
 */
package com.live.utils;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackBarHelper {

    /**
     * Reusing one Snackbar means a new message replaces the text of the one already on screen.
     */
    private static Snackbar sToast;

    private SnackBarHelper() {
    }

    public static void showToast(View activity, String content) {
        if (activity != null) {
            showToastInner(activity, content, Snackbar.LENGTH_SHORT);
        }
    }

    public static void showToast(View activity, int resId) {
        if (activity != null) {
            // The string resource is resolved through the view's own context.
            showToastInner(activity, activity.getContext().getResources().getString(resId), Snackbar.LENGTH_SHORT);
        }
    }

    private static void showToastInner(View activity, String content, int duration) {
        if (activity != null) {
            ensureToast(activity);
            sToast.setText(content);
            sToast.setDuration(duration);
            sToast.show();
        }
    }

    // Lazily creates the shared Snackbar instance, double-checked under a class lock
    private static void ensureToast(View activity) {
        // A view from a different context replaces the shared Snackbar, and the old one is no
        // longer referenced here.
        if (sToast != null && sToast.getView().getContext() == activity.getContext()) {
            return;
        }
        synchronized (SnackBarHelper.class) {
            if (sToast != null && sToast.getView().getContext() == activity.getContext()) {
                return;
            }
            // Made with empty text and short duration; showToastInner sets both again before
            // showing.
            sToast = Snackbar.make(activity, "", Snackbar.LENGTH_SHORT);
        }
    }
}
