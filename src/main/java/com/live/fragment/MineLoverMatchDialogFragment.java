/*
 * Full-screen dialog that shows the current user and a lover entry side by side, with commit and
 * cancel buttons for a match request. Arguments carry both objects as JSON; onCreate decodes them
 * and picks the sender id, and setupDialog builds the layout and wires throttled button clicks.
 * Commit and cancel send the same request and differ only in the fifth argument, 1 or 2. On
 * success the dialog posts its MineLover on EventBus after 500 ms and dismisses itself.
 */
package com.live.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.bean.BaseResponse;
import com.live.bean.MineLover;
import com.live.bean.UserInfo;
import com.live.databinding.LayoutMatchBinding;
import com.live.http.HttpMethods;
import com.live.utils.CommonUtils;
import com.live.utils.ToastHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class MineLoverMatchDialogFragment extends AppCompatDialogFragment implements DialogInterface.OnKeyListener {
    // 事件回调监听
    private DialogInterface.OnClickListener mDialogClickListener;
    // 传入的对象
    private MineLover mMineLover;
    // 绑定类
    private LayoutMatchBinding mBinding;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private UserInfo mUserInfo;
    private String mUserId;
    /**
     * Handler bound to the looper of the thread that constructs the fragment; it runs the delayed
     * post and dismiss after success.
     */
    private Handler mHandler = new Handler();
    /**
     * Format string loaded in onCreate and filled with the lover's nick in setupDialog.
     */
    private String formatStr;

    public MineLoverMatchDialogFragment() {
    }

    /**
     * Without a MineLover no arguments are set, so both objects stay null and the buttons do
     * nothing. A null UserInfo serializes to the text null, which onCreate checks for.
     */
    public static MineLoverMatchDialogFragment newInstance(MineLover mMineLover,UserInfo mUserInfo) {
        MineLoverMatchDialogFragment dialogFragment = new MineLoverMatchDialogFragment();
        if (mMineLover != null) {
            Gson gson = new Gson();
            Bundle bundle = new Bundle();
            String mMineLoverJson = gson.toJson(mMineLover);
            String mUserInfoJson = gson.toJson(mUserInfo);
            bundle.putString("mineLover", mMineLoverJson);
            bundle.putString("userInfo", mUserInfoJson);
            dialogFragment.setArguments(bundle);
        }
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL,R.style.AppTheme);
        Bundle bundle = getArguments();
        if (bundle != null) {
            Gson gson = new Gson();
            String mMineLoverJson = bundle.getString("mineLover");
            String mUserInfoJson = bundle.getString("userInfo");
            if (!TextUtils.isEmpty(mMineLoverJson)) {
                mMineLover = gson.fromJson(mMineLoverJson, MineLover.class);
            }
            // Skips the literal null produced by serializing a null UserInfo. The sender id is id,
            // or user_id when id is empty.
            if (!TextUtils.isEmpty(mUserInfoJson) && !"null".equals(mUserInfoJson)) {
                mUserInfo = gson.fromJson(mUserInfoJson,UserInfo.class);
                if (TextUtils.isEmpty(mUserInfo.getId())) {
                    mUserId = mUserInfo.getUser_id();
                } else {
                    mUserId = mUserInfo.getId();
                }
            }
        }
        formatStr = getString(R.string.buy_desc_match_format);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the composite ends the click subscriptions made in initListener.
        mCompositeDisposable.dispose();
    }

    /**
     * Inflates with data binding and no parent, fills each side only when its object is present,
     * and installs the click listeners last, once mBinding exists.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        LayoutInflater mInflater = LayoutInflater.from(dialog.getContext());
        mBinding = DataBindingUtil.inflate(mInflater, R.layout.layout_match, null, false);
        mBinding.headerImg.setRatio(1.36f,2);
        if (mMineLover != null) {
            // The formatted text is parsed as HTML, so markup in the format string is rendered.
            String desc = String.format(formatStr,mMineLover.getNick());
            mBinding.descTv.setText(Html.fromHtml(desc));
            CommonUtils.setCircleHeadImageGlide(getContext(),mBinding.rightImg,mMineLover.getHead());
            mBinding.rightTv.setText(mMineLover.getNick());
        }
        if (mUserInfo != null) {
            CommonUtils.setCircleHeadImageGlide(getContext(),mBinding.leftImg,mUserInfo.getHead());
            mBinding.leftTv.setText(mUserInfo.getName());
        }
        dialog.setContentView(mBinding.getRoot());
        dialog.setOnKeyListener(this);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_mask);
        initListener();
    }

    public void setOnCommitClickListener(DialogInterface.OnClickListener listener) {
        mDialogClickListener = listener;
    }

    /**
     * Back dismisses the dialog but returns false, so the dialog's default back handling still
     * runs.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 监听返回键被按下事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return false;
    }

    /**
     * Commit and cancel accept at most one click per second, and close one per 200 ms; clicks
     * inside the window are dropped.
     */
    private void initListener() {
        Disposable mDisposable = RxView
                .clicks(mBinding.commit)
                //一秒内不能快速点击
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        commit();
                    }
                });
        Disposable mDisposable2 = RxView
                .clicks(mBinding.cancel)
                //一秒内不能快速点击
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        cancel();
                    }
                });
        Disposable mDisposable3 = RxView
                .clicks(mBinding.close)
                //防止快速点击
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        MineLoverMatchDialogFragment.this.dismiss();
                    }
                });
        mCompositeDisposable.add(mDisposable);
        mCompositeDisposable.add(mDisposable3);
        mCompositeDisposable.add(mDisposable2);
    }
    /**
     * Needs both a lover and a sender id, or the tap is ignored; commit sends 1 as the fifth
     * argument.
     */
    private void commit() {
        if (mMineLover == null || TextUtils.isEmpty(mUserId)) {
            return;
        }
        HttpMethods.getInstance().mineLoverMatchRequestOrHandle(mResponseObserver,mUserId,mMineLover.getUser_id(),1,1,null);
    }

    /**
     * Same checks as commit, but sends 2 as the fifth argument.
     */
    private void cancel() {
        if (mMineLover == null || TextUtils.isEmpty(mUserId)) {
            return;
        }
        HttpMethods.getInstance().mineLoverMatchRequestOrHandle(mResponseObserver,mUserId,mMineLover.getUser_id(),1,2,null);
    }

    /**
     * Toasts the server message either way. On success, after 500 ms it posts the MineLover for
     * MineLoverFragment.refreshList and dismisses with state loss allowed, but only if the
     * fragment is still added.
     */
    private Observer<BaseResponse> mResponseObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {}

        @Override
        public void onNext(BaseResponse mData) {
            if (mData != null) {
                ToastHelper.showToast(getContext(),mData.getMessage());
                if (mData. resultSuccess()) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(mMineLover);
                            if (isAdded()) {
                                MineLoverMatchDialogFragment.this.dismissAllowingStateLoss();
                            }
                        }
                    },500);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors only show a toast, and the dialog stays open for another try.
            if (e != null) {
                ToastHelper.showToast(getContext(),e.getMessage());
            }
        }

        @Override
        public void onComplete() {}
    };
}
