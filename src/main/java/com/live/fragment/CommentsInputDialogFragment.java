/*
 * Bottom-sheet dialog that holds a single text input. It is dismissed by the back key or by a
 * touch outside the sheet. Editor actions from the input are only logged, and returning false
 * leaves the default handling in place.
 */
package com.live.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.live.R;

public class CommentsInputDialogFragment extends BottomSheetDialogFragment implements DialogInterface.OnKeyListener,
        TextView.OnEditorActionListener {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnKeyListener(this);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.comments_input_dialog, container,
                false);
        TextInputEditText mInputEditText = view.findViewById(R.id.input);
        mInputEditText.setOnEditorActionListener(this);
        return view;
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Dismisses on the back key. Returning false still lets the event continue to default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return false;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event is null when the action comes from the soft keyboard's action button
        Log.e("软键盘监听", "mInputEditText=" + actionId + "\n" + (event != null ? event.getAction() : null));
        // Returning false lets the EditText carry out its normal behaviour for the action.
        return false;
    }

}
