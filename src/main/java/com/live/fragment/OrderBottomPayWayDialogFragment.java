/*
 * Shows a bottom sheet where the user picks Alipay or WeChat to pay for an order, and reports the
 * choice to a listener set by the caller. The order arrives as JSON under the TAG argument key and
 * is parsed in onCreate. onCreateView then builds the layout and calls initView, which renders the
 * order summary and wires every control. Checked-change subscriptions keep the two check boxes
 * mutually exclusive. The confirm button passes the selected pay type to the listener as its int
 * argument and then dismisses the sheet.
 */
package com.live.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.live.R;
import com.live.bean.Order;
import com.live.bean.PayTypeEnum;
import com.live.databinding.DialogOrderPayWayBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class OrderBottomPayWayDialogFragment extends BottomSheetDialogFragment implements DialogInterface.OnKeyListener {
    public static final String TAG = OrderBottomPayWayDialogFragment.class.getSimpleName();
    /**
     * Assigned in onCreateView before initView runs; every click handler below reads the check
     * boxes through it.
     */
    private DialogOrderPayWayBinding mBinding;

    /**
     * Receives a null DialogInterface and the PayTypeEnum type code as the second argument; set it
     * before the user confirms.
     */
    private DialogInterface.OnClickListener mClickListener;

    /**
     * Stays null when the arguments are missing or the JSON string is empty; the summary text is
     * then left as the layout defines it.
     */
    private Order mOrder;

    public void setOnSureClickListener(DialogInterface.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String json = arguments.getString(TAG);
            if (!TextUtils.isEmpty(json)) {
                mOrder = new Gson().fromJson(json, Order.class);
            }
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        if (dialog != null) {
            // Tapping outside closes the sheet; registering this fragment as key listener routes
            // the back key to onKey.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnKeyListener(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_order_pay_way, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        String content = getResources().getString(R.string.pay_content_format);
        if (mOrder != null) {
            // The format gets the goods name, then the price as a string (a price of 99.0 becomes
            // "99.0"); Html.fromHtml lets the format string carry markup.
            mBinding.payContent.setText(Html.fromHtml(String.format(content, mOrder.getGoods(), String.valueOf(mOrder.getPrice()))));
        }
        // Alipay starts as the default choice, but since the row taps toggle the boxes, the user
        // can still end with neither checked.
        mBinding.alipayCb.setChecked(true);
        // throttleLatest (throttleFirst for confirm) limits each control to about one handled click per second, so rapid taps
        // do not fire repeatedly.
        RxView.clicks(mBinding.payHead).throttleLatest(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
        RxView.clicks(mBinding.commit).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // With no listener, the sheet stays open; if neither box is checked, the
                        // listener is skipped but the sheet is still dismissed.
                        if (mClickListener != null) {
                            if (mBinding.alipayCb.isChecked()) {
                                mClickListener.onClick(null, PayTypeEnum.ALIPAY.getType());
                            } else if (mBinding.wechatCb.isChecked()) {
                                mClickListener.onClick(null, PayTypeEnum.WECHAT.getType());
                            }
                            dismiss();
                        }
                    }
                });

        // Tapping a whole row toggles its box; checking it clears the other box through the
        // checkedChanges subscriptions below.
        RxView.clicks(mBinding.layoutAlipay).throttleLatest(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        boolean isChecked = mBinding.alipayCb.isChecked();
                        mBinding.alipayCb.setChecked(!isChecked);
                    }
                });

        RxView.clicks(mBinding.layoutWechat).throttleLatest(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        boolean isChecked = mBinding.wechatCb.isChecked();
                        mBinding.wechatCb.setChecked(!isChecked);
                    }
                });

        // These subscriptions are not throttled, so exclusivity is applied at once; checkedChanges
        // also emits the current state on subscribe, which clears the WeChat box after the default
        // Alipay selection.
        RxCompoundButton.checkedChanges(mBinding.alipayCb).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isChecked) throws Exception {
                if (isChecked) {
                    mBinding.wechatCb.setChecked(false);
                }
            }
        });

        RxCompoundButton.checkedChanges(mBinding.wechatCb).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isChecked) throws Exception {
                if (isChecked) {
                    mBinding.alipayCb.setChecked(false);
                }
            }
        });
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Any back-key event dismisses the sheet; returning false leaves the event unconsumed for
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dismiss();
        }
        return false;
    }
}
