/*
 * Builds the settings screen. onCreateView inflates the data-bound layout and sets up the toolbar,
 * which carries a back action and an account-removal menu item. It then shows the cache size and
 * app version, wires a throttled click stream for each row, and starts two background fetches for
 * the service-agreement and privacy-policy URLs. A shared response observer stores those URLs in
 * fields, and the matching rows read them later, refetching while a field is still empty. Logout
 * and account removal both end by sending an "EXIT" broadcast, and the fragment does no further
 * teardown itself.
 */
package com.live.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.rongcloud.im.server.broadcast.BroadcastManager;
import cn.rongcloud.im.server.widget.LoadDialog;

import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.WebUrl;
import com.live.databinding.FragmentSettingBinding;
import com.live.http.HttpMethods;
import com.live.rongyun.ui.activity.NewMessageRemindActivity;
import com.live.utils.CommonUtils;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;
import com.tencent.bugly.beta.Beta;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SettingFragment extends Fragment {
    public static final String TAG = SettingFragment.class.getSimpleName();

    private FragmentSettingBinding mBinding;
    private Toolbar mToolbar;
    private TextView mToolbarTitle;

    private ProgressDialog mProgressDialog;
    private String formatCacheSize;

    private String mProtocolAgreementUrl;
    private String mProtocolPersonalUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before the helper calls below because they all read views through
        // mBinding. The progress dialog is created before the listeners so the clear-cache click
        // has a dialog to show.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        // Passing true keeps the navigation icon, whose listener finishes the host activity.
        initToolbar(mBinding.getRoot(), true);
        setTitle(getResources().getString(R.string.setting));
        createProgressDialog();
        initViewData();
        initViewListener();
        // Both URL fetches start here so the agreement and privacy rows usually have a URL ready
        // by the time they are tapped.
        getRegisterAgreementRule();
        getRegisterPersonalRule();
        return mBinding.getRoot();
    }

    /**
     * Finds the toolbar and a separate title view in rootView. If the layout has no toolbar, no
     * navigation or menu handling is wired, though setTitle can still use the title view.
     */
    public void initToolbar(View rootView, boolean isBackIcon) {
        mToolbar = rootView.findViewById(R.id.toolbar);
        mToolbarTitle = rootView.findViewById(R.id.title);
        if (mToolbar != null) {
            // The built-in title is cleared because the visible text goes into the separate title
            // TextView through setTitle.
            mToolbar.setTitle("");
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
            // When isBackIcon is false the icon is removed, so the navigation listener set above
            // has nothing to tap.
            if (!isBackIcon) {
                mToolbar.setNavigationIcon(null);
            }

            mToolbar.inflateMenu(R.menu.menu_setting);
            mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Only menu_logout reacts, and it starts account deletion rather than a plain
                    // logout. Every item click is reported as handled by returning true.
                    if (item.getItemId() == R.id.menu_logout) {
                        deleteAccount();
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Does nothing when the layout has no title view.
     */
    public void setTitle(String text) {
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(text);
        }
    }

    private void initViewListener() {
        // throttleLast emits the last click of each 800 ms window, so this row and the next one
        // navigate at the end of the window. The later rows use throttleFirst, which acts on the
        // first tap and drops repeats inside the window.
        RxView.clicks(mBinding.changePasswordTv)
                .throttleLast(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (getContext() != null) {
                            SwitchFragmentActivity.goToRestPasswordFragment(getContext());
                        }
                    }
                });

        RxView.clicks(mBinding.newMessageTv)
                .throttleLast(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (getContext() != null) {
                            startActivity(new Intent(getContext(), NewMessageRemindActivity.class));
                        }
                    }
                });

        RxView.clicks(mBinding.layoutClearCache)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The spinner is shown first and clearAllCache then runs on the main
                        // thread. The 800 ms timer keeps the dialog up for at least that long
                        // before hiding it.
                        showProgressDialgo();
                        if (getContext() != null) {
                            CommonUtils.clearAllCache(getContext());
                        }
                        Observable.timer(800, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        hideProgressDialog();
                                        // The label is set to a fixed zero value instead of
                                        // measuring the cache again. formatCacheSize is non-null
                                        // here because initViewData runs before these listeners
                                        // are attached.
                                        mBinding.cacheSizeTv.setText(String.format(formatCacheSize, "0.00M"));
                                    }
                                });
                    }
                });

        RxView.clicks(mBinding.commentTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        goToMarket();
                    }
                });

        RxView.clicks(mBinding.checkVersionTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Hands the whole upgrade check, including any prompt, to the Bugly Beta
                        // module.
                        Beta.checkUpgrade();
                    }
                });

        RxView.clicks(mBinding.logoutTv)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (getContext() != null) {
                            logout();
                        }
                    }
                });

        RxView.clicks(mBinding.helpTv)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        helpRule();
                    }
                });

        RxView.clicks(mBinding.userAgreementTv)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // If the startup fetch has not filled the URL yet, whether still pending
                        // or failed, this tap only starts another fetch. The user must tap again
                        // after it returns to open the page.
                        if (!TextUtils.isEmpty(mProtocolAgreementUrl)) {
                            SwitchFragmentActivity.goToWebFragmentNoSingleTop(getContext(), "服务协议", mProtocolAgreementUrl);
                        } else {
                            getRegisterAgreementRule();
                        }
                    }
                });

        RxView.clicks(mBinding.privacyAgreementTv)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Same pattern as the agreement row, applied to the privacy-policy URL.
                        if (!TextUtils.isEmpty(mProtocolPersonalUrl)) {
                            SwitchFragmentActivity.goToWebFragmentNoSingleTop(getContext(), "隐私政策", mProtocolPersonalUrl);
                        } else {
                            getRegisterPersonalRule();
                        }
                    }
                });
    }

    /**
     * 账号注销
     */
    private void deleteAccount() {
        // Confirming sends the delete request with the user id stored in preferences. The
        // ContextThemeWrapper gives the dialog the reversed app style.
        AlertDialog.Builder dialog = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(), R.style.AppTheme_Reverse))
                .setTitle("警告")
                .setMessage("您确认销毁该账户? 销毁该账户的个人所有信息后,需要重新注册方能再次使用!")
                .setPositiveButton("确认注销", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        HttpMethods.getInstance().deleteAccount(mDeleteAccountObserver, SharePreferencesUtil.getUserId(getContext()));
                    }
                }).setNegativeButton(R.string.cancel, null);
        dialog.create().show();
    }

    /**
     * Handles the delete-account response. The server message is toasted whether or not the call
     * succeeded, and only a successful result sends the "EXIT" broadcast.
     */
    private Observer<BaseResponse> mDeleteAccountObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse response) {
            if (response != null) {
                ToastHelper.showToast(getContext(), response.getMessage());
                if (response.resultSuccess()) {
                    if (getContext() != null) {
                        BroadcastManager.getInstance(getContext()).sendBroadcast("EXIT");
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // A network error shows a generic failure toast, and like onComplete it dismisses the
            // shared loading dialog.
            LoadDialog.dismiss(getContext());
            if (getContext() != null) {
                ToastHelper.showToast(getContext(), "账户注销失败，请稍后重试");
            }
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(getContext());
        }
    };

    /**
     * Plain logout sends no request. After confirmation it only sends the "EXIT" broadcast.
     */
    private void logout() {
        new androidx.appcompat.app.AlertDialog.Builder(
                new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                .setMessage("您确认退出该账户？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        BroadcastManager.getInstance(getContext()).sendBroadcast("EXIT");
                    }
                }).setNegativeButton("取消", null)
                .create()
                .show();
    }

    /**
     * Loads the cache-size template into formatCacheSize, which the clear-cache handler reuses. It
     * then shows the current cache size and the installed versionName.
     */
    private void initViewData() {
        formatCacheSize = getResources().getString(R.string.format_cache_size);
        mBinding.cacheSizeTv.setText(String.format(formatCacheSize, CommonUtils.getTotalCacheSize(getContext())));

        Context context = getContext();
        String formatVersion = getResources().getString(R.string.setting_cur_version_f);
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            mBinding.checkVersionTv.setText(String.format(formatVersion, packageInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is built only once, but the cancel listener is reassigned on every call. Because
     * the dialog is cancelable, back press can close it before the 800 ms timer hides it.
     */
    private void createProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(
                    new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse));
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setMessage("正在清除缓存...");
        }
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void showProgressDialgo() {
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
    }

    private void hideProgressDialog() {
        // The isShowing check turns this into a no-op when the user has already cancelled the
        // dialog before the timer fired.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 跳转到应用市场
     */
    public void goToMarket() {
        // Opens the store page for package id com.live. When no app handles market URIs,
        // ActivityNotFoundException is caught and the tap has no visible effect.
        Uri uri = Uri.parse("market://details?id=" + "com.live");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The loading dialog shown here is dismissed by mWebUrlObserver in onComplete or onError.
     */
    private void helpRule() {
        LoadDialog.show(getContext());
        HttpMethods.getInstance().helpRule(mWebUrlObserver);
    }

    /**
     * Opens the help page in the web fragment only for a successful response whose show_url is
     * non-empty. Any other result ends with the loading dialog dismissed and nothing opened.
     */
    private Observer<BaseResponse<WebUrl>> mWebUrlObserver = new Observer<BaseResponse<WebUrl>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<WebUrl> response) {
            if (response != null && response.resultSuccess()) {
                WebUrl webUrl = response.getData();
                if (webUrl != null) {
                    String helpUrl = webUrl.getShow_url();
                    if (!TextUtils.isEmpty(helpUrl)) {
                        // 帮助
                        SwitchFragmentActivity.goToWebFragmentNoSingleTop(getActivity(), "帮助", helpUrl);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            LoadDialog.dismiss(getContext());
            Log.e("onNext", String.valueOf(e.getMessage()));
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(getContext());
        }
    };

    /**
     * 获取注册页-服务协议规则
     */
    private void getRegisterAgreementRule() {
        // The type string tells the shared observer which field to fill.
        HttpMethods.getInstance().getRegisterAgreementRule(new WebUrlResponseObserver("agreementProtocol"));
    }

    /**
     * 获取注册页-隐私规则
     */
    private void getRegisterPersonalRule() {
        HttpMethods.getInstance().getRegisterPersonalRule(new WebUrlResponseObserver("personalProtocol"));
    }

    /**
     * One observer class serves both protocol fetches, and its type selects whether show_url goes
     * into mProtocolAgreementUrl or mProtocolPersonalUrl. A failed response, null data or any
     * other type leaves both fields unchanged. Errors are ignored, so a field stays empty and its
     * row refetches when tapped.
     */
    private class WebUrlResponseObserver implements Observer<BaseResponse<WebUrl>> {
        private String type;

        private WebUrlResponseObserver(String type) {
            this.type = type;
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<WebUrl> response) {
            if (response != null && response.resultSuccess()) {
                WebUrl webUrl = response.getData();
                if (webUrl != null) {
                    if ("agreementProtocol".equals(type)) {
                        mProtocolAgreementUrl = webUrl.getShow_url();
                    } else if ("personalProtocol".equals(type)) {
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
