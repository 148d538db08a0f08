/*
 * Shows the offline-verification row of a user's credit profile and lets the user apply for
 * offline verification by tapping it. updateIdentifyStatus stores the latest IdentifyListStatus
 * and displays its offline status. When canEdit is true, a tap checks that stored status and
 * refuses with a toast if the application is under review or approved. Otherwise it asks for
 * confirmation before sending the request. If updateIdentifyStatus has not run, a tap only shows
 * the busy toast.
 */
package com.live.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.bean.BaseResponse;
import com.live.bean.IdentifyListStatus;
import com.live.bean.IdentifyStatusEnum;
import com.live.databinding.MineCreditHighViewBinding;
import com.live.http.HttpMethods;
import com.live.utils.ToastHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 个人征信  个人认证
 */
public class CreditHighView extends FrameLayout {
    private MineCreditHighViewBinding mBinding;
    /**
     * Defaults to false, so taps are ignored until setCanEdit(true) is called.
     */
    private boolean canEdit;
    /**
     * Holds the row's click subscription.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Last status passed to updateIdentifyStatus, null until the first call. Every tap check and
     * the request's user id come from it.
     */
    private IdentifyListStatus mListStatus;

    public CreditHighView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public CreditHighView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public CreditHighView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }


    private void init(AttributeSet attrs, int defStyle, Context context) {

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.mine_credit_high_view, null, false);
        addView(mBinding.getRoot());
        mBinding.offlineLine.showPointerIcon(true);
        initListener();
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void updateIdentifyStatus(IdentifyListStatus listStatus) {
        if (listStatus != null) {
            mListStatus = listStatus;
            // getStatus turns the raw offline_identify code into an enum value, which may be null,
            // and the row displays it.
            mBinding.offlineLine.setStatusDes(IdentifyStatusEnum.getStatus(listStatus.getOffline_identify()));
        }

    }


    private void initListener() {
        Disposable disposable = RxView.clicks(mBinding.offlineLine)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // canEdit is read at tap time, so toggling it takes effect without
                        // rewiring the click.
                        if (canEdit) {
                            offlineAuth();
                        }

                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Runs the checks in order: status present, then not already pending or approved. Only after
     * both does it show the confirmation.
     */
    private void offlineAuth() {

        if (listStatusIsNull()) {
            return;
        }
        int offlineIdentify = mListStatus.getOffline_identify();
        if (isAuthIngOrAuthOk(offlineIdentify)) return;

        postOfflineCertification();
    }

    /**
     * Shows the busy toast and returns true when no status has been stored yet.
     */
    private boolean listStatusIsNull() {
        if (mListStatus == null) {
            ToastHelper.showToast(getContext(), "服务器繁忙,请稍后重试!");
            return true;
        }
        return false;
    }

    /**
     * Returns true and shows a toast only for AUTH_ING or AUTH_OK. Any other status, including a
     * code that getStatus cannot map, allows a new application.
     */
    private boolean isAuthIngOrAuthOk(int identify) {
        IdentifyStatusEnum statusEnum = IdentifyStatusEnum.getStatus(identify);
        if (statusEnum != null) {
            if (IdentifyStatusEnum.AUTH_ING == statusEnum) {
                ToastHelper.showToast(getContext(), "正在审核中...");
                return true;
            } else if (IdentifyStatusEnum.AUTH_OK == statusEnum) {
                ToastHelper.showToast(getContext(), "已认证通过");
                return true;
            }
        }
        return false;
    }

    /**
     * The server message is shown for every response. Errors show the busy toast.
     */
    private Observer<BaseResponse> mOfflineObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse response) {
            if (response != null) {
                ToastHelper.showToast(getContext(), response.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastHelper.showToast(getContext(), "服务器繁忙,请稍后重试!");
        }

        @Override
        public void onComplete() {

        }
    };


    /**
     * Returns quietly when there is no context, no status or an empty user id. Otherwise it shows
     * a confirmation dialog themed with AppTheme_Reverse. Only the positive button sends the
     * request; the negative button just closes the dialog.
     */
    private void postOfflineCertification() {
        if (getContext() == null) return;
        if (mListStatus == null) return;
        // userId is captured when the dialog opens, so the request uses that id even if a new
        // status arrives before the user confirms.
        String userId = mListStatus.getUser_id();
        if (TextUtils.isEmpty(userId)) return;

        new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                .setMessage("是否提交线下认证申请?")
                .setPositiveButton("申请", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The reply goes to mOfflineObserver, which toasts the server message.
                        // Nothing here refreshes mListStatus, so the row keeps its old status
                        // until updateIdentifyStatus runs again.
                        HttpMethods.getInstance().offlineCertification(mOfflineObserver, userId);
                    }
                })
                .setNegativeButton("取消", null)
                .create().show();

    }

}
