/*
 * Drives a combined sign-in and sign-up screen: a two-tab layout switches one shared set of inputs
 * between login and registration, and the submit button validates them and calls the server
 * through HttpMethods. Both requests report to the same observer, which caches the returned user
 * and typed credentials and, when the response carries an IM token, connects RongIM. Only after
 * that connection succeeds does the screen move on, to either the main page or the
 * profile-completion page. mUserInfo carries the user from the HTTP callback to the IM callback.
 * An SMS-code request starts a 60-second countdown on its button, and the two agreement URLs are
 * fetched at startup for the clickable links.
 */
package com.live.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.DataBindingUtil;

import cn.rongcloud.im.server.widget.LoadDialog;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.live.R;
import com.live.bean.BaseResponse;
import com.live.bean.TabEntity;
import com.live.bean.UserInfo;
import com.live.bean.WebUrl;
import com.live.bean.YunXim;
import com.live.databinding.LayoutLoginBinding;
import com.live.fragment.LoginMsgDialogFragment;
import com.live.fragment.RegisterDialogFragment;
import com.live.http.HttpMethods;
import com.live.rongyun.SealUserInfoManager;
import com.live.utils.CommonUtils;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Keeps all screen state in fields; subscriptions made here are collected in mCompositeDisposable
 * and released in onDestroy.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * 是否踢出
     */
    private static final String KICK_OUT = "KICK_OUT";

    /**
     * Collects the click streams and each login or register request's Disposable (added in
     * mLoginObserver.onSubscribe), so onDestroy can stop them all at once.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private LayoutLoginBinding mBinding;

    /**
     * Editor on the private "config" preferences file; it writes the exit flag, IM id and token,
     * phone, password, nickname and portrait, each batch saved with commit().
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences sp;
    /**
     * Set by mLoginObserver when login or register returns user data, then read by the RongIM
     * success callback; stays null until a successful response arrives.
     */
    private UserInfo mUserInfo;

    private ListPopupWindow mListPopupWindow;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Tab titles follow tab positions: index 0 is login, index 1 is registration.
     */
    private String[] mTabTitles = {"登陆", "注册"};
    /**
     * Popup index 0 maps to role 1 and index 1 to role 2; mRoleType 0 means no role chosen, which
     * commit rejects in registration mode.
     */
    private String[] mRoleTypeArray = {"会员", "亲友团"};
    private int mRoleType = 0;

    /**
     * 默认为登陆
     */
    private TabSelectEnum mTabSelectEnum = TabSelectEnum.LOGIN;

    /**
     * 验证码提示语
     */
    private String mTimeMsgCodeFormat;

    /**
     * 是否第一次登录
     */
    private boolean mFirstLogin = false;

    /**
     * 注册用户协议url
     */
    private String mProtocolAgreementUrl;
    /**
     * 注册个人隐私协议url
     */
    private String mProtocolPersonalUrl;

    /**
     * Agreement sentence loaded in onCreate; initView attaches the two link spans at fixed
     * character offsets inside it.
     */
    private String mProtocolContext;
    /**
     * Created with the activity on the main thread, so runnables posted to it, such as the error
     * toast, run on the main looper.
     */
    private Handler mHandler = new Handler();

    /**
     * Opens the screen with the kick-out flag set to false.
     */
    public static void start(Context context){
        start(context, false);
    }

    /**
     * With SINGLE_TOP and CLEAR_TOP, a LoginActivity already in the task has the activities above
     * it removed and receives this intent in onNewIntent instead of being created again; the
     * boolean is stored under KICK_OUT.
     */
    public static void start(Context context, boolean kickOut){
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KICK_OUT, kickOut);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies when the window is created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        Log.e("Login", "onCreate");
        // 使用 DataBinding
        mBinding = DataBindingUtil.setContentView(this, R.layout.layout_login);
        // Read before initView because the protocol row's visibility and the login-time agreement
        // rule both depend on it.
        mFirstLogin = SharePreferencesUtil.isFirstLogin(this);
        sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = sp.edit();
        requestAppPermissions();
        // Both strings must be loaded before initView builds the link text and before any
        // countdown formats the button label.
        mTimeMsgCodeFormat = getString(R.string.get_auth_code_again);
        mProtocolContext = getString(R.string.protocol_content);
        initView();
        initListener();
        // The URLs are fetched after the links exist; until a URL arrives, tapping its link only
        // re-issues the request.
        getRegisterAgreementRule();
        getRegisterPersonalRule();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("Login", "onNewIntent");
        // A reused instance refills the fields from the cached username and password.
        initAccountAndPwd();
    }

    /**
     * 各种监听
     */
    @SuppressLint("CheckResult")
    private void initListener() {
        // 登陆 防重复提交
        Disposable commitDisposable = RxView.clicks(mBinding.commit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> commit());

        // 忘记密码 防重复提交
        Disposable resetPwdDisposable = RxView.clicks(mBinding.forgetPwdTv)
                .throttleLast(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> resetPassword());

        // 注册 防重复提交
        Disposable registerDisposable = RxView.clicks(mBinding.registerTv)
                .throttleLast(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // throttleLast delivers the last tap of each 1.5 s window when the window
                        // ends, so several quick taps open the registration dialog once, after a
                        // short delay; the reset-password stream works the same way.
                        register();
                    }
                });

        // 获取验证码
        Disposable getSmsCodeDisposable = RxView.clicks(mBinding.getMsgCodeTv)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // throttleFirst passes the first tap at once and drops further taps for
                        // one second; after a code is sent the countdown also keeps this button
                        // disabled.
                        sendMsgAuthCode();
                    }
                });

        // 角色 防重复提交
        Disposable roleSelDisposable = RxView.clicks(mBinding.loginRoleTypeTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The popup is built in initView, which runs before this listener is
                        // registered; a second show is skipped while it is already open.
                        if (mListPopupWindow != null) {
                            if (!mListPopupWindow.isShowing()) {
                                mListPopupWindow.show();
                            }
                        }
                    }
                });

        // 选择是否要显示密码
        Disposable showPwdDisposable = RxCompoundButton.checkedChanges(mBinding.passwordShowCb)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isShow) throws Exception {
                        Log.e("密码是否可见", String.valueOf(isShow));
                        if (isShow) {
                            // Focus moves to the password field only when its text is revealed.
                            mBinding.loginPwdEd.requestFocus();
                            mBinding.loginPwdEd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        } else {
                            mBinding.loginPwdEd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        // 切换显示方式后 游标移到末尾
                        Editable passwordEd = mBinding.loginPwdEd.getText();
                        Selection.setSelection(passwordEd, passwordEd.length());
                    }
                });

        // All six subscriptions go into the composite so onDestroy disposes them together.
        mCompositeDisposable.add(commitDisposable);
        mCompositeDisposable.add(resetPwdDisposable);
        mCompositeDisposable.add(registerDisposable);
        mCompositeDisposable.add(roleSelDisposable);
        mCompositeDisposable.add(getSmsCodeDisposable);
        mCompositeDisposable.add(showPwdDisposable);

        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 is the login tab and every other position is treated as registration.
                // Going back to login cancels any running countdown and restores the code button
                // text.
                if (position == 0) {
                    mTabSelectEnum = TabSelectEnum.LOGIN;
                    cancelTimer();
                    mBinding.getMsgCodeTv.setText(R.string.get_msg_auth_code);
                    mBinding.roleSelectLayout.setVisibility(View.GONE);
                    mBinding.msgCodeLayout.setVisibility(View.GONE);
                    if (mListPopupWindow != null && mListPopupWindow.isShowing()) {
                        mListPopupWindow.dismiss();
                    }
                    mBinding.commit.setText(R.string.login);
                    // In login mode the agreement row shows only before the first successful
                    // login; registration always shows it.
                    mBinding.protocolLayout.setVisibility(mFirstLogin ? View.VISIBLE : View.GONE);
                } else {
                    mTabSelectEnum = TabSelectEnum.REGISTER;
                    mBinding.commit.setText(R.string.register_sure);
                    mBinding.roleSelectLayout.setVisibility(View.VISIBLE);
                    mBinding.msgCodeLayout.setVisibility(View.VISIBLE);
                    mBinding.protocolLayout.setVisibility(View.VISIBLE);
                }
                Log.e("Login", "setOnTabSelectListener");
                // 切换情况下 将各控件置为初始值。
                mBinding.loginMsgAuthEd.setText("");
                mBinding.loginRoleTypeTv.setText("");
                // Resetting to 0 means no role, which commit rejects until a role is picked from
                // the popup again.
                mRoleType = 0;
                mBinding.loginUserEd.setText("");
                mBinding.loginPwdEd.setText("");
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 提交按钮
     */
    private void commit() {
        // Inputs are trimmed, so a password made only of spaces counts as empty.
        String account = mBinding.loginUserEd.getText().toString().trim();
        String pwd = mBinding.loginPwdEd.getText().toString().trim();
        String msgAuthCode = mBinding.loginMsgAuthEd.getText().toString().trim();
        mBinding.loginRoleTypeTv.getText().toString().trim();
        // The phone-format check and then the non-empty password check apply to both modes before
        // the mode-specific rules.
        if (!CommonUtils.isPhoneNo(account)) {
            ToastHelper.showToast(this, "请输入正确的11位手机号码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastHelper.showToast(this, "请输入密码");
            return;
        }
        if (mTabSelectEnum == TabSelectEnum.LOGIN) {
            editor.putBoolean("exit", false);
            editor.commit();
            // The agreement box only blocks login while mFirstLogin is true; after the first
            // successful login its state is ignored here.
            if (mFirstLogin) {
                if (!mBinding.protocolCb.isChecked()) {
                    ToastHelper.showToast(this, "请勾选服务协议");
                    return;
                }
            }
            // The loading dialog opened here is closed by mLoginObserver's onError, onComplete, a
            // failure branch, or the IM connection callbacks.
            showLoadDialog();
            HttpMethods.getInstance().login(mLoginObserver, account, pwd);
            // 注册操作
        } else if (mTabSelectEnum == TabSelectEnum.REGISTER) {
            // Registration adds stricter checks in this order: password rules, a non-empty SMS
            // code, a chosen role (1 or 2), and the ticked agreement box.
            if (!CommonUtils.authResetPassword(pwd)) {
                ToastHelper.showToast(this, R.string.prompt_pwd_rules);
                return;
            }
            if (TextUtils.isEmpty(msgAuthCode)) {
                ToastHelper.showToast(this, "请输入短信验证码");
                return;
            }
            // 角色未选择
            if (mRoleType != 1 && mRoleType != 2) {
                ToastHelper.showToast(this, "请选择角色");
                return;
            }
            if (!mBinding.protocolCb.isChecked()) {
                ToastHelper.showToast(this, "请勾选服务协议");
                return;
            }
            showLoadDialog();
            editor.putBoolean("exit", false);
            editor.commit();
            // 注册参数：phone 手机号；password 密码；msgCode 验证码；roleType 角色类型
            HttpMethods.getInstance().register(mLoginObserver, account, pwd, msgAuthCode, String.valueOf(mRoleType));
        }
    }

    /**
     * 发送验证码
     */
    private void sendMsgAuthCode() {
        String account = mBinding.loginUserEd.getText().toString().trim();
        if (!CommonUtils.isPhoneNo(account)) {
            ToastHelper.showToast(this, "请输入正确的11位手机号码");
            return;
        }
        // Only the phone format is checked here; the server reply decides whether the countdown
        // starts.
        HttpMethods.getInstance().sendSms(mSendMsgAuthCodeObserver, account, 1);
    }

    private void initView() {
        mBinding.coverImg.setRatio(1.637f, 2);
        // One tab entry per title, so tab positions follow mTabTitles order.
        for (String title : mTabTitles) {
            mTabEntities.add(new TabEntity(title, R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }

        mBinding.tabLayout.setTabData(mTabEntities);
        // 设值PopupWindow的数据
        mListPopupWindow = new ListPopupWindow(this);
        mListPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.tv_center, mRoleTypeArray));
        // 设值PopupWindow的点击事件
        mListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 关闭PopupWindow
                mListPopupWindow.dismiss();
                // 会员 ROLE_TYPE=1，亲友团 ROLE_TYPE=2
                if (position == 0) {
                    mRoleType = 1;
                } else if (position == 1) {
                    mRoleType = 2;
                }
                // The label shown is the array entry at the clicked position, matching the role
                // value just set.
                mBinding.loginRoleTypeTv.setText(mRoleTypeArray[position]);
            }
        });

        // 设值选择角色按钮
        mListPopupWindow.setAnchorView(mBinding.loginRoleTypeTv);
        // 设值PopupWindow在手机的模式: 设为true，点击PopupWindow以外屏幕，会关闭PopupWindow; 设为false，点击PopupWindow以外屏幕，PopupWindow不会关闭
        mListPopupWindow.setModal(true);
        // 初始化 账号和密码
        initAccountAndPwd();
        // 被其他设备登录时的提示弹窗
        if (getIntent().getBooleanExtra("kickedByOtherClient", false)) {
            // Shown only when the launching intent carries "kickedByOtherClient" as true.
            // setContentView is called after show() so the dialog's own setup, run on first show,
            // does not replace this layout; the layout's ok view closes the dialog.
            final AlertDialog dlg = new AlertDialog.Builder(this).create();
            dlg.show();
            Window window = dlg.getWindow();
            window.setContentView(R.layout.other_devices);
            TextView text = (TextView) window.findViewById(R.id.ok);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.cancel();
                }
            });
        }
        //初始化协议
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The clickable ranges are fixed offsets into protocol_content: characters 8 to 14 link
        // the service agreement and 18 to 25 the privacy policy (span ends are exclusive), so the
        // string must keep that text at those positions and be at least 26 characters long, or
        // setSpan throws.
        spannableStringBuilder.append(mProtocolContext);
        ClickableSpan spanAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // If the URL has not arrived yet, the tap only retries the fetch; a later tap
                // after it succeeds opens the page.
                if (!TextUtils.isEmpty(mProtocolAgreementUrl)) {
                    SwitchFragmentActivity.goToWebFragmentNoSingleTop(LoginActivity.this, "示例平台服务协议", mProtocolAgreementUrl);
                } else {
                    getRegisterAgreementRule();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the underline while keeping the rest of the default link styling.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan spanPersonal = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!TextUtils.isEmpty(mProtocolPersonalUrl)) {
                    SwitchFragmentActivity.goToWebFragmentNoSingleTop(LoginActivity.this, "个人信息保护政策", mProtocolPersonalUrl);
                } else {
                    getRegisterPersonalRule();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        spannableStringBuilder.setSpan(spanAgreement, 8, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(spanPersonal, 18, 26, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mBinding.protocolTv.setText(spannableStringBuilder);
        // LinkMovementMethod is what lets the spans receive taps.
        mBinding.protocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.protocolLayout.setVisibility(mFirstLogin ? View.VISIBLE : View.GONE);
        // The agreement box starts ticked.
        mBinding.protocolCb.setChecked(true);
    }

    /**
     * 初始化 缓存中的账号和密码
     */
    private void initAccountAndPwd(){
        // Values come from the cache written after a successful login or registration in
        // mLoginObserver.
        String cache_username = SharePreferencesUtil.getLocalUserName(LoginActivity.this);
        String cache_pwd = SharePreferencesUtil.getLocalUserPwd(LoginActivity.this);
        // With a cached username the password is filled too, or its field gets focus if none is
        // cached; without a username the username field takes focus.
        if (!TextUtils.isEmpty(cache_username)) {
            if (mBinding != null) {
                mBinding.loginUserEd.setText(cache_username);
                if (!TextUtils.isEmpty(cache_pwd)) {
                    mBinding.loginPwdEd.setText(cache_pwd);
                } else {
                    mBinding.loginPwdEd.requestFocus();
                }
            }
        } else {
            mBinding.loginPwdEd.clearFocus();
            mBinding.loginUserEd.setFocusable(true);
            mBinding.loginUserEd.requestFocus();
        }
    }

    /**
     * 请求app需要某些权限
     */
    @SuppressLint("CheckResult")
    private void requestAppPermissions() {
        // Runtime permission prompts exist only from API 23; the result is not acted on, so the
        // screen works the same whether permissions are granted or not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {

                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped first; disposing the composite afterwards ends the click
        // streams and any request still subscribed through mLoginObserver.
        cancelTimer();
        super.onDestroy();
        mCompositeDisposable.dispose();
    }

    /**
     *  跳转到主页
     */
    private void goToMainActivity(){
        // SINGLE_TOP reuses the main screen if it is already on top; finishing here keeps the back
        // button from returning to login.
        Intent intent = new Intent(this, MainBetaActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 重置密码
     */
    private void resetPassword(){
        // Password reset runs in a dialog fragment; nothing here waits for its result.
        LoginMsgDialogFragment loginMsgDialogFragment = new LoginMsgDialogFragment();
        loginMsgDialogFragment.show(getSupportFragmentManager(), "LoginMsgDialogFragment");
    }

    /**
     * 注册
     */
    private void register(){
        Bundle bundle = new Bundle();
        // KEY_TAG tells the fragment it was opened for registration.
        bundle.putString(RegisterDialogFragment.KEY_TAG, "register");
        RegisterDialogFragment registerDialogFragment = new RegisterDialogFragment();
        registerDialogFragment.setArguments(bundle);
        registerDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * 使用 token 连接融云 IM
     *
     * @param token
     */
    private void connectRongYunIm(final String token) {
        // An empty token skips the connection and only closes the loading dialog.
        if (!TextUtils.isEmpty(token)) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                /**
                 * 连接融云成功
                 *
                 * @param userid 当前 token 对应的 userId
                 */
                @Override
                public void onSuccess(String userid) {

                    // The IM user id and token are saved before the local database is opened and
                    // navigation starts.
                    dismissLoadDialog();
                    editor.putString("loginid", userid);
                    editor.putString("loginToken", token);
                    editor.commit();
                    //初始化融云本地数据库
                    SealUserInfoManager.getInstance().openDB();
                    // mUserInfo was set by mLoginObserver before this connection began, so it
                    // holds the user just returned.
                    handleLoginSuccess(mUserInfo);

                }

                /**
                 * 连接融云失败
                 *
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                    dismissLoadDialog();
                    if (errorCode != null) {
                        // Only an incorrect token shows a message and is reported to Bugly; any
                        // other error code only closes the dialog.
                        switch (errorCode) {
                            case RC_CONN_TOKEN_INCORRECT:
                                ToastHelper.showToast(LoginActivity.this, R.string.get_token_api_fail);
                                CrashReport.postCatchedException(new Exception("LoginActivity ->onTokenIncorrect() 获取 token 请求接口失败"));
                                break;
                        }
                    }
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

                }
            });
        } else {
            dismissLoadDialog();
        }
    }

    /**
     * 显示进度条弹窗
     */
    private void showLoadDialog() {
        LoadDialog.show(this);
    }

    /**
     * 关闭进度条弹窗
     */
    private void dismissLoadDialog() {
        LoadDialog.dismiss(this);
    }

    /**
     * 登陆监听
     */
    private Observer<BaseResponse<UserInfo>> mLoginObserver = new Observer<BaseResponse<UserInfo>>() {
        @Override
        public void onSubscribe(Disposable d) {
            // The same observer object serves every submit; each request's Disposable is added so
            // onDestroy can cancel it.
            mCompositeDisposable.add(d);
        }

        @Override
        public void onNext(BaseResponse<UserInfo> userInfoBaseResponse) {
            if (userInfoBaseResponse != null) {
                // On success the first-login flag is cleared, which hides the agreement row on
                // later logins, and the user plus the typed phone and password are cached for
                // initAccountAndPwd.
                if (userInfoBaseResponse.resultSuccess()) {
                    // 登陆成功
                    SharePreferencesUtil.setIsFirstLogin(LoginActivity.this, false);
                    UserInfo userInfo = userInfoBaseResponse.getData();
                    if (userInfo != null) {
                        mUserInfo = userInfo;
                        SharePreferencesUtil.saveLocalUserInfo(LoginActivity.this, mUserInfo);
                        SharePreferencesUtil.saveUserId(LoginActivity.this, mUserInfo.getId());
                        SharePreferencesUtil.saveLocalUserName(LoginActivity.this, mBinding.loginUserEd.getText().toString());
                        SharePreferencesUtil.saveLocalUserPwd(LoginActivity.this, mBinding.loginPwdEd.getText().toString());
                        YunXim yunXim = userInfo.getYunxin();
                        // Without IM data no connection or navigation happens; with an empty token
                        // the server's error message is shown instead of connecting.
                        if (yunXim != null) {
                            editor.putString("loginphone", mBinding.loginUserEd.getText().toString());
                            editor.putString("loginpassword", mBinding.loginPwdEd.getText().toString());
                            editor.commit();
                            yunXim.getUserId();
                            String userToken = yunXim.getToken();
                            if (TextUtils.isEmpty(userToken)){
                                ToastHelper.showToast(LoginActivity.this, yunXim.getErrorMessage());
                            }else{
                                connectRongYunIm(userToken);
                            }
                        }
                    } else {
                        dismissLoadDialog();
                    }
                } else {
                    // A failed result shows the server's message and closes the dialog.
                    ToastHelper.showToast(LoginActivity.this, userInfoBaseResponse.getMessage());
                    dismissLoadDialog();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            CrashReport.postCatchedException(e);
            // The toast is posted through mHandler so it runs on the main thread whatever thread
            // delivers the error; SocketTimeoutException is an I/O exception, not a
            // TimeoutException, so each check catches a different case.
            if (null != e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (e instanceof TimeoutException) {
                            ToastHelper.showToast(LoginActivity.this, "网络连接超时,请稍后重试");
                        } else if (e instanceof SocketTimeoutException) {
                            ToastHelper.showToast(LoginActivity.this, "服务器连接超时,请稍后重试");
                        } else {
                            ToastHelper.showToast(LoginActivity.this, "网络异常,请稍后重试");
                        }
                    }
                });
            }
            dismissLoadDialog();
        }

        @Override
        public void onComplete() {
            // Closes the loading dialog when the request stream completes.
            dismissLoadDialog();
        }
    };

    /**
     * 登陆成功跳页
     *
     * @param userInfo
     */
    private void handleLoginSuccess(UserInfo userInfo) {

        // Saves the nickname and the joined portrait URL, registers them as the current RongIM
        // user, then picks the next screen from haveAllInfoInputted.
        dismissLoadDialog();
        if (userInfo != null) {
            String nikeName = userInfo.getNick();
            String headUrl = CommonUtils.joinHeadUrl(userInfo.getHead());
            editor.putString("loginnickname", nikeName);
            editor.putString("loginPortrait", headUrl);
            editor.commit();
            // 设置 IM 当前用户信息
            RongIM.getInstance().setCurrentUserInfo(new io.rong.imlib.model.UserInfo(userInfo.getId(), nikeName, Uri.parse(headUrl)));

            // This method finishes the login screen itself only on the main-page path, through
            // goToMainActivity.
            if (userInfo.haveAllInfoInputted()) {
                // 如果已经填写过信息了，就直接进入主页面
                goToMainActivity();
            } else {
                // 完善信息fragment
                SwitchFragmentActivity.goToInputPersonalInfoFragment(this, userInfo);
            }
        }
    }

    private int reConnCount = 0;

    /**
     * 发送验证码返回数据观察者
     */
    private Observer<BaseResponse> mSendMsgAuthCodeObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse baseResponse) {
            if (baseResponse != null) {
                // The server message is shown whether or not the request succeeded; only a success
                // starts the countdown.
                ToastHelper.showToast(LoginActivity.this, baseResponse.getMessage());
                if (baseResponse.resultSuccess()) {
                    startTimer();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // A transport error shows a generic message and leaves the code button usable.
            ToastHelper.showToast(LoginActivity.this, "验证码发送失败,请稍后重试");
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * <p>验证码倒计时</p>
     **/
    CountDownTimer mTimer;

    private void startTimer() {
        // Sixty seconds with one-second ticks; each tick writes the whole seconds left into the
        // format, so 42500 ms remaining shows 42, and keeps the button disabled.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mBinding.getMsgCodeTv != null) {
                    mBinding.getMsgCodeTv.setText(String.format(mTimeMsgCodeFormat, (int) (millisUntilFinished / 1000)));
                    if (mBinding.getMsgCodeTv.isEnabled()) {
                        mBinding.getMsgCodeTv.setEnabled(false);
                    }
                }
            }

            @Override
            public void onFinish() {
                // When the countdown ends the button gets its request label back and is enabled
                // again.
                if (mBinding.getMsgCodeTv != null) {
                    mBinding.getMsgCodeTv.setText(getResources().getString(R.string.auth_code_request));
                    mBinding.getMsgCodeTv.setEnabled(true);
                } else {
                    cancel();
                }
            }
        };
        mTimer.start();
    }

    private void cancelTimer() {
        // Does nothing when no countdown is running; clearing the field lets startTimer create a
        // fresh one.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Selects what the submit button does; commit acts only on LOGIN and REGISTER.
     */
    private enum TabSelectEnum{
        /**
         * 登陆
         */
        LOGIN,
        /**
         * 注册
         */
        REGISTER,
        /**
         * 短信登陆
         */
        MSG_LOGIN;
    }

    /**
     * 注册用户协议
     */
    private void getRegisterAgreementRule(){
        // Both fetches use WebUrlResponseObserver, whose type string decides which URL field the
        // result fills.
        HttpMethods.getInstance().getRegisterAgreementRule(new WebUrlResponseObserver("agreementProtocol"));
    }

    /**
     * 注册个人隐私协议
     */
    private void getRegisterPersonalRule(){
        HttpMethods.getInstance().getRegisterPersonalRule(new WebUrlResponseObserver("personalProtocol"));
    }

    private class WebUrlResponseObserver implements Observer<BaseResponse<WebUrl>>{

        /**
         * agreementProtocol
         * personalProtocol
         */
        private String type;

        /**
         * Any type other than the two listed strings makes onNext store nothing.
         */
        private WebUrlResponseObserver(String type) {
            this.type = type;
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<WebUrl> webUrlBaseResponse) {
            // Only a successful response with data updates a field; errors are dropped, leaving
            // the URL null so a link tap starts another fetch.
            if (webUrlBaseResponse != null && webUrlBaseResponse.resultSuccess()){
                WebUrl webUrl = webUrlBaseResponse.getData();
                if (webUrl != null){
                    if ("agreementProtocol".equals(type)){
                        // 用户注册协议
                        mProtocolAgreementUrl = webUrl.getShow_url();
                    }else if ("personalProtocol".equals(type)){
                        // 注册个人隐私协议
                        mProtocolPersonalUrl = webUrl.getShow_url();
                    }
                }
            }
        }
        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }

}
