/*
 * Runs one dialog for two flows, registration and password reset, chosen by the string stored
 * under KEY_TAG in the arguments. setupDialog inflates the binding, sets titles and visibility for
 * the mode, and wires RxBinding subscriptions. Text watchers copy each field into mRegisterInfo,
 * and clicks regenerate the picture code, request an SMS code or submit. commit validates the
 * collected values and calls HttpMethods; mObserver shows the server message and, on success,
 * posts mRegisterInfo on EventBus and closes. A successful SMS request starts a 60-second
 * countdown on the resend button. All subscriptions go into mCompositeDisposable, which onDestroy
 * disposes along with the timer.
 */
package com.live.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.live.R;
import com.live.bean.BaseResponse;
import com.live.bean.RegisterInfo;
import com.live.bean.UserInfo;
import com.live.databinding.FragmentRegisterOrForgetPasswordBinding;
import com.live.http.HttpMethods;
import com.live.utils.CodeUtils;
import com.live.utils.CommonUtils;
import com.live.utils.SharePreferencesUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class RegisterDialogFragment extends AppCompatDialogFragment implements DialogInterface.OnKeyListener {
    /**
     * Argument key for the mode: VALUE_REGISTER selects registration, and any other value or none
     * selects password reset.
     */
    public static final String KEY_TAG = RegisterDialogFragment.class.getSimpleName();
    public static final String VALUE_REGISTER = "register";
    public static final String VALUE_RESET_PASSWORD = "reset_password";

    private String mType;
    /**
     * Text behind the picture code currently shown; replaced on each regenerate and compared in
     * commit.
     */
    private String mRandomCodeStr;
    private FragmentRegisterOrForgetPasswordBinding mBindView;
    /**
     * Latest text of every input field, written by the watchers; commit and sendSms read only this
     * object, never the views.
     */
    private RegisterInfo mRegisterInfo = new RegisterInfo();
    /**
     * Holds view and network subscriptions so onDestroy can stop them together; anything added
     * after dispose is disposed at once.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * One toast is reused, so a new message replaces the visible one instead of queueing behind
     * it.
     */
    private Toast mToast;
    /**
     * Non-null only between startTimer and cancelTimer.
     */
    CountDownTimer mTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString(KEY_TAG);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending network results and view events so no callback runs after destruction.
        mCompositeDisposable.dispose();
        cancelTimer();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated here with no parent and set directly as the dialog content; the binding must
        // exist before initViewData and initListener run below.
        mBindView = DataBindingUtil.inflate(LayoutInflater.from(dialog.getContext()), R.layout.fragment_register_or_forget_password, null, false);

        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimRightInAndOut;
        }

        dialog.setContentView(mBindView.getRoot());
        dialog.setOnKeyListener(this);

        // Order matters: initViewData needs mType from onCreate and the binding created above.
        initViewData();
        initListener();
    }

    private void initViewData() {
        if (VALUE_REGISTER.equals(mType)) {
            mBindView.toolbarTitle.setText(R.string.register);
            mBindView.commit.setText(R.string.register_once);
            // The referee phone row appears only when registering; commit requires that field only
            // in this mode.
            mBindView.layoutRefereesPhone.setVisibility(View.VISIBLE);
            mBindView.dividerReferees.setVisibility(View.VISIBLE);
        } else {
            mBindView.layoutRefereesPhone.setVisibility(View.GONE);
            mBindView.dividerReferees.setVisibility(View.GONE);
            mBindView.toolbarTitle.setText(R.string.title_register_forget_pwd);
            mBindView.commit.setText(R.string.commit);
        }

        initRandomCode();
    }

    private void initRandomCode() {
        // The image is drawn first and its code text read afterwards from the same CodeUtils
        // instance; commit checks input against the stored text.
        mBindView.photoAuthCodeImg.setImageBitmap(CodeUtils.getInstance().createBitmap());
        mRandomCodeStr = CodeUtils.getInstance().getRandomCode();
    }

    private void initListener() {
        mBindView.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // throttleFirst lets the first click through and drops others within 800 ms, e.g. clicks
        // at 0, 300 and 900 ms trigger at 0 and 900.
        Disposable imageCodeDisposable = RxView.clicks(mBindView.photoAuthCodeImg)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        initRandomCode();
                    }
                });

        // afterTextChangeEvents also emits the current text on subscribe, so each field's initial
        // value is copied too; the watchers below work the same way for their fields.
        Disposable emailDisposable = RxTextView.afterTextChangeEvents(mBindView.loginUserEd)
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        Editable editable = textViewAfterTextChangeEvent.editable();
                        if (editable != null) {
                            mRegisterInfo.setUserPhone(editable.toString());
                        }
                    }
                });

        Disposable photoAuthCodeDisposable = RxTextView.afterTextChangeEvents(mBindView.loginPhotoAuthCodeEd)
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        Editable editable = textViewAfterTextChangeEvent.editable();
                        if (editable != null) {
                            mRegisterInfo.setPhotoAuthCode(editable.toString());
                        }
                    }
                });

        Disposable msgAuthCodeDisposable = RxTextView.afterTextChangeEvents(mBindView.loginMsgAuthCodeEd)
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        Editable editable = textViewAfterTextChangeEvent.editable();
                        if (editable != null) {
                            mRegisterInfo.setMsgAuthCode(editable.toString());
                        }
                    }
                });

        Disposable pwdDisposable = RxTextView.afterTextChangeEvents(mBindView.loginPwdEd)
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        Editable editable = textViewAfterTextChangeEvent.editable();
                        if (editable != null) {
                            mRegisterInfo.setPassword(editable.toString());
                        }
                    }
                });

        Disposable pwdAgainDisposable = RxTextView.afterTextChangeEvents(mBindView.loginPwdAgainEd)
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        Editable editable = textViewAfterTextChangeEvent.editable();
                        if (editable != null) {
                            mRegisterInfo.setPasswordAgain(editable.toString());
                        }
                    }
                });

        Disposable refereesPhoneDisposable = RxTextView.afterTextChangeEvents(mBindView.loginRefereesPhoneEd)
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        Editable editable = textViewAfterTextChangeEvent.editable();
                        if (editable != null) {
                            mRegisterInfo.setRefereesPhone(editable.toString());
                        }
                    }
                });

        // Same 800 ms throttle as the picture-code click, limiting repeated SMS requests from fast
        // taps.
        Disposable msgCodeDisposable = RxView.clicks(mBindView.msgAuthCodeTv)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        sendSms();
                    }
                });

        Disposable commitDisposable = RxView.clicks(mBindView.commit)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        commit();
                    }
                });

        // Adding every subscription here ties each one to the dispose in onDestroy.
        mCompositeDisposable.add(imageCodeDisposable);
        mCompositeDisposable.add(emailDisposable);
        mCompositeDisposable.add(photoAuthCodeDisposable);
        mCompositeDisposable.add(msgAuthCodeDisposable);
        mCompositeDisposable.add(pwdDisposable);
        mCompositeDisposable.add(pwdAgainDisposable);
        mCompositeDisposable.add(refereesPhoneDisposable);
        mCompositeDisposable.add(msgCodeDisposable);
        mCompositeDisposable.add(commitDisposable);
    }

    /**
     * Checks run in a fixed order; the first failure shows its toast and returns, so one tap gives
     * at most one message.
     */
    private void commit() {
        if (TextUtils.isEmpty(mRegisterInfo.getUserPhone())) {
            showToast(R.string.prompt_email_or_phone);
            return;
        }

        if (TextUtils.isEmpty(mRegisterInfo.getPhotoAuthCode())) {
            showToast(R.string.prompt_photo_auth_code);
            return;
        }

        // Case-insensitive: a shown code "aB3x" typed as "AB3X" passes. mRandomCodeStr is set in
        // setupDialog, before any click can reach here.
        if (!mRandomCodeStr.toLowerCase().equals(mRegisterInfo.getPhotoAuthCode().toLowerCase())) {
            showToast(R.string.prompt_input_correct_photo_auth_code);
            return;
        }

        if (TextUtils.isEmpty(mRegisterInfo.getMsgAuthCode())) {
            showToast(R.string.prompt_msg_auth_code);
            return;
        }

        if (TextUtils.isEmpty(mRegisterInfo.getPassword())) {
            showToast(R.string.prompt_pwd);
            return;
        }

        if (TextUtils.isEmpty(mRegisterInfo.getPasswordAgain())) {
            showToast(R.string.prompt_pwd_again);
            return;
        }

        // Case-sensitive equality, checked before the strength rule in CommonUtils.authPassword.
        if (!mRegisterInfo.getPassword().equals(mRegisterInfo.getPasswordAgain())) {
            showToast(R.string.prompt_two_pwd_not_same);
            return;
        }

        if (!CommonUtils.authPassword(mRegisterInfo.getPassword())) {
            showToast(R.string.prompt_password);
            return;
        }

        // The referee phone is checked only in register mode and after all shared checks; reset
        // mode ignores it.
        if (VALUE_REGISTER.equals(mType)) {
            if (TextUtils.isEmpty(mRegisterInfo.getRefereesPhone())) {
                showToast(R.string.prompt_input_referees_phone);
                return;
            }

            commitRegister();
        } else {
            resetNewPassword();
        }
    }

    private void commitRegister() {
        // the dialog offers no role: the account is a 会员 (role 1)
        HttpMethods.getInstance().register(mObserver, mRegisterInfo.getUserPhone(), mRegisterInfo.getPassword(),
                mRegisterInfo.getMsgAuthCode(), "1");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void resetNewPassword() {
        // The raw cast lets mObserver, typed for BaseResponse<UserInfo>, receive this response.
        // The request carries the user id from SharePreferencesUtil and the new password.
        HttpMethods.getInstance().resetPassword((Observer) mObserver, SharePreferencesUtil.getUserId(getContext()),
                mRegisterInfo.getPassword());
    }

    /**
     * Shared by the register and reset requests.
     */
    private Observer<BaseResponse<UserInfo>> mObserver = new Observer<BaseResponse<UserInfo>>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Adds the network subscription so onDestroy cancels a request still in flight.
            mCompositeDisposable.add(d);
        }

        @Override
        public void onNext(BaseResponse<UserInfo> userInfoBaseResponse) {
            // Any non-null response shows the server message. Only a successful result posts
            // mRegisterInfo on the default EventBus and closes the dialog.
            if (userInfoBaseResponse != null) {
                showToast(userInfoBaseResponse.getMessage());
                if (userInfoBaseResponse.resultSuccess()) {
                    EventBus.getDefault().post(mRegisterInfo);
                    dismiss();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Every network or parsing failure shows this fixed message and leaves the dialog
            // open.
            showToast("网络异常,请稍后重试");
        }

        @Override
        public void onComplete() {

        }
    };

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back closes the dialog; returning false leaves the key event unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return false;
    }

    /**
     * The first call creates the toast from getActivity(); later calls change its text and show it
     * again.
     */
    private void showToast(int resId) {
        if (mToast != null) {
            mToast.setText(resId);
            mToast.show();
        } else {
            mToast = Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT);
            mToast.show();
        }
    }

    private void showToast(String msg) {
        if (mToast != null) {
            mToast.setText(msg);
            mToast.show();
        } else {
            mToast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
            mToast.show();
        }
    }

    private void startTimer() {
        // The format string receives the remaining whole seconds.
        final String timeMsg = getString(R.string.get_auth_code_again);
        // Counts 60000 ms in 1000 ms ticks; at millisUntilFinished 59000 the label shows 59, and
        // the button is disabled on the first tick.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (null != mBindView.msgAuthCodeTv) {
                    mBindView.msgAuthCodeTv.setText(String.format(timeMsg, (int) (millisUntilFinished / 1000)));
                    if (mBindView.msgAuthCodeTv.isEnabled()) {
                        mBindView.msgAuthCodeTv.setEnabled(false);
                    }
                } else {
                    cancelTimer();
                }
            }

            @Override
            public void onFinish() {
                if (null != mBindView.msgAuthCodeTv) {
                    // Restores the original label and re-enables the button so another code can be
                    // requested.
                    mBindView.msgAuthCodeTv.setText(getResources().getString(R.string.get_msg_auth_code));
                    mBindView.msgAuthCodeTv.setEnabled(true);
                } else {
                    this.cancel();
                }
            }
        };
        mTimer.start();
    }

    private void cancelTimer() {
        // Can be called when no countdown exists, as in onDestroy before any SMS was sent.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Receives the sendSms result; only a success response starts the countdown.
     */
    private Observer<BaseResponse> mSmsObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {
            mCompositeDisposable.add(d);
        }

        @Override
        public void onNext(BaseResponse baseResponse) {
            if (baseResponse != null) {
                showToast(baseResponse.getMessage());
                if (baseResponse.resultSuccess()) {
                    // A failed response shows its message but leaves the button enabled.
                    startTimer();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // A network failure shows no message; it only cancels any running countdown.
            cancelTimer();
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Needs only the phone field; the picture code is checked only in commit.
     */
    private void sendSms() {
        if (TextUtils.isEmpty(mRegisterInfo.getUserPhone())) {
            showToast(R.string.prompt_email_or_phone);
            return;
        }

        if (getContext() != null) {
            // The code type is 1 when registering and 2 otherwise; nothing is sent once the
            // fragment has no context.
            HttpMethods.getInstance().sendSms(mSmsObserver, mRegisterInfo.getUserPhone(), VALUE_REGISTER.equals(mType) ? 1 : 2);
        }
    }
}
