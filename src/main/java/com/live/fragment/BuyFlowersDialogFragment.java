/*
 * Shows a full-screen dialog where the user picks a quantity from 1 to 999 and commits it to a
 * listener. onCreate reads the "isFemale" argument, and setupDialog uses it to choose the header
 * image and text, wires all input listeners, then clamps and displays the count. The count lives
 * in mNum; the plus and minus buttons and typed text all route through numVerify, which clamps it
 * and updates the two buttons' enabled state and icons. Committing dismisses the dialog and passes
 * mNum as the listener's which argument. The Rx click subscriptions are collected in one
 * disposable that is disposed in onDestroy.
 */
package com.live.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.databinding.LayoutBuyFlowersBinding;
import com.live.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class BuyFlowersDialogFragment extends AppCompatDialogFragment implements DialogInterface.OnKeyListener {

    private LayoutBuyFlowersBinding mBinding;
    private DialogInterface.OnClickListener mDialogClickListener;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Current count; the minus, plus and text paths change it, and numVerify clamps it to
     * 1..MAX_NUM.
     */
    private int mNum = 1;
    private final int MAX_NUM = 999;

    public BuyFlowersDialogFragment() {
        super();
    }

    private boolean isFemale;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(AppCompatDialogFragment.STYLE_NORMAL, R.style.AppTheme);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments isFemale stays false, which selects the air balloon image and the
            // male text.
            isFemale = bundle.getBoolean("isFemale");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the throttled commit and close click subscriptions.
        mCompositeDisposable.dispose();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(dialog.getContext()), R.layout.layout_buy_flowers, null, false);
        mBinding.headerImg.setRatio(1.80f, 2);
        mBinding.headerImg.setImageResource(isFemale ? R.mipmap.bg_buy_flowers : R.mipmap.bg_buy_air_ballon);
        mBinding.descTv.setText(isFemale ? R.string.buy_desc_female : R.string.buy_desc_male);
        dialog.setContentView(mBinding.getRoot());
        // Routes key events to onKey so the back key dismisses the dialog.
        dialog.setOnKeyListener(this);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_mask);
        initListener();
        // Runs before the first setText so the buttons match the starting count of 1.
        numVerify();
        // This fires afterTextChanged, but the text equals mNum, so the watcher does nothing.
        mBinding.numInput.setText(String.valueOf(mNum));
        // The cursor stays hidden until the field gains focus; see the focus listener.
        mBinding.numInput.setCursorVisible(false);
    }

    public void setOnCommitClickListener(DialogInterface.OnClickListener onClickListener) {
        mDialogClickListener = onClickListener;
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        // Returning false leaves the key event for default handling as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return false;
    }


    private void initListener() {
        // throttleFirst drops further taps within 1 second of the first, so a double tap commits
        // only once.
        Disposable commitClick = RxView.clicks(mBinding.commit).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                commit();
            }
        });

        Disposable close = RxView.clicks(mBinding.close).throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });


        mBinding.subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subtract();
            }
        });


        mBinding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add();
            }
        });


        mBinding.numInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    String mText = s.toString();
                    if (!TextUtils.isEmpty(mText)) {
                        try {
                            int num = Integer.parseInt(mText);
                            // This equality check ends the re-entry caused by setText inside this
                            // watcher; e.g. typing 1500 stores it, shows the toast, clamps to 999,
                            // and the nested call for "999" then finds no change and stops.
                            if (mNum != num) {
                                mNum = num;
                                if (mNum < 1 || mNum > 999) {
                                    ToastHelper.showToast(getContext(), "一次赠送的鲜花最低1朵,最高999朵");
                                    numVerify();
                                    mBinding.numInput.setText(String.valueOf(mNum));
                                    mBinding.numInput.setSelection(String.valueOf(mNum).length());

                                }
                                numVerify();
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            mBinding.numInput.setText(String.valueOf(mNum));
                            mBinding.numInput.setSelection(String.valueOf(mNum).length());
                        }
                    } else {
                        // An emptied field is reset to 1 at once, so it never stays blank.
                        mNum = 1;
                        mBinding.numInput.setText(String.valueOf(mNum));
                        mBinding.numInput.setSelection(String.valueOf(mNum).length());

                    }
                }
            }
        });

        mBinding.numInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Focus is requested on press, and returning false lets the text field still
                // handle the touch itself.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    requestInputFocus();
                }
                return false;
            }
        });

        mBinding.numInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Paired with the hidden cursor from setup, the cursor shows only while the field
                // has focus.
                mBinding.numInput.setCursorVisible(hasFocus);
            }
        });

        mCompositeDisposable.add(commitClick);
        mCompositeDisposable.add(close);


    }

    private void subtract() {
        mNum--;
        numVerify();
        // Rewriting the text re-enters the watcher, which finds it equal to mNum and does nothing.
        mBinding.numInput.setText(String.valueOf(mNum));
        cancelInputFocus();
    }

    private void add() {
        mNum++;
        numVerify();
        mBinding.numInput.setText(String.valueOf(mNum));
        cancelInputFocus();
    }


    private void numVerify() {
        // Clamping first means the enabled checks below always see a value within 1..999; e.g. 0
        // becomes 1, which disables minus and leaves plus enabled.
        if (mNum < 1) {
            mNum = 1;
        }

        if (mNum > MAX_NUM) {
            mNum = MAX_NUM;
        }
        mBinding.subtract.setEnabled(mNum > 1);
        mBinding.add.setEnabled(mNum >= 1 && mNum < MAX_NUM);
        if (mBinding.subtract.isEnabled()) {
            mBinding.subtract.setImageResource(R.drawable.l_ic_add_decrease);
        } else {
            mBinding.subtract.setImageResource(R.drawable.l_ic_add_decrease_disable);

        }

        if (mBinding.add.isEnabled()) {
            mBinding.add.setImageResource(R.drawable.l_ic_add_increase);
        } else {
            mBinding.add.setImageResource(R.drawable.l_ic_add_increase_disable);

        }
    }

    private void commit() {
        cancelInputFocus();
        // Without a listener a commit only clears focus and leaves the dialog open.
        if (mDialogClickListener != null) {
            dismiss();
            // The chosen count is passed as the which argument.
            mDialogClickListener.onClick(getDialog(), mNum);
        }
    }

    private void cancelInputFocus() {
        // Focus moves to the parent container, which clears it from the input, so the focus
        // listener hides the cursor.
        mBinding.layoutInputParent.setFocusable(true);
        mBinding.layoutInputParent.setFocusableInTouchMode(true);
        mBinding.layoutInputParent.requestFocus();
        mBinding.numInput.clearFocus();
    }

    private void requestInputFocus() {
        mBinding.numInput.requestFocus();
    }
}
