/*
 * Runs a phone-number and SMS-code login inside a dialog. Throttled click streams on three views
 * feed commit, dismiss and sendMsgAuthCode. commit starts the login request. Its observer saves
 * the returned user and connects to RongIM with the returned token, and a successful connect
 * caches the profile and opens either the main screen or the profile-input screen. A successful
 * code request starts a 60-second countdown that disables the code button. Click subscriptions and
 * network subscriptions all go into one CompositeDisposable, which onDestroy disposes along with
 * the timer.
 */
package com.live.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import cn.rongcloud.im.server.utils.NLog;
import cn.rongcloud.im.server.widget.LoadDialog;

import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.activity.MainBetaActivity;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.UserInfo;
import com.live.bean.YunXim;
import com.live.databinding.LayoutLoginMsgBinding;
import com.live.http.HttpMethods;
import com.live.rongyun.SealUserInfoManager;
import com.live.utils.CommonUtils;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Implements OnKeyListener so that the back key reaches onKey and dismisses the fragment.
 */
public class LoginMsgDialogFragment extends AppCompatDialogFragment implements DialogInterface.OnKeyListener {

    private LayoutLoginMsgBinding mBinding;
    /**
     * Holds the running countdown, or null when none is running; cancelTimer cancels it and resets
     * it to null.
     */
    CountDownTimer mTimer;
    private SharedPreferences sp;
    /**
     * A single editor on the "config" preferences, shared by the connect callback (loginid) and
     * handleLoginSuccess (nickname, portrait); each writer commits synchronously.
     */
    private SharedPreferences.Editor editor;
    /**
     * Set by mLoginObserver before connectRongYunIm is called, because the RongIM onSuccess
     * callback reads it later to finish the login.
     */
    private UserInfo mUserInfo;
    /**
     * Receives the three click subscriptions and, through each observer's onSubscribe, the login
     * and SMS requests.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(AppCompatDialogFragment.STYLE_NORMAL, R.style.AppTheme);
        // The preferences are opened in onCreate, which runs before setupDialog wires the click
        // handlers that later use editor.
        sp = getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the click subscriptions and requests and cancelling the countdown stops
        // their callbacks from reaching views after the fragment is gone.
        mCompositeDisposable.dispose();
        cancelTimer();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(dialog.getContext()), R.layout.layout_login_msg, null, false);
        mBinding.coverImg.setRatio(1.637f, 2);
        mBinding.backImg.setVisibility(View.VISIBLE);
        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
            // The window animation is set only when the window and its attributes exist, so a
            // dialog without a window still shows, just without the animation.
            dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimRightInAndOut;
        }
        dialog.setContentView(mBinding.getRoot());
        // Without this listener, onKey would never be called for the dialog's key events.
        dialog.setOnKeyListener(this);
        initListener();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        // Returning false leaves the key event unconsumed, so the dialog's own handling of it
        // still runs after dismiss.
        return false;
    }

    private void initListener() {
        // throttleFirst lets only the first tap in each one-second window through, so a quick
        // double tap sends one login request rather than two.
        Disposable mClickDisposable = RxView.clicks(mBinding.commit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        commit();
                    }
                });
        Disposable backDisposable = RxView.clicks(mBinding.backImg)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        dismiss();
                    }
                });
        Disposable mGetMsgDisposable = RxView.clicks(mBinding.getMsgCodeTv)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        sendMsgAuthCode();
                    }
                });
        mCompositeDisposable.add(mClickDisposable);
        mCompositeDisposable.add(mGetMsgDisposable);
        mCompositeDisposable.add(backDisposable);
    }

    /**
     * The phone number is checked before the code, so with both fields wrong only the phone-number
     * toast appears. The load dialog opened here is closed later by mLoginObserver or by
     * connectRongYunIm's callbacks.
     */
    private void commit() {
        String loginUserName = mBinding.loginUserEd.getText().toString().trim();
        String authCode = mBinding.loginMsgAuthEd.getText().toString().trim();
        if (!CommonUtils.isPhoneNo(loginUserName)) {
            if (getContext() != null) {
                ToastHelper.showToast(getContext(), "请输入正确的11位手机号码");
            }
            return;
        }
        if (TextUtils.isEmpty(authCode)) {
            if (getContext() != null) {
                ToastHelper.showToast(getContext(), "请输入短信验证码");
            }
            return;
        }
        showLoadDialog();
        HttpMethods.getInstance().loginMsg(mLoginObserver, loginUserName, authCode);
    }

