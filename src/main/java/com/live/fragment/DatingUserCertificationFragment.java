/*
 * Shows a real-name verification screen for one user, whose data arrives as JSON in the fragment
 * arguments. onCreate reads an optional "num" string and the user JSON, and opens a blocking
 * dialog that ends the host activity when the arguments, the JSON or the user id are missing.
 * onCreateView binds the layout and wires the back toolbar and a throttled submit button. onResume
 * fetches the user's current status so mUserInfoObserver can switch the layout between form,
 * pending and verified views. Submitting sends the name and ID number to doIdentify, and a
 * successful reply's Order goes to the order confirmation screen as JSON.
 */
package com.live.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.Order;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoSimple;
import com.live.databinding.DatingUserCertLayoutBinding;
import com.live.http.HttpMethods;
import com.live.utils.ToastHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 实名认证
 */

public class DatingUserCertificationFragment extends Fragment {
    public static final String TAG = DatingUserCertificationFragment.class.getSimpleName();
    private DatingUserCertLayoutBinding mBinding;
    private UserInfoSimple mUserInfoSimple;
    /**
     * Taken from the "num" argument; when it is empty, init hides the number label and its two
     * hint views.
     */
    private String mAuthNum;
    /**
     * Receives doIdentify results; on success with a non-null Order it serializes the order with
     * Gson and hands the string to the confirmation screen.
     */
    private Observer<BaseResponse<Order>> mResponseObserver = new Observer<BaseResponse<Order>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<Order> response) {
            if (response != null) {
                // The server message is toasted for every non-null reply, successful or not,
                // before the success check.
                ToastHelper.showToast(getContext(), response.getMessage());
                if (response.resultSuccess()) {
                    Order order = response.getData();
                    if (order != null) {
                        String orderJson = new Gson().toJson(order);
                        SwitchFragmentActivity.goToOrderComfirmationFragment(getContext(), orderJson);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // The fragment may already be detached when the request fails, so the toast is only
            // shown while a context exists.
            if (getContext() != null) {
                ToastHelper.showToast(getContext(), "提交失败，请稍后重试");
            }
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Receives the user info fetched in onResume; failures toast the server message, while
     * transport errors are ignored and leave the layout as it was.
     */
    private Observer<BaseResponse<UserInfo>> mUserInfoObserver = new Observer<BaseResponse<UserInfo>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<UserInfo> response) {
            if (response != null) {
                if (response.resultSuccess()) {
                    UserInfo userInfo = response.getData();
                    if (userInfo != null) {
                        handleUserIdentifyStatus(userInfo);
                    }
                } else {
                    ToastHelper.showToast(getContext(), response.getMessage());
                }
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read before validation, so mAuthNum is set even when the dialog below is shown.
            mAuthNum = bundle.getString("num");
        }
        if (bundle == null) {
            closeDialog();
        } else {
            String json = bundle.getString(UserInfoSimple.TAG);
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                mUserInfoSimple = gson.fromJson(json, UserInfoSimple.class);
                // Gson can yield null, and a parsed user without a user_id is treated the same as
                // a missing user.
                if (mUserInfoSimple == null || TextUtils.isEmpty(mUserInfoSimple.getUser_id())) {
                    closeDialog();
                }
            } else {
                closeDialog();
            }
        }
    }

    /**
     * Shown from onCreate, so the view is still created; getUserData and commit then do nothing
     * because the user or its id is missing.
     */
    private void closeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse)).setMessage("该用户不存在")
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
        //返回键取消弹窗时关闭页面
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        AlertDialog dialog = builder.create();
        //点击其他区域不关闭弹窗
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dating_user_cert_layout, container, false);
        // init needs mBinding, so it must run after the inflate above.
        init();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the displayed status is refreshed when the user returns to this
        // screen.
        getUserData();
    }

    private void init() {
        mBinding.title.setText(R.string.i_want_to_certification);
        mBinding.realNameAuthNum.setText(mAuthNum);
        mBinding.coverImg.setRatio(3.0f, 2);

        mBinding.toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        // Only the first click in each one-second window reaches commit: taps at 0 ms and 400 ms
        // send one request, a tap at 1100 ms sends another.
        RxView.clicks(mBinding.commit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        commit();
                    }
                });
        // With no number to show, its label and both hints are removed from the layout instead of
        // being left blank.
        if (TextUtils.isEmpty(mAuthNum)) {
            mBinding.hintPerson.setVisibility(View.GONE);
            mBinding.realNameAuthNum.setVisibility(View.GONE);
            mBinding.hintTitle.setVisibility(View.GONE);
        }
    }

    private void handleUserIdentifyStatus(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // A verified user sees the success image, and the entry view is made INVISIBLE, keeping
        // its space in the layout.
        if (userInfo.userIsIdentify()) {
            mBinding.inputLayout.setVisibility(View.GONE);
            mBinding.authSuccessLayout.setVisibility(View.VISIBLE);
            mBinding.authSuccessImg.setImageResource(R.mipmap.bg_auth_success);
            mBinding.authSuccessTag.setText(R.string.auth_success);
            mBinding.wantToCertification.setVisibility(View.INVISIBLE);
        } else if (userInfo.getIs_identify() == 2) {
            mBinding.inputLayout.setVisibility(View.GONE);
            mBinding.authSuccessLayout.setVisibility(View.VISIBLE);
            mBinding.authSuccessImg.setImageResource(R.mipmap.bg_auth_ing);
            mBinding.authSuccessTag.setText(R.string.auth_success_ing);
            mBinding.wantToCertification.setVisibility(View.VISIBLE);
        } else {
            mBinding.inputLayout.setVisibility(View.VISIBLE);
            mBinding.authSuccessLayout.setVisibility(View.GONE);
            mBinding.wantToCertification.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Validation only checks for empty fields and stops at the first one missing, so a blank name
     * is reported even if the ID number is also blank.
     */
    private void commit() {
        if (getContext() != null && mUserInfoSimple != null) {
            String realName = mBinding.realName.getText().toString();
            String icCard = mBinding.icCard.getText().toString();
            if (TextUtils.isEmpty(realName)) {
                ToastHelper.showToast(getContext(), R.string.prompt_auth_real_name);
                return;
            }
            if (TextUtils.isEmpty(icCard)) {
                ToastHelper.showToast(getContext(), R.string.prompt_auth_id_card);
                return;
            }
            String userId = mUserInfoSimple.getUser_id();
            if (!TextUtils.isEmpty(userId)) {
                // The result arrives asynchronously in mResponseObserver, which decides whether to
                // open the confirmation screen.
                HttpMethods.getInstance().doIdentify(mResponseObserver, userId, realName, icCard);
            }
        }
    }

    private void getUserData() {
        if (getContext() != null && mUserInfoSimple != null) {
            String userId = mUserInfoSimple.getUser_id();
            if (!TextUtils.isEmpty(userId)) {
                // Users flagged by userIsRelationShipChild are loaded through relativeUserInfo,
                // all others through userInfo; both deliver to mUserInfoObserver.
                if (mUserInfoSimple.userIsRelationShipChild()) {
                    HttpMethods.getInstance().relativeUserInfo(mUserInfoObserver, userId);
                } else {
                    HttpMethods.getInstance().userInfo(mUserInfoObserver, userId);
                }
            }
        }
    }
}
