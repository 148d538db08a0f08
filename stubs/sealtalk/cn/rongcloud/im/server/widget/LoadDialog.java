/*
 * Replacement for the SealTalk demo's LoadDialog (cn.rongcloud.im.server.widget), which is not a
 * published library: one "加载中..." progress dialog at a time over an activity, built in code.
 */
package cn.rongcloud.im.server.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadDialog extends Dialog {
    private static LoadDialog sDialog;

    private final Activity mActivity;

    private LoadDialog(Activity activity) {
        super(activity);
        mActivity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText("加载中...");
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
    }

    /** Shown only over an activity that is not finishing; while one is showing, this does nothing. */
    public static void show(Context context) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        if (sDialog != null && sDialog.isShowing() && !sDialog.mActivity.isDestroyed()) {
            return;
        }
        sDialog = new LoadDialog((Activity) context);
        sDialog.show();
    }

    /** Closes the showing dialog; once its activity is destroyed, its window is already gone. */
    public static void dismiss(Context context) {
        if (sDialog != null && sDialog.isShowing() && !sDialog.mActivity.isDestroyed()) {
            sDialog.dismiss();
        }
        sDialog = null;
    }
}
