/*
 * Shows one user's credit verification screen: a header filled from the user's profile and one row
 * per verification item, each with a status text and a badge. The user comes in as JSON in the
 * fragment arguments. If the arguments are missing, or the user has no user id, a blocking dialog
 * finishes the activity instead. Every onResume fetches both the profile and the verification
 * status. The stored status then drives both how the rows look and what each row click does: open
 * a certification screen, or show a toast.
 */
package com.live.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.rongcloud.im.server.broadcast.BroadcastManager;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.IdentifyEnum;
import com.live.bean.IdentifyListStatus;
import com.live.bean.IdentifyStatusEnum;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoSimple;
import com.live.bean.WebUrl;
import com.live.databinding.MineCreditListBinding;
import com.live.http.HttpMethods;
import com.live.utils.CommonUtils;
import com.live.utils.ToastHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 信用认证
 */

public class MineCreditFragment extends Fragment {
    public static final String TAG = MineCreditFragment.class.getSimpleName();
    /**
     * Created in onCreateView; updateIdentifyStatus and updateUserInfo write the rows and header
     * through it when server responses arrive.
     */
    private MineCreditListBinding mBinding;
    /**
     * Parsed from the arguments in onCreate. When it is null or has an empty user id, getUserData
     * and getIdentifyStatus return without calling the server.
     */
    private UserInfoSimple mUserInfoSimple;
    /**
     * Holds the last successful status response and stays null until one arrives; every row click
     * handler checks it through listStatusIsNull before acting.
     */
    private IdentifyListStatus mListStatus;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * A single Toast reused by showToast, so a new message replaces the text on screen instead of
     * queuing a second toast.
     */
    private Toast mToast;
    private Handler mHandler = new Handler();
    /**
     * Kept so onDestroyView can dismiss it and onCreateView can tell that the user was invalid and
     * show the dialog again for a recreated view.
     */
    private AlertDialog mCloseDialog;

