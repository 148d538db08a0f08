/*
 * Shows two actions, uploading a head photo and completing profile info, whose taps open the
 * user-info tab screen for the user in the latest identity-status record. Taps do nothing until
 * setCanEdit(true) is called. Both actions first require that updateIdentifyStatus has supplied a
 * record, and otherwise show a busy-server toast. updateIdentifyStatus also refreshes the photo
 * item's status and the info item's progress subtitle.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.IdentifyListStatus;
import com.live.bean.IdentifyStatusEnum;
import com.live.bean.UserInfoSimple;
import com.live.databinding.MineCreditLowViewBinding;
import com.live.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CreditLowView extends FrameLayout {
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private MineCreditLowViewBinding mBinding;
    private IdentifyListStatus mListStatus;
    private boolean isAllowHide=false;
    /**
     * Gate for both click handlers; it starts false, so a newly built view ignores taps.
     */
    private boolean canEdit = false;
    private String progressFormat;
    public CreditLowView(Context context) {
        super(context);
        init(null, 0,context);
    }

    public CreditLowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0,context);
    }

    public CreditLowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle,context);
    }

    private void init(AttributeSet attrs, int defStyle,Context context) {
        // Format string read once here and reused by every updateIdentifyStatus call.
        progressFormat = getResources().getString(R.string.credit_edit_info_hint);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mine_credit_low_view,null,false);
        addView(mBinding.getRoot());
        mBinding.editInfo.showPointerIcon(true);
        mBinding.uploadPhoto.showPointerIcon(true);
        initListener();
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void updateIdentifyStatus(IdentifyListStatus listStatus){
        if(listStatus==null){
            return;
        }
        mListStatus = listStatus;
        mBinding.uploadPhoto.setStatusDes(IdentifyStatusEnum.getStatus(listStatus.getIs_identity_head()));

        // Relative-friend users get an empty subtitle; others get the format filled with the
        // literal "70%" as first argument and the record's current degree as second.
        if(listStatus.userIsRelativeFriend()){
            mBinding.editInfo.setSubtitle("");
        }else {
            mBinding.editInfo.setSubtitle(String.format(progressFormat,"70%",listStatus.getNow_degree()));
        }
    }

    private void initListener() {
        // Taps are throttled to the first one per second; canEdit is checked at tap time, so
        // changing it later takes effect without resubscribing.
        Disposable disposable = RxView.clicks(mBinding.uploadPhoto).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if(canEdit){
                            uploadPhotoAuth();
                        }
                    }
                });
        RxView.clicks(mBinding.editInfo).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if(canEdit){
                            perfectInfo();
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    private void uploadPhotoAuth(){
        if(listStatusIsNull()){
            return;
        }
        // A head photo that is already under review (with a toast) or approved (silently) stops
        // here without navigating.
        if(isAuthIngOrAuthOk(mListStatus.getIs_identity_head())){
            return;
        }
        // Only role and user id are copied into the UserInfoSimple passed to the navigation call.
        UserInfoSimple userInfoSimple = new UserInfoSimple();
        userInfoSimple.setRole(mListStatus.getRole());
        userInfoSimple.setUser_id(mListStatus.getUser_id());
        SwitchFragmentActivity.goToUserInfoTabFragment(getContext(),userInfoSimple);
    }

    /**
     * Unlike uploadPhotoAuth, this skips the identity-status check, so it navigates whenever a
     * record exists.
     */
    private void perfectInfo(){
        if(listStatusIsNull()){
            return;
        }
        UserInfoSimple userInfoSimple = new UserInfoSimple();
        userInfoSimple.setRole(mListStatus.getRole());
        userInfoSimple.setUser_id(mListStatus.getUser_id());
        SwitchFragmentActivity.goToUserInfoTabFragment(getContext(),userInfoSimple);
    }

    private boolean listStatusIsNull(){
        if(mListStatus==null){
            ToastHelper.showToast(getContext(),"服务器繁忙,请稍后重试!");
            return true;
        }
        return false;
    }

    private boolean isAuthIngOrAuthOk(int isIdentity){
        IdentifyStatusEnum statusEnum = IdentifyStatusEnum.getStatus(isIdentity);
        // A code that getStatus cannot map gives null, which leads to false and lets the caller go
        // on to navigate.
        if(statusEnum!=null){
            if(IdentifyStatusEnum.AUTH_ING == statusEnum){
                ToastHelper.showToast(getContext(),"正在审核中...");
                return true;
            }else if(IdentifyStatusEnum.AUTH_OK == statusEnum){
                return true;
            }
        }
        return false;
    }
}
