/*
 * Lets a signed-in user set a new password by typing it twice and sending it to the server. Two
 * text watchers re-check both fields on every edit with CommonUtils.authResetPassword and an
 * equality test, and store the results in authPwd and authPwdAgain. switchCommitBtnBg turns those
 * flags into the commit button's enabled state. The throttled commit button and the keyboard Done
 * action both run commit(), which repeats every check before calling resetPassword with the user
 * id read in onCreate. On success, a dialog is shown; closing it clears the stored password and
 * broadcasts "EXIT".
 */
package com.live.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.rongcloud.im.server.broadcast.BroadcastManager;
import cn.rongcloud.im.server.widget.LoadDialog;

import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.bean.BaseResponse;
import com.live.databinding.FragmentResetPasswordBinding;
import com.live.http.HttpMethods;
import com.live.utils.CommonUtils;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RestPasswordFragment extends Fragment {
    public static final String TAG = RestPasswordFragment.class.getSimpleName();

    /**
     * Inflated in onCreateView, so initListener and every watcher that touches it must run after
     * inflation.
     */
    private FragmentResetPasswordBinding mBinding;
    /**
     * Read once in onCreate; if it is empty, commit() passes all checks but sends nothing.
     */
    private String mUserId;
    /**
     * True only while the first field is non-empty and passes authResetPassword.
     */
    private boolean authPwd = false;
    /**
     * True only while the second field is non-empty, passes authResetPassword and equals the first
     * field.
     */
    private boolean authPwdAgain = false;
    /**
     * Loaded once in initListener and reused as the error text by both watchers.
     */
    private String passwordRulesStr;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserId = SharePreferencesUtil.getUserId(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_reset_password, container, false);
        initListener();
        return mBinding.getRoot();
    }

    private void initListener() {
        // getResources needs an attached fragment, which holds here because this runs from
        // onCreateView.
        passwordRulesStr = getResources().getString(R.string.prompt_pwd_rules);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        // throttleFirst lets the first click through and drops the rest for 800 ms: taps at 0 ms
        // and 500 ms run commit once, while a tap at 900 ms runs it again.
        RxView.clicks(mBinding.commit).throttleFirst(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        commit();
                    }
                });

        mBinding.loginPwdEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field clears the error instead of showing the rules, so a blank field
                // is not flagged while typing.
                if (!TextUtils.isEmpty(s)) {
                    if (!CommonUtils.authResetPassword(String.valueOf(s))) {
                        mBinding.loginPwdEd.setError(passwordRulesStr);
                        authPwd = false;
                    } else {
                        authPwd = true;
                        mBinding.loginPwdEd.setError(null);
                    }
                } else {
                    authPwd = false;
                    mBinding.loginPwdEd.setError(null);
                }
                // The second field's watcher only fires on its own edits. If both fields hold
                // "abc123" and the first becomes "abc1234", this block sets authPwdAgain to false
                // and shows the mismatch error. When the second field is empty or breaks the
                // rules, its own watcher has already left the flag false.
                String again = mBinding.loginPwdAgainEd.getText().toString();
                if (!TextUtils.isEmpty(again) && CommonUtils.authResetPassword(again)) {
                    authPwdAgain = again.equals(String.valueOf(s));
                    mBinding.loginPwdAgainEd.setError(authPwdAgain ? null : getResources().getString(R.string.prompt_two_pwd_not_same));
                }
                // Recomputes the button state after both flags may have changed.
                switchCommitBtnBg();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.loginPwdAgainEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the first watcher, but also requires equality with the first field
                // before the flag becomes true.
                if (!TextUtils.isEmpty(s)) {
                    if (!CommonUtils.authResetPassword(String.valueOf(s))) {
                        mBinding.loginPwdAgainEd.setError(passwordRulesStr);
                        authPwdAgain = false;
                    } else {
                        // This comparison also runs when the first field changes. commit()
                        // repeats the equality test before sending.
                        if (!mBinding.loginPwdEd.getText().toString().equals(mBinding.loginPwdAgainEd.getText().toString())) {
                            authPwdAgain = false;
                            mBinding.loginPwdAgainEd.setError(getResources().getString(R.string.prompt_two_pwd_not_same));
                        } else {
                            authPwdAgain = true;
                            mBinding.loginPwdAgainEd.setError(null);
                        }
                    }
                } else {
                    authPwdAgain = false;
                    mBinding.loginPwdAgainEd.setError(null);
                }
                switchCommitBtnBg();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Done runs commit() even while the button is disabled and bypasses the throttle, so
        // commit() keeps its own full validation.
        mBinding.loginPwdAgainEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    commit();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * One observer serves every reset request; the loading dialog shown in commit() is closed in
     * onComplete or onError.
     */
    private Observer<BaseResponse> mResponseObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse model) {
            // A null model is ignored and no message is shown.
            if (model != null) {
                if (model.resultSuccess()) {
                    successDialog();
                } else {
                    // A server refusal shows its message both as the first field's error and as a
                    // toast.
                    mBinding.loginPwdEd.setError(model.getMessage());
                    ToastHelper.showToast(getContext(), model.getMessage());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // A transport failure only closes the loading dialog and shows no message.
            LoadDialog.dismiss(getContext());
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(getContext());
        }
    };

    /**
     * Both flags must be true for the button to be enabled; each watcher calls this after updating
     * a flag.
     */
    private void switchCommitBtnBg() {
        mBinding.commit.setEnabled(authPwd && authPwdAgain);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so at most one field gets a new
     * error per attempt.
     */
    private void commit() {
        String pwd = mBinding.loginPwdEd.getText().toString();
        String pwdAgain = mBinding.loginPwdAgainEd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            mBinding.loginPwdEd.setError(getResources().getString(R.string.prompt_new_pwd));
            return;
        }
        if (!CommonUtils.authResetPassword(pwd)) {
            mBinding.loginPwdEd.setError(getResources().getString(R.string.prompt_pwd_rules));
            return;
        } else {
            mBinding.loginPwdEd.setError(null);
        }

        if (TextUtils.isEmpty(pwdAgain)) {
            mBinding.loginPwdAgainEd.setError(getResources().getString(R.string.prompt_pwd_again));
            return;
        }
        if (!CommonUtils.authResetPassword(pwdAgain)) {
            mBinding.loginPwdAgainEd.setError(getResources().getString(R.string.prompt_pwd_rules));
            return;
        }
        if (!pwd.equals(pwdAgain)) {
            mBinding.loginPwdAgainEd.setError(getResources().getString(R.string.prompt_two_pwd_not_same));
            return;
        } else {
            mBinding.loginPwdAgainEd.setError(null);
        }
        // With no stored user id, the request is skipped without any message.
        if (!TextUtils.isEmpty(mUserId)) {
            LoadDialog.show(getContext());
            HttpMethods.getInstance().resetPassword(mResponseObserver, mUserId, pwd);
        }
    }

    /**
     * The positive button has no listener of its own, so pressing it only dismisses the dialog.
     * The dismiss listener is attached after show() and runs however the dialog is closed.
     */
    private void successDialog() {
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                .setMessage("密码重置成功,请重新登陆!").setPositiveButton(R.string.reLogin, null).create();
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Clears the saved password before the "EXIT" broadcast goes out.
                SharePreferencesUtil.saveLocalUserPwd(getContext(), "");
                BroadcastManager.getInstance(getContext()).sendBroadcast("EXIT");
            }
        });
    }
}
