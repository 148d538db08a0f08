/*
 * Shows the credit section's list of verification rows, fills each row's status text from an
 * IdentifyListStatus, and opens the matching certification screen when a row is tapped.
 * updateIdentifyStatus stores the status in mListStatus, which both the visibility pass and every
 * click handler read; until it has been given a non-null value, taps only show a retry toast.
 * setAllowHide and updateIdentifyStatus both end in initViewVisibilityOrNo, so they can be called
 * in either order and the rows reflect the latest of both. Click handling also depends on canEdit,
 * which is read at tap time, so it can be switched after construction.
 */
package com.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.IdentifyEnum;
import com.live.bean.IdentifyListStatus;
import com.live.bean.IdentifyStatusEnum;
import com.live.bean.UserInfoSimple;
import com.live.databinding.MineCreditListViewBinding;
import com.live.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 信用积分中间内容布局
 */

public class CreditMiddleView extends FrameLayout {

    /**
     * Binding for mine_credit_list_view, created once in init and used for every row access
     * afterwards.
     */
    private MineCreditListViewBinding mBinding;
    /**
     * Last non-null status passed to updateIdentifyStatus, and null until then, which
     * listStatusIsNull treats as not loaded. The certificate handlers pass this same object on to
     * the next screen.
     */
    private IdentifyListStatus mListStatus;
    /**
     * Format string for the edit-info subtitle, read once in init; it is filled with next_degree
     * first and now_degree second.
     */
    private String progressFormat;
    /**
     * Holds the thirteen click subscriptions made in initListener, so a single dispose call on
     * this container ends them all.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * When true, status rows whose code is 1 are hidden; when false, all seven status rows are
     * shown. Defaults to false.
     */
    private boolean isAllowHide = false;
    /**
     * Gates every row tap: when false, clicks are still received and throttled but lead nowhere.
     * Defaults to false, so a caller has to enable it before any row responds.
     */
    private boolean canEdit;

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public CreditMiddleView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public CreditMiddleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public CreditMiddleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    /**
     * Shared by all three constructors; attrs and defStyle are accepted but not read. The layout
     * is inflated without a parent and then added as this view's child, and the listeners are
     * attached last so the binding already exists when the subscriptions are made.
     */
    private void init(AttributeSet attrs, int defStyle, Context context) {
        progressFormat = getResources().getString(R.string.credit_edit_info_hint);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mine_credit_list_view, null, false);
        addView(mBinding.getRoot());
        mBinding.editInfo.showPointerIcon(true);
        mBinding.realName.showPointerIcon(true);
        mBinding.idCardAuth.showPointerIcon(true);
        initListener();
    }

    /**
     * 更新认证状态
     * @param status
     */
    public void updateIdentifyStatus(IdentifyListStatus status) {
        // A null status leaves the views and mListStatus as they were, but the visibility pass
        // below still runs.
        if (status != null) {
            mListStatus = status;
            // 教育认证
            mBinding.educationAuth.setStatusDes(IdentifyStatusEnum.getStatus(status.getIs_identity_education()));
            // 身份证认证
            mBinding.idCardAuth.setStatusDes(IdentifyStatusEnum.getStatus(status.getIs_identity_id_card()));
            // 婚姻状态信息
            mBinding.marriedAuth.setStatusDes(IdentifyStatusEnum.getStatus(status.getIs_identity_baby()));
            // 工作认证
            mBinding.workAuth.setStatusDes(IdentifyStatusEnum.getStatus(status.getIs_identity_work()));
            // 工资认证
            mBinding.salaryAuth.setStatusDes(IdentifyStatusEnum.getStatus(status.getIs_identity_payroll()));
            // 房产认证
            mBinding.houseAuth.setStatusDes(IdentifyStatusEnum.getStatus(status.getIs_identity_house()));
            // 车产认证
            mBinding.carAuth.setStatusDes(IdentifyStatusEnum.getStatus(status.getIs_identity_car()));
            // When userIsRelativeFriend() is true the subtitle is blanked. Otherwise the format is
            // filled in order, e.g. next_degree 3 and now_degree 1 go into its first and second
            // slots.
            if (status.userIsRelativeFriend()) {
                mBinding.editInfo.setSubtitle("");
            } else {
                mBinding.editInfo.setSubtitle(String.format(progressFormat, status.getNext_degree(), status.getNow_degree()));
            }
            // 实名认证
            mBinding.realName.setStatusDes(IdentifyStatusEnum.getStatus(status.getIs_identify()));
        }
        // Runs even for null input, so the current isAllowHide setting is reapplied against
        // whatever status is stored.
        initViewVisibilityOrNo();
    }

    /**
     * Only the seven status rows are handled here; realName, editInfo, accountAuth,
     * creditSesameAuth, phoneAuth and payAuth keep their visibility.
     */
    private void initViewVisibilityOrNo() {
        // Example: with hiding allowed and is_identity_car equal to 1, carAuth becomes GONE and
        // frees its space; any other code, such as 0 or 2, leaves it VISIBLE.
        if (isAllowHide) {

            // Without a status there is nothing to decide on, so the rows keep their current
            // visibility until a later updateIdentifyStatus reruns this.
            if (mListStatus == null) {
                return;
            }
            // 教育认证
            mBinding.educationAuth.setVisibility(mListStatus.getIs_identity_education() == 1 ? View.GONE : View.VISIBLE);
            // 身份证认证
            mBinding.idCardAuth.setVisibility(mListStatus.getIs_identity_id_card() == 1 ? View.GONE : View.VISIBLE);
            // 婚姻状态信息
            mBinding.marriedAuth.setVisibility(mListStatus.getIs_identity_baby() == 1 ? View.GONE : View.VISIBLE);
            // 工作认证
            mBinding.workAuth.setVisibility(mListStatus.getIs_identity_work() == 1 ? View.GONE : View.VISIBLE);
            // 工资认证
            mBinding.salaryAuth.setVisibility(mListStatus.getIs_identity_payroll() == 1 ? View.GONE : View.VISIBLE);
            // 房产认证
            mBinding.houseAuth.setVisibility(mListStatus.getIs_identity_house() == 1 ? View.GONE : View.VISIBLE);
            // 车产认证
            mBinding.carAuth.setVisibility(mListStatus.getIs_identity_car() == 1 ? View.GONE : View.VISIBLE);
        } else {

            // 教育认证
            mBinding.educationAuth.setVisibility(View.VISIBLE);
            // 身份证认证
            mBinding.idCardAuth.setVisibility(View.VISIBLE);
            // 婚姻状态信息
            mBinding.marriedAuth.setVisibility(View.VISIBLE);
            // 工作认证
            mBinding.workAuth.setVisibility(View.VISIBLE);
            // 工资认证
            mBinding.salaryAuth.setVisibility(View.VISIBLE);
            // 房产认证
            mBinding.houseAuth.setVisibility(View.VISIBLE);
            // 车产认证
            mBinding.carAuth.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reapplies visibility at once, so this can be called before or after a status arrives.
     */
    public void setAllowHide(boolean allowHide) {
        isAllowHide = allowHide;
        initViewVisibilityOrNo();
    }

    /**
     * Every row gets the same pipeline. throttleFirst keeps only the first tap in any one-second
     * window, so a quick double tap cannot open a screen twice. observeOn delivers the tap on the
     * main thread for view and toast work. The consumer checks canEdit at tap time before it calls
     * the row's handler.
     */
    private void initListener() {
        Disposable realNameBtnDis  = RxView.clicks(mBinding.editInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (canEdit){
                            perfectInfo();
                        }
                    }
                });
        Disposable realNameImgDis  = RxView.clicks(mBinding.realName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (canEdit) {
                            realNameAuth();
                        }
                    }
                });
        Disposable accounts =  RxView.clicks(mBinding.accountAuth)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (canEdit){
                            accountAuth();
                        }
                    }
                });
        Disposable creditSesame = RxView.clicks(mBinding.creditSesameAuth)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (canEdit) {
                            creditSesameAuth();
                        }
                    }
                });
        Disposable phoneAuth = RxView.clicks(mBinding.phoneAuth)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (canEdit) {
                            phoneAuth();
                        }
                    }
                });
        Disposable educationAuth = RxView.clicks(mBinding.educationAuth)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (canEdit) {
                            educationAuth();
                        }
                    }
                });
        Disposable idCardAuth = RxView.clicks(mBinding.idCardAuth)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (canEdit) {
                            idCardAuth();
                        }
                    }
                });
        Disposable marriedAuth = RxView.clicks(mBinding.marriedAuth)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (canEdit) {
                            marriedAuth();
                        }
                    }
                });
        Disposable workAuth = RxView.clicks(mBinding.workAuth)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (canEdit) {
                            workAuth();
                        }
                    }
                });
        Disposable salaryAuth = RxView.clicks(mBinding.salaryAuth)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (canEdit) {
                            salaryAuth();
                        }
                    }
                });
        Disposable houseAuth = RxView.clicks(mBinding.houseAuth)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (canEdit) {
                            houseAuth();
                        }
                    }
                });
        Disposable carAuth = RxView.clicks(mBinding.carAuth)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (canEdit) {
                            carAuth();
                        }
                    }
                });
        Disposable payAuth = RxView.clicks(mBinding.payAuth)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (canEdit) {
                            payAuth();
                        }
                    }
                });
        mCompositeDisposable.add(accounts);
        mCompositeDisposable.add(creditSesame);
        mCompositeDisposable.add(phoneAuth);
        mCompositeDisposable.add(educationAuth);
        mCompositeDisposable.add(idCardAuth);
        mCompositeDisposable.add(marriedAuth);
        mCompositeDisposable.add(workAuth);
        mCompositeDisposable.add(salaryAuth);
        mCompositeDisposable.add(houseAuth);
        mCompositeDisposable.add(payAuth);
        mCompositeDisposable.add(realNameImgDis);
        mCompositeDisposable.add(carAuth);
        mCompositeDisposable.add(realNameBtnDis);
    }

    /**
     * Opens the user info tab with the status's user id and role; unlike the other handlers it
     * checks no verification state.
     */
    private void perfectInfo() {
        if (listStatusIsNull()) return;

        UserInfoSimple userInfoSimple = new UserInfoSimple();
        userInfoSimple.setRole(mListStatus.getRole());
        userInfoSimple.setUser_id(mListStatus.getUser_id());
        SwitchFragmentActivity.goToUserInfoTabFragment(getContext(),userInfoSimple);
    }

    /**
     * Stops when real-name verification is pending or approved, or when there is no user id to
     * pass on; otherwise it opens the certification screen with an empty string and a
     * UserInfoSimple holding the id and role.
     */
    private void realNameAuth() {
        if (listStatusIsNull()) return;

        if (isAuthIngOrAuthOk(mListStatus.getIs_identify())) return;

        if (TextUtils.isEmpty(mListStatus.getUser_id())) return;

        UserInfoSimple info = new UserInfoSimple();
        info.setUser_id(mListStatus.getUser_id());
        info.setRole(mListStatus.getRole());
        SwitchFragmentActivity.goToDatingUserCertificationFragment(getContext(),"",info);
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
     * The seven certificate handlers share one shape: they require a loaded status, stop if that
     * item's code is pending or approved, and then open the certificate screen with the matching
     * IdentifyEnum and the whole status object.
     */
    private void educationAuth() {
        if (listStatusIsNull()) return;

        if (isAuthIngOrAuthOk(mListStatus.getIs_identity_education())) return;

        SwitchFragmentActivity.goToAuthCertificateFragment(getContext(),IdentifyEnum.EDUCATION,mListStatus);
    }

    private void idCardAuth() {
        if (listStatusIsNull()) return;

        if (isAuthIngOrAuthOk(mListStatus.getIs_identity_id_card())) return;

        SwitchFragmentActivity.goToAuthCertificateFragment(getContext(),IdentifyEnum.ID_CARD,mListStatus);
    }

    private void marriedAuth() {
        if (listStatusIsNull()) return;

        if (isAuthIngOrAuthOk(mListStatus.getIs_identity_baby())) return;

        SwitchFragmentActivity.goToAuthCertificateFragment(getContext(),IdentifyEnum.BABY,mListStatus);
    }

    private void workAuth() {
        if (listStatusIsNull()) return;

        if (isAuthIngOrAuthOk(mListStatus.getIs_identity_work())) return;

        SwitchFragmentActivity.goToAuthCertificateFragment(getContext(),IdentifyEnum.WORK,mListStatus);
    }

    private void salaryAuth() {
        if (listStatusIsNull()) return;

        if (isAuthIngOrAuthOk(mListStatus.getIs_identity_payroll())) return;

        SwitchFragmentActivity.goToAuthCertificateFragment(getContext(),IdentifyEnum.PAY_ROLL,mListStatus);
    }

    private void houseAuth() {
        if (listStatusIsNull()) return;

        if (isAuthIngOrAuthOk(mListStatus.getIs_identity_house())) return;

        SwitchFragmentActivity.goToAuthCertificateFragment(getContext(),IdentifyEnum.HOUSE,mListStatus);
    }

    private void carAuth() {
        if (listStatusIsNull()) return;

        if (isAuthIngOrAuthOk(mListStatus.getIs_identity_car())) return;

        SwitchFragmentActivity.goToAuthCertificateFragment(getContext(),IdentifyEnum.CAR,mListStatus);
    }

    private void payAuth() {
        if (listStatusIsNull()) return;


    }

    /**
     * Shows a "server busy, retry later" toast and returns true when no status has been loaded, so
     * each handler can bail out in one line.
     */
    private boolean listStatusIsNull() {
        if (mListStatus == null) {
            ToastHelper.showToast(getContext(),"服务器繁忙,请稍后重试!");
            return true;
        }
        return false;
    }

    /**
     * Takes any item's status code, whatever the parameter name says. A pending status shows an
     * under-review toast and blocks, and an approved status blocks silently. An unrecognised code,
     * for which getStatus returns null, and any other status return false and let the caller
     * navigate.
     */
    private boolean isAuthIngOrAuthOk(int id_card) {
        IdentifyStatusEnum statusEnum = IdentifyStatusEnum.getStatus(id_card);
        if (statusEnum != null) {
            if (IdentifyStatusEnum.AUTH_ING == statusEnum) {
                ToastHelper.showToast(getContext(),"证件正在审核中...");
                return true;
            } else if (IdentifyStatusEnum.AUTH_OK == statusEnum) {
                return true;
            }
        }
        return false;
    }
}
