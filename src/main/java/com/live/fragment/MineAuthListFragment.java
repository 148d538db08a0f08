/*
 * Lists the user's identity verifications and starts a submission on tap. onCreate reads the
 * stored user id, and every onResume fetches statuses through authInfoStatus; mStatusObserver
 * hands them to updateIdentifyStatus, which caches them in mListStatus and writes each row's
 * status text. Row taps are throttled Rx streams kept in mCompositeDisposable and cleared in
 * onDestroyView. A tap needs a cached status (otherwise a toast and a refetch), skips items under
 * review or approved, and otherwise opens the certificate screen for that type. The account,
 * sesame credit, phone and pay rows are hidden, and their handlers stop after the null check.
 */
package com.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.IdentifyEnum;
import com.live.bean.IdentifyListStatus;
import com.live.bean.IdentifyStatusEnum;
import com.live.databinding.AuthListBinding;
import com.live.http.HttpMethods;
import com.live.utils.SharePreferencesUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 个人认证列表
 */

public class MineAuthListFragment extends Fragment{

    public static final String TAG = MineAuthListFragment.class.getSimpleName();

    /**
     * One Toast is reused, so a new message replaces the shown text instead of queueing another
     * toast.
     */
    private Toast mToast;

    private AuthListBinding mBinding;

    /**
     * Read once in onCreate; if empty, getIdentifyStatus never sends a request.
     */
    private String mUserId;

    // 认证状态
    private IdentifyListStatus mListStatus;

