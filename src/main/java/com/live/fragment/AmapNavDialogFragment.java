/*
 * A bottom sheet that offers two map choices for navigation. A tap on either choice passes the
 * tapped view to the listener set through setOnItemClickListener, and then the sheet closes, so
 * the caller tells the choices apart by the view id (R.id.amap or R.id.baidu). The back key or a
 * touch outside also closes it without calling the listener.
 */
package com.live.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.live.R;

public class AmapNavDialogFragment extends BottomSheetDialogFragment implements DialogInterface.OnKeyListener, View.OnClickListener {

    private TextView mAMapTv;
    private TextView mBaiduMapTv;
    private View.OnClickListener mItemClickListener;

    /**
     * Set this before the sheet is shown. While it is null, a tap only closes the sheet.
     */
    public void setOnItemClickListener(View.OnClickListener listener){
        this.mItemClickListener = listener;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        if (dialog != null){
            dialog.setCanceledOnTouchOutside(true);
            // Routes key presses to onKey so the back key closes the sheet.
            dialog.setOnKeyListener(this);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_nav_select, container,false);
        mAMapTv = (TextView) view.findViewById(R.id.amap);
        mBaiduMapTv = (TextView) view.findViewById(R.id.baidu);
        mAMapTv.setOnClickListener(this);
        mBaiduMapTv.setOnClickListener(this);
        return view;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            dismiss();
        }
        // Returning false does not mark the key as handled, so the dialog's own key processing
        // still runs.
        return false;
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so it gets the tapped view while the sheet is still
        // showing.
        if (mItemClickListener != null) {
            mItemClickListener.onClick(v);
        }
        dismiss();
    }
}
