/*
 * Replacement for the SealTalk demo's DialogWithYesOrNoUtils (cn.rongcloud.im.server.widget),
 * which is not a published library: an input dialog whose confirm button hands the typed text to
 * the callback.
 */
package cn.rongcloud.im.server.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

public class DialogWithYesOrNoUtils {
    private static final DialogWithYesOrNoUtils sInstance = new DialogWithYesOrNoUtils();

    public interface DialogCallBack {
        void executeEvent();

        void executeEditEvent(String editText);

        void updatePassword(String oldPassword, String newPassword);
    }

    public static DialogWithYesOrNoUtils getInstance() {
        return sInstance;
    }

    /**
     * hintText is shown in the empty input, okText on the confirm button. Confirm passes the typed
     * text to executeEditEvent; cancel only closes the dialog.
     */
    public void showEditDialog(Context context, String hintText, String okText, final DialogCallBack callBack) {
        final EditText editText = new EditText(context);
        editText.setHint(hintText);
        new AlertDialog.Builder(context)
                .setView(editText)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.executeEditEvent(editText.getText().toString());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