    /**
     * Checks the arguments and parses the user; each failure path (no bundle, empty JSON, null
     * user or empty user id) ends in the same closing dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps mUserInfoSimple, mListStatus and mCloseDialog across
        // configuration changes, and onCreate does not run again then, which is why onCreateView
        // handles re-showing the dialog.
        setRetainInstance(true);
        Bundle bundle = getArguments();
        if (bundle == null) {
            closeDialog();
        } else {
            String userInfoSimpleJson = bundle.getString(UserInfoSimple.TAG);
            if (TextUtils.isEmpty(userInfoSimpleJson)) {
                closeDialog();
            } else {
                mUserInfoSimple = new Gson().fromJson(userInfoSimpleJson, UserInfoSimple.class);
                if (mUserInfoSimple == null || TextUtils.isEmpty(mUserInfoSimple.getUser_id())) {
                    closeDialog();
                }
            }
        }
    }

    private void closeDialog() {
        // The dialog uses the fragment's context wrapped in the reverse app theme, so it needs
        // onCreate or later, when getContext is set.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse));
        AlertDialog dialog = builder.setMessage("该用户不存在")
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                })
                .create();
        // Stored before show so the lifecycle methods can dismiss or rebuild it.
        mCloseDialog = dialog;
        // Cancelling, for example with the back key, finishes the activity just like the button,
        // so the screen is never left open for a missing user.
        dialog.setOnCancelListener(dialog1 -> {
            dialog1.dismiss();
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        // With outside touches ignored, the only ways out are the button and cancel, and both
        // finish the activity.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Inflates the layout and wires the clicks; since initListener subscribes to the binding's
     * views, it must run after the binding exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.mine_credit_list, container, false);
        // After a retained-instance recreation, onDestroyView has dismissed the old dialog, so a
        // non-null dialog that is not showing means the user was invalid; a fresh dialog is built
        // for the new window. On the first creation the dialog from onCreate is still showing, so
        // no second one appears.
        if (mCloseDialog != null && !mCloseDialog.isShowing()) {
            closeDialog();
        }
        mBinding.cover.setRatio(1.59f, 2);
        mBinding.realNameAuth.showPointerIcon(true);
        mBinding.idCardAuth.showPointerIcon(true);
        initListener();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so returning from a certification screen refreshes
        // the header and every row status.
        getUserData();
        getIdentifyStatus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is tied to the view's window; dismissing it here keeps it from outliving the
        // view, and onCreateView shows a new one if needed.
        if (mCloseDialog != null) {
            mCloseDialog.dismiss();
        }
        // The click streams belong to the current view; initListener registers new ones when the
        // view is recreated.
        mCompositeDisposable.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike clear in onDestroyView, dispose is final; any Disposable added to the composite
        // afterwards is disposed at once.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Shared observer for both profile requests made in getUserData; a null response and errors
     * are ignored, leaving the header unchanged.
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
                    updateUserInfo(userInfo);
                } else if (getContext() != null) {
                    ToastHelper.showToast(getContext(), "用户不存再,请重新登陆");
                    BroadcastManager.getInstance(getContext()).sendBroadcast("EXIT");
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

    /**
     * Receives the verification status; only a successful, non-null response replaces mListStatus,
     * so a failed refresh keeps the previous status.
     */
    private Observer<BaseResponse<IdentifyListStatus>> mStatusObserver = new Observer<BaseResponse<IdentifyListStatus>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<IdentifyListStatus> response) {
            if (response != null && response.resultSuccess() && response.getData() != null) {
                IdentifyListStatus listStatus = response.getData();
                // The status object is later passed on to certification screens, so it is stamped
                // with the user id and role from the arguments; mUserInfoSimple is non-null here
                // because getIdentifyStatus only sends the request when it is.
                listStatus.setUser_id(mUserInfoSimple.getUser_id());
                listStatus.setRole(mUserInfoSimple.getRole());
                updateIdentifyStatus(listStatus);
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Stores the status and renders each row from its own field. The status text comes from
     * IdentifyStatusEnum.getStatus of that field's int value.
     */
    private void updateIdentifyStatus(IdentifyListStatus listStatus) {
        if (listStatus != null) {
            mListStatus = listStatus;
            mBinding.realNameAuth.setStatusDes(IdentifyStatusEnum.getStatus(listStatus.getIs_identify()));
            mBinding.educationAuth.setStatusDes(IdentifyStatusEnum.getStatus(listStatus.getIs_identity_education()));
            mBinding.idCardAuth.setStatusDes(IdentifyStatusEnum.getStatus(listStatus.getIs_identity_id_card()));
            mBinding.marriedAuth.setStatusDes(IdentifyStatusEnum.getStatus(listStatus.getIs_identity_baby()));
            mBinding.workAuth.setStatusDes(IdentifyStatusEnum.getStatus(listStatus.getIs_identity_work()));
            mBinding.salaryAuth.setStatusDes(IdentifyStatusEnum.getStatus(listStatus.getIs_identity_payroll()));
            mBinding.houseAuth.setStatusDes(IdentifyStatusEnum.getStatus(listStatus.getIs_identity_house()));
            mBinding.carAuth.setStatusDes(IdentifyStatusEnum.getStatus(listStatus.getIs_identity_car()));

            // Rows are made visible here, once a status has been stored, so every visible row's
            // click finds a non-null mListStatus.
            mBinding.realNameAuth.setVisibility(View.VISIBLE);
            mBinding.educationAuth.setVisibility(View.VISIBLE);
            mBinding.idCardAuth.setVisibility(View.VISIBLE);
            mBinding.marriedAuth.setVisibility(View.VISIBLE);
            mBinding.workAuth.setVisibility(View.VISIBLE);
            mBinding.salaryAuth.setVisibility(View.VISIBLE);
            mBinding.houseAuth.setVisibility(View.VISIBLE);
            mBinding.carAuth.setVisibility(View.VISIBLE);

            // A status of 1 means the item has been verified
            mBinding.badgeEducation.setVisibility(listStatus.getIs_identity_education() == 1 ? View.VISIBLE : View.GONE);
            mBinding.badgeIdCard.setVisibility(listStatus.getIs_identity_id_card() == 1 ? View.VISIBLE : View.GONE);
            mBinding.badgeMarried.setVisibility(listStatus.getIs_identity_baby() == 1 ? View.VISIBLE : View.GONE);
            mBinding.badgeWork.setVisibility(listStatus.getIs_identity_work() == 1 ? View.VISIBLE : View.GONE);
            mBinding.badgeSalary.setVisibility(listStatus.getIs_identity_payroll() == 1 ? View.VISIBLE : View.GONE);
            mBinding.badgeHouse.setVisibility(listStatus.getIs_identity_house() == 1 ? View.VISIBLE : View.GONE);
            // This badge depends on the combined userIsIdentifyUserStatus check rather than one
            // field compared to 1.
            mBinding.badgeAuthUser.setVisibility(listStatus.userIsIdentifyUserStatus() ? View.VISIBLE : View.GONE);
            mBinding.badgeAuthRealName.setVisibility(listStatus.getIs_identify() == 1 ? View.VISIBLE : View.GONE);
            mBinding.badgeCar.setVisibility(listStatus.getIs_identity_car() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Registers the toolbar back action and one throttled click stream per row. Each stream calls
     * that row's handler on the main thread.
     */
    private void initListener() {
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        // throttleFirst passes the first click and drops the rest for one second; taps at 0 ms,
        // 400 ms and 1200 ms open the screen at 0 ms and 1200 ms only, so a double tap opens one
        // screen.
        Disposable disposableRealNameAuth = RxView.clicks(mBinding.realNameAuth).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                realNameAuth();
            }
        });

        Disposable disposableAccountAuth = RxView.clicks(mBinding.accountAuth).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                accountAuth();
            }
        });

        Disposable disposableCreditSesame = RxView.clicks(mBinding.creditSesameAuth).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                creditSesameAuth();
            }
        });

        Disposable disposablePhoneAuth = RxView.clicks(mBinding.phoneAuth).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                phoneAuth();
            }
        });

        Disposable disposableEducationAuth = RxView.clicks(mBinding.educationAuth).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                educationAuth();
            }
        });

        Disposable disposableIdCardAuth = RxView.clicks(mBinding.idCardAuth).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                idCardAuth();
            }
        });

        Disposable disposableMarriedAuth = RxView.clicks(mBinding.marriedAuth).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                marriedAuth();
            }
        });

        Disposable disposableWorkAuth = RxView.clicks(mBinding.workAuth).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                workAuth();
            }
        });

        Disposable disposableSalaryAuth = RxView.clicks(mBinding.salaryAuth).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                salaryAuth();
            }
        });

        Disposable disposableHouseAuth = RxView.clicks(mBinding.houseAuth).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                houseAuth();
            }
        });

        Disposable disposableCarAuth = RxView.clicks(mBinding.carAuth).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                carAuth();
            }
        });

        Disposable disposablePayAuth = RxView.clicks(mBinding.payAuth).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                payAuth();
            }
        });

        // Every click subscription goes into one composite, which is cleared when the view is
        // destroyed and disposed in onDestroy.
        mCompositeDisposable.add(disposableAccountAuth);
        mCompositeDisposable.add(disposableCreditSesame);
        mCompositeDisposable.add(disposablePhoneAuth);
        mCompositeDisposable.add(disposableEducationAuth);
        mCompositeDisposable.add(disposableIdCardAuth);
        mCompositeDisposable.add(disposableMarriedAuth);
        mCompositeDisposable.add(disposableWorkAuth);
        mCompositeDisposable.add(disposableSalaryAuth);
        mCompositeDisposable.add(disposableHouseAuth);
        mCompositeDisposable.add(disposablePayAuth);
        mCompositeDisposable.add(disposableRealNameAuth);
        mCompositeDisposable.add(disposableCarAuth);
    }

    /**
     * The real-name row decides by the is_identify field: in review or already approved gives a
     * toast, any other known status opens the certification screen, and an unknown value
     * (getStatus returning null) does nothing.
     */
    private void realNameAuth() {
        if (listStatusIsNull()) return;
        IdentifyStatusEnum status = IdentifyStatusEnum.getStatus(mListStatus.getIs_identify());
        if (status != null) {
            if (IdentifyStatusEnum.AUTH_ING == status) {
                showToast("正在审核中...");
            } else if (IdentifyStatusEnum.AUTH_OK == status) {
                showToast("已经实名认证");
            } else {
                SwitchFragmentActivity.goToDatingUserCertificationFragment(getContext(), "", mUserInfoSimple);
            }
        }
    }

    private void accountAuth() {
        if (listStatusIsNull()) return;
    }

    private void creditSesameAuth() {
        if (listStatusIsNull()) return;
    }

    private void phoneAuth() {
        if (listStatusIsNull()) return;
    }

    /**
     * Opens the shared certificate screen for the education item with the whole status object. The
     * ID card, married, work, salary, house and car handlers below differ only in the IdentifyEnum
     * value they pass.
     */
    private void educationAuth() {
        if (listStatusIsNull()) return;
        SwitchFragmentActivity.goToAuthCertificateFragment(getContext(), IdentifyEnum.EDUCATION, mListStatus);
    }

    private void idCardAuth() {
        if (listStatusIsNull()) return;
        SwitchFragmentActivity.goToAuthCertificateFragment(getContext(), IdentifyEnum.ID_CARD, mListStatus);
    }

    private void marriedAuth() {
        if (listStatusIsNull()) return;
        SwitchFragmentActivity.goToAuthCertificateFragment(getContext(), IdentifyEnum.BABY, mListStatus);
    }

    private void workAuth() {
        if (listStatusIsNull()) return;
        SwitchFragmentActivity.goToAuthCertificateFragment(getContext(), IdentifyEnum.WORK, mListStatus);
    }

    private void salaryAuth() {
        if (listStatusIsNull()) return;
        SwitchFragmentActivity.goToAuthCertificateFragment(getContext(), IdentifyEnum.PAY_ROLL, mListStatus);
    }

    private void houseAuth() {
        if (listStatusIsNull()) return;
        SwitchFragmentActivity.goToAuthCertificateFragment(getContext(), IdentifyEnum.HOUSE, mListStatus);
    }

    private void carAuth() {
        if (listStatusIsNull()) return;
        SwitchFragmentActivity.goToAuthCertificateFragment(getContext(), IdentifyEnum.CAR, mListStatus);
    }

    private void payAuth() {
        if (listStatusIsNull()) return;
    }

    /**
     * Guard for every row handler: with no status yet it shows a busy-server toast, starts a new
     * status request and returns true so the caller stops. The next tap after that response
     * arrives goes through.
     */
    private boolean listStatusIsNull() {
        if (mListStatus == null) {
            showToast("服务器繁忙,请稍后重试!");
            getIdentifyStatus();
            return true;
        }
        return false;
    }

    /**
     * Returns true, after a toast, when the status is in review or approved. It returns false for
     * any other known status and for a value getStatus cannot map.
     */
    private boolean isAuthIngOrAuthOk(int identifyStatus) {
        IdentifyStatusEnum status = IdentifyStatusEnum.getStatus(identifyStatus);
        if (status != null) {
            if (IdentifyStatusEnum.AUTH_ING == status) {
                showToast("证件正在审核中...");
                return true;
            } else if (IdentifyStatusEnum.AUTH_OK == status) {
                showToast("证件已通过,无需重新提交");
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing once the fragment is detached (getContext null).
     */
    private void showToast(String msg) {
        if (getContext() == null) return;
        if (mToast != null) {
            mToast.setText(msg);
            mToast.show();
        } else {
            // Built with the application context, so the reused toast holds no reference to the
            // activity.
            mToast = Toast.makeText(getContext().getApplicationContext(), msg, Toast.LENGTH_SHORT);
            mToast.show();
        }
    }

    /**
     * Requires a context and a user with a non-empty id. Both branches deliver to
     * mUserInfoObserver, so the header is rendered the same way whichever endpoint answered.
     */
    private void getUserData() {
        if (getContext() == null || mUserInfoSimple == null) return;
        String userId = mUserInfoSimple.getUser_id();
        if (TextUtils.isEmpty(userId)) return;
        // Users for whom userIsRelationShipChild is true are loaded from the relative-user
        // endpoint, all others from the regular one.
        if (mUserInfoSimple.userIsRelationShipChild()) {
            HttpMethods.getInstance().relativeUserInfo(mUserInfoObserver, userId);
        } else {
            HttpMethods.getInstance().userInfo(mUserInfoObserver, userId);
        }

    }

    /**
     * Needs only a non-empty user id and no context, so listStatusIsNull can call it as a retry.
     */
    private void getIdentifyStatus() {
        if (mUserInfoSimple == null) return;
        String userId = mUserInfoSimple.getUser_id();
        if (TextUtils.isEmpty(userId)) return;
        HttpMethods.getInstance().authInfoStatus(mStatusObserver, userId);
    }

    /**
     * Fills the header from the profile; a null profile leaves it untouched.
     */
    private void updateUserInfo(UserInfo userInfo) {
        if (userInfo == null) return;
        mBinding.nickname.setText(userInfo.getNick());
        // The mobile number shown is the masked form returned by CommonUtils.hidePhoneNum.
        mBinding.userId.setText(CommonUtils.hidePhoneNum(userInfo.getMobile()));

        // The head image is requested several times in this method: joined URL, raw head, then the
        // final pick by is_identity_head. The request issued last is the one intended to end up in
        // the view.
        CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, CommonUtils.joinHeadUrl(userInfo.getHead()));
        // INVISIBLE rather than GONE keeps the VIP icon's space, so the header layout does not
        // shift between users.
        mBinding.vip.setVisibility(userInfo.userIsVip() ? View.VISIBLE : View.INVISIBLE);
        mBinding.userBadge.updateIdentifyStatus(userInfo);
        mBinding.userBadge.hideVipBadge();
        mBinding.userBadge.hideLoveRelativeLineBadge();
        if (getContext() != null) {
            CommonUtils.setRectImageGlide(getContext(), mBinding.cover, userInfo.getBg_img());
            CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, userInfo.getHead());
        }
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                Resources.getSystem().getDisplayMetrics());
        // Head review state: 0 hides the status icon and shows the current head. 1, 2 and 3 show
        // the check_head image, with 1 ending with the icon hidden and 2 and 3 showing review and
        // rejected icons. Any other nonzero value leaves the icon visible with whatever image it
        // already had.
        int is_identity_head = userInfo.getIs_identity_head();
        if (is_identity_head == 0) {
            mBinding.authStatusImg.setVisibility(View.GONE);
            CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, userInfo.getHead());
        } else {
            mBinding.authStatusImg.setVisibility(View.VISIBLE);
            switch (is_identity_head) {
                case 1:
                    CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, userInfo.getCheck_head());
                    mBinding.authStatusImg.setImageResource(R.drawable.l_ic_auth_through);
                    // Case 1 sets the through icon but then hides it, so an approved head shows no
                    // status icon.
                    mBinding.authStatusImg.setVisibility(View.GONE);
                    break;
                case 2:
                    CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, userInfo.getCheck_head());
                    mBinding.authStatusImg.setImageResource(R.drawable.l_ic_auth_review);
                    break;
                case 3:
                    CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, userInfo.getCheck_head());
                    mBinding.authStatusImg.setImageResource(R.drawable.l_ic_auth_rejected);
                    break;
            }
        }


    }

    /**
     * Requests the credit rule page; the result is handled by mWebUrlObserver.
     */
    private void getCreditRule() {
        HttpMethods.getInstance().creditRule(mWebUrlObserver);
    }

    /**
     * Opens the web screen only for a successful response whose data has a non-empty show_url;
     * anything else is just logged or dropped.
     */
    private Observer<BaseResponse<WebUrl>> mWebUrlObserver = new Observer<BaseResponse<WebUrl>>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<WebUrl> response) {
            // The whole response is serialized with Gson and logged at error level under the
            // onNext tag.
            Log.e("onNext", new Gson().toJson(response));
            if (response != null && response.resultSuccess()) {
                WebUrl webUrl = response.getData();
                if (webUrl != null) {
                    String msg = webUrl.getShow_url();
                    if (!TextUtils.isEmpty(msg)) {
                        SwitchFragmentActivity.goToWebFragmentNoSingleTop(getActivity(), "信用级别规则", msg);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // String.valueOf keeps the log call working when the throwable has no message; it
            // prints "null".
            Log.e("onNext", String.valueOf(e.getMessage()));
        }

        @Override
        public void onComplete() {
        }

    };
}