    /**
     * Holds every click subscription made in initListener.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps mUserId, mListStatus and mCompositeDisposable across
        // configuration changes while the view is rebuilt; onCreateView then subscribes to the new
        // views.
        setRetainInstance(true);
        if (getContext() != null){
            // With no context here mUserId stays null and no status is ever fetched.
            mUserId = SharePreferencesUtil.getUserId(getContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned root
        // view itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.auth_list, container, false);
        // 隐藏这几项
        mBinding.accountAuth.setVisibility(View.GONE);
        // Hidden rows keep their click subscriptions, but they cannot be tapped while gone.
        mBinding.creditSesameAuth.setVisibility(View.GONE);
        mBinding.phoneAuth.setVisibility(View.GONE);
        mBinding.payAuth.setVisibility(View.GONE);
        initListener();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Statuses are fetched again on every resume, including when coming back from a screen
        // opened here.
        getIdentifyStatus();
    }

    @Override
    public void onDestroyView() {
        // clear() disposes the subscriptions but leaves the container usable, so the next
        // onCreateView can add new ones; dispose() would make later additions be disposed at once.
        mCompositeDisposable.clear();
        super.onDestroyView();
    }

    // 更新认证状态
    private void updateIdentifyStatus(IdentifyListStatus listStatus){
        // A null status is ignored and the previous cached value stays.
        if (listStatus != null){
            mListStatus = listStatus;
            // Each integer code is mapped to an IdentifyStatusEnum whose value is shown on the
            // row.
            mBinding.educationAuth.setStatusDes(IdentifyStatusEnum.getStatus(listStatus.getIs_identity_education()));
            mBinding.idCardAuth.setStatusDes(IdentifyStatusEnum.getStatus(listStatus.getIs_identity_id_card()));
            mBinding.marriedAuth.setStatusDes(IdentifyStatusEnum.getStatus(listStatus.getIs_identity_baby()));
            mBinding.workAuth.setStatusDes(IdentifyStatusEnum.getStatus(listStatus.getIs_identity_work()));
            mBinding.salaryAuth.setStatusDes(IdentifyStatusEnum.getStatus(listStatus.getIs_identity_payroll()));
            mBinding.houseAuth.setStatusDes(IdentifyStatusEnum.getStatus(listStatus.getIs_identity_house()));
        }
    }

    private void initListener(){

        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null){
                    // The toolbar's back arrow closes the hosting activity.
                    getActivity().finish();
                }
            }
        });

        // 账户
        Disposable accountDisable = RxView.clicks(mBinding.accountAuth)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    // throttleFirst passes the first click in each one-second window and drops the
                    // rest, so a double tap opens one screen; handlers run on the main thread
                    // because they show toasts and start screens.
                    @Override
                    public void accept(Object o) throws Exception {
                        accountAuth();
                    }
                });

        // 芝麻信用
        Disposable creditSesameDisable = RxView.clicks(mBinding.creditSesameAuth)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        creditSesameAuth();
                    }
                });

        // 手机
        Disposable phoneDisposable = RxView.clicks(mBinding.phoneAuth)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        phoneAuth();
                    }
                });

        // 学历
        Disposable educationDisposable = RxView.clicks(mBinding.educationAuth)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        educationAuth();
                    }
                });

        // 身份证
        Disposable idCardDisposable = RxView.clicks(mBinding.idCardAuth)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        idCardAuth();
                    }
                });

        // 婚恋, 使用宝宝认证
        Disposable marriedDisposable = RxView.clicks(mBinding.marriedAuth)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        marriedAuth();
                    }
                });

        // 工作
        Disposable workDisposable = RxView.clicks(mBinding.workAuth)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        workAuth();
                    }
                });

        // 工资
        Disposable salaryDisposable = RxView.clicks(mBinding.salaryAuth)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        salaryAuth();
                    }
                });

        // 房产
        Disposable houseDisposable = RxView.clicks(mBinding.houseAuth)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        houseAuth();
                    }
                });

        // 车产
        Disposable carDisposable = RxView.clicks(mBinding.houseCar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        carAuth();
                    }
                });

        // 支付
        Disposable payDisposable = RxView.clicks(mBinding.payAuth)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        payAuth();
                    }
                });

        // All eleven subscriptions go into the container so onDestroyView disposes them together.
        mCompositeDisposable.add(accountDisable);
        mCompositeDisposable.add(creditSesameDisable);
        mCompositeDisposable.add(phoneDisposable);
        mCompositeDisposable.add(educationDisposable);
        mCompositeDisposable.add(idCardDisposable);
        mCompositeDisposable.add(marriedDisposable);
        mCompositeDisposable.add(workDisposable);
        mCompositeDisposable.add(salaryDisposable);
        mCompositeDisposable.add(houseDisposable);
        mCompositeDisposable.add(carDisposable);
        mCompositeDisposable.add(payDisposable);
    }

    // 账户
    private void accountAuth(){

        // Apart from the null check, with its toast and refetch, this handler does nothing.
        if(listStatusIsNull()){
            return;
        }

    }

    // 芝麻信用
    private void creditSesameAuth(){

        if(listStatusIsNull()){
            return;
        }

    }

    // 手机认证
    private void phoneAuth(){

        if(listStatusIsNull()){
            return;
        }

    }

    // 学历认证
    private void educationAuth(){

        if(listStatusIsNull()){
            return;
        }

        // 审核中 或 已通过
        if (isAuthIngOrAuthOk(mListStatus.getIs_identity_education())){
            return;
        }

        // The whole cached status object is passed along with the type.
        SwitchFragmentActivity.goToAuthCertificateFragment(getContext(), IdentifyEnum.EDUCATION, mListStatus);
    }

    // 身份证认证
    private void idCardAuth(){

        if(listStatusIsNull()){
            return;
        }

        // 审核中 或 已通过
        if (isAuthIngOrAuthOk(mListStatus.getIs_identity_id_card())){
            return;
        }

        SwitchFragmentActivity.goToAuthCertificateFragment(getContext(), IdentifyEnum.ID_CARD, mListStatus);
    }

    // 婚恋认证(宝宝认证)
    private void marriedAuth(){

        if(listStatusIsNull()){
            return;
        }

        // 审核中 或 已通过
        if (isAuthIngOrAuthOk(mListStatus.getIs_identity_baby())){
            return;
        }

        // The married row checks and submits with the baby code and type.
        SwitchFragmentActivity.goToAuthCertificateFragment(getContext(), IdentifyEnum.BABY, mListStatus);
    }

    // 工作认证
    private void workAuth(){

        if(listStatusIsNull()){
            return;
        }

        // 审核中 或 已通过
        if (isAuthIngOrAuthOk(mListStatus.getIs_identity_work())){
            return;
        }

        SwitchFragmentActivity.goToAuthCertificateFragment(getContext(), IdentifyEnum.WORK, mListStatus);
    }

    // 工资认证
    private void salaryAuth(){

        if(listStatusIsNull()){
            return;
        }

        // 审核中 或 已通过
        if (isAuthIngOrAuthOk(mListStatus.getIs_identity_payroll())){
            return;
        }

        // Payroll status gates the salary row.
        SwitchFragmentActivity.goToAuthCertificateFragment(getContext(), IdentifyEnum.PAY_ROLL, mListStatus);
    }

    // 房产认证
    private void houseAuth(){

        if(listStatusIsNull()){
            return;
        }

        // 审核中 或 已通过
        if (isAuthIngOrAuthOk(mListStatus.getIs_identity_house())){
            return;
        }

        SwitchFragmentActivity.goToAuthCertificateFragment(getContext(), IdentifyEnum.HOUSE, mListStatus);
    }

    // 车产认证
    private void carAuth(){

        if(listStatusIsNull()){
            return;
        }

        // 审核中 或 已通过
        if (isAuthIngOrAuthOk(mListStatus.getIs_identity_car())){
            return;
        }

        // The car row is read from mBinding.houseCar in initListener.
        SwitchFragmentActivity.goToAuthCertificateFragment(getContext(), IdentifyEnum.CAR, mListStatus);
    }

    // 支付认证
    private void payAuth(){

        if(listStatusIsNull()){
            // Like the account handler, stops after the null check.
            return;
        }

    }

    // 判断状态是否为null
    private boolean listStatusIsNull(){
        // When no status is cached yet, the user sees a busy message, a new fetch starts, and true
        // makes the caller abort; the user must tap again once the response has arrived.
        if (mListStatus == null){
            showToast("服务器繁忙,请稍后重试!");
            getIdentifyStatus();
            return true;
        }
        return false;
    }

    // 判断是否审核中或者审核成功
    private boolean isAuthIngOrAuthOk(int status){

        // If the mapping gives null, or any status other than AUTH_ING or AUTH_OK, this returns
        // false and the caller opens the submission screen.
        IdentifyStatusEnum statusEnum = IdentifyStatusEnum.getStatus(status);

        if (statusEnum != null){
            if (IdentifyStatusEnum.AUTH_ING == statusEnum){
                showToast("证件正在审核中...");
                return true;
            } else if (IdentifyStatusEnum.AUTH_OK == statusEnum){
                showToast("证件已通过,无需重新提交");
                return true;
            }
        }

        return false;
    }

    // 显示toast
    private void showToast(String toast) {
        // Without a context no toast is shown.
        if (getContext() == null){
            return;
        }
        // Reusing the toast swaps its text and shows it again.
        if (mToast != null) {
            mToast.setText(toast);
            mToast.show();
        } else {
            mToast = Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT);
            mToast.show();
        }
    }

    // 获取认证状态
    private void getIdentifyStatus() {
        // A null or empty user id sends no request, so mListStatus keeps its current value.
        if (!TextUtils.isEmpty(mUserId)){
            HttpMethods.getInstance().authInfoStatus(mStatusObserver, mUserId);
        }
    }

    // 认证状态回调
    private Observer<BaseResponse<IdentifyListStatus>> mStatusObserver = new Observer<BaseResponse<IdentifyListStatus>>() {
        @Override
        public void onSubscribe(Disposable d) {}

        @Override
        public void onNext(BaseResponse<IdentifyListStatus> baseResponse) {
            // Failed responses leave the cached status and the row texts unchanged.
            if (baseResponse != null && baseResponse.resultSuccess()){
                IdentifyListStatus status = baseResponse.getData();
                updateIdentifyStatus(status);
            }
        }

        // Errors are ignored; a null mListStatus stays null, so the next tap triggers another
        // fetch.
        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    };

}