    /**
     * An empty token skips the RongIM connect entirely, so none of the callbacks below run; it
     * only closes the load dialog.
     */
    private void connectRongYunIm(String token) {
        if (!TextUtils.isEmpty(token)) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String loginid) {
                    // Saves loginid, opens the user-info database, and then finishes with the
                    // UserInfo that mLoginObserver stored before connecting.
                    ToastHelper.showToast(getContext(), R.string.login_success);
                    editor.putString("loginid", loginid);
                    editor.commit();


                    SealUserInfoManager.getInstance().openDB();
                    handleLoginSuccess(mUserInfo);
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                    dismissLoadDialog();
                    NLog.e("connect", "onError RongIMClient.ConnectionErrorCode:" + errorCode);
                    // Only an incorrect token gets a toast; every other error code is only logged.
                    switch (errorCode) {
                        case RC_CONN_TOKEN_INCORRECT:
                            ToastHelper.showToast(getContext(), R.string.get_token_api_fail);
                    }
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
                    // The load dialog is closed here as well as in onError and, through
                    // handleLoginSuccess, in onSuccess.
                    dismissLoadDialog();
                }
            });
        } else {
            dismissLoadDialog();
        }
    }

    /**
     * getContext is null once the fragment is detached, so a late response skips the dialog
     * instead of failing.
     */
    private void showLoadDialog() {
        if (getContext() != null) {
            LoadDialog.show(getContext());
        }
    }

    private void dismissLoadDialog() {
        if (getContext() != null) {
            LoadDialog.dismiss(getContext());
        }
    }

    /**
     * With a null user this only closes the load dialog. Otherwise it saves the nickname and
     * portrait, refreshes RongIM's cached profile, and then routes the user by whether their
     * profile is complete.
     */
    private void handleLoginSuccess(UserInfo response) {
        dismissLoadDialog();
        if (response != null) {
            String nickName = response.getNick();    //用户昵称
            String portraitUri = CommonUtils.joinHeadUrl(response.getHead());
            editor.putString("loginnickname", nickName);
            editor.putString("loginPortrait", portraitUri);
            editor.commit();
            RongIM.getInstance().refreshUserInfoCache(new io.rong.imlib.model.UserInfo(response.getId(),
                    nickName,
                    Uri.parse(portraitUri)));
            // When the profile is incomplete, the user goes to the personal-info input screen with
            // this UserInfo instead of to the main screen.
            if (response.haveAllInfoInputted()) {
                goToMainActivity();
            } else {
                if (getContext() != null) {
                    SwitchFragmentActivity.goToInputPersonalInfoFragment(getContext(), response);
                }
            }
        }
    }

    /**
     * Applies the same phone check as commit but shows no load dialog. Feedback comes only from
     * mSendMsgAuthCodeObserver's toast and the countdown.
     */
    private void sendMsgAuthCode() {
        String loginUserName = mBinding.loginUserEd.getText().toString().trim();
        if (!CommonUtils.isPhoneNo(loginUserName)) {
            if (getContext() != null) {
                ToastHelper.showToast(getContext(), "请输入正确的11位手机号码");
            }
            return;
        }
        HttpMethods.getInstance().sendSms(mSendMsgAuthCodeObserver, loginUserName, 2);
    }

    private Observer<BaseResponse<UserInfo>> mLoginObserver = new Observer<BaseResponse<UserInfo>>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Adding the request disposable here lets onDestroy cancel a login still in flight.
            mCompositeDisposable.add(d);
        }

        @Override
        public void onNext(BaseResponse<UserInfo> response) {
            if (response != null) {
                if (response.resultSuccess()) {
                    UserInfo iResult = response.getData();
                    if (iResult != null) {
                        // Stored before connecting because the RongIM onSuccess callback runs
                        // later and reads mUserInfo, not this local variable.
                        mUserInfo = iResult;
                        if (getContext() != null) {
                            SharePreferencesUtil.saveLocalUserInfo(getContext(), iResult);
                            SharePreferencesUtil.saveUserId(getContext(), iResult.getId());
                            // The saved user name is the field's text as it is now, not the
                            // trimmed value that commit validated.
                            SharePreferencesUtil.saveLocalUserName(getContext(), mBinding.loginUserEd.getText().toString());
                            YunXim mYunXin = iResult.getYunxin();
                            if (mYunXin != null) {
                                mYunXin.getUserId();
                                String token = mYunXin.getToken();
                                connectRongYunIm(token);
                            } else {
                                dismissLoadDialog();
                            }
                        }
                    } else {
                        dismissLoadDialog();
                    }
                } else {
                    // On a non-success result the load dialog closes and the server's message is
                    // shown as it is.
                    dismissLoadDialog();
                    if (getContext() != null) {
                        ToastHelper.showToast(getContext(), response.getMessage());
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (e != null) {
                // The two timeout types get their own toast; any other error gets a general one.
                if (e instanceof TimeoutException) {
                    if (getContext() != null) {
                        ToastHelper.showToast(getContext(), "网络连接超时,请稍后重试");
                    }
                } else if (e instanceof SocketTimeoutException) {
                    if (getContext() != null) {
                        ToastHelper.showToast(getContext(), "服务器连接超时,请稍后重试");
                    }
                } else {
                    if (getContext() != null) {
                        ToastHelper.showToast(getContext(), "网络异常,请稍后重试");
                    }
                }
            }
            // Runs for every error, including a null throwable, so the load dialog never stays
            // open after a failed request.
            dismissLoadDialog();
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * Counts down 60 seconds in one-second ticks. Each tick formats the whole seconds left into
     * get_auth_code_again, for example 42,700 ms left gives (int)(42700/1000) = 42. The first tick
     * disables the button so it cannot be pressed again during the countdown.
     */
    private void startTimer() {
        String timeMsg = getString(R.string.get_auth_code_again);
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mBinding.getMsgCodeTv != null) {
                    mBinding.getMsgCodeTv.setText(String.format(timeMsg, (int) (millisUntilFinished / 1000)));
                    if (mBinding.getMsgCodeTv.isEnabled()) {
                        mBinding.getMsgCodeTv.setEnabled(false);
                    }
                } else {
                    cancelTimer();
                }
            }

            @Override
            public void onFinish() {
                if (mBinding.getMsgCodeTv != null) {
                    // When the countdown ends, the original label comes back and the button is
                    // enabled again so a new code can be requested.
                    mBinding.getMsgCodeTv.setText(getResources().getString(R.string.get_msg_auth_code));
                    mBinding.getMsgCodeTv.setEnabled(true);
                } else {
                    cancel();
                }
            }
        };
        mTimer.start();
    }

    /**
     * Resetting the field to null makes a second call do nothing, for example onDestroy after the
     * timer has already been cancelled.
     */
    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private Observer<BaseResponse> mSendMsgAuthCodeObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {
            mCompositeDisposable.add(d);
        }

        // The server's message is shown whether or not the request succeeded, but the countdown
        // starts only on success.
        @Override
        public void onNext(BaseResponse response) {
            if (response != null) {
                if (getContext() != null) {
                    ToastHelper.showToast(getContext(), response.getMessage());
                }
                if (response.resultSuccess()) {
                    startTimer();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // No countdown starts on error, so the button stays enabled and the user can try again
            // at once.
            if (getContext() != null) {
                ToastHelper.showToast(getContext(), "验证码发送失败,请稍后重试");
            }
        }

        @Override
        public void onComplete() {

        }
    };

    private void goToMainActivity() {
        if (getContext() != null) {
            Intent intent = new Intent(getContext(), MainBetaActivity.class);
            // FLAG_ACTIVITY_SINGLE_TOP reuses MainBetaActivity if it is already at the top of the
            // task, delivering this intent to that instance instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }
}
