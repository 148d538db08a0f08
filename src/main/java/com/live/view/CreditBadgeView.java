/*
 * Shows a row of credential badges for a user, one badge per kind of verification, each visible
 * only when its flag is set. It also shows an optional rule-description link. Two
 * updateIdentifyStatus overloads take either an IdentifyListStatus or a UserInfoRelative and apply
 * the same flag-to-badge mapping. setOnClickListener is overridden to store the listener instead
 * of attaching it to this view. The stored listener fires only when the rule-description view is
 * tapped.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.bean.IdentifyListStatus;
import com.live.bean.UserInfoRelative;
import com.live.databinding.MineCreditBadgeViewBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CreditBadgeView extends FrameLayout {

    private MineCreditBadgeViewBinding mBinding;
    /**
     * Set through the overridden setOnClickListener. While it is null, rule-description taps do
     * nothing.
     */
    private OnClickListener mOnClickListener;

    public CreditBadgeView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public CreditBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public CreditBadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }


    private void init(AttributeSet attrs, int defStyle, Context context) {

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.mine_credit_badge_view, null, false);
        addView(mBinding.getRoot());
        // The click subscription is made once here, and it reads mOnClickListener at tap time, so
        // a listener set later still takes effect.
        initListener();
    }

    /**
     * A badge is shown only when its flag equals exactly 1. Any other value, such as 0 or 2, sets
     * it to GONE so it takes no space. The auth-user badge uses userIsIdentifyUserStatus() instead
     * of a flag. A null status leaves every badge as it was.
     */
    public void updateIdentifyStatus(IdentifyListStatus listStatus) {
        if (listStatus != null) {
            mBinding.badgeEducation.setVisibility(listStatus.getIs_identity_education() == 1 ? View.VISIBLE : View.GONE);
            mBinding.badgeIdCard.setVisibility(listStatus.getIs_identity_id_card() == 1 ? View.VISIBLE : View.GONE);
            mBinding.badgeMarried.setVisibility(listStatus.getIs_identity_baby() == 1 ? View.VISIBLE : View.GONE);
            mBinding.badgeWork.setVisibility(listStatus.getIs_identity_work() == 1 ? View.VISIBLE : View.GONE);
            mBinding.badgeSalary.setVisibility(listStatus.getIs_identity_payroll() == 1 ? View.VISIBLE : View.GONE);
            mBinding.badgeHouse.setVisibility(listStatus.getIs_identity_house() == 1 ? View.VISIBLE : View.GONE);
            mBinding.badgeCar.setVisibility(listStatus.getIs_identity_car() == 1 ? View.VISIBLE : View.GONE);
            mBinding.badgeAuthUser.setVisibility(listStatus.userIsIdentifyUserStatus() ? View.VISIBLE : View.GONE);
            mBinding.badgeAuthRealName.setVisibility(listStatus.getIs_identify() == 1 ? View.VISIBLE : View.GONE);

        }
    }

    /**
     * Same mapping as the IdentifyListStatus overload, field for field. A badge added to one
     * overload must also be added here to stay consistent.
     */
    public void updateIdentifyStatus(UserInfoRelative listStatus) {
        if (listStatus != null) {
            mBinding.badgeEducation.setVisibility(listStatus.getIs_identity_education() == 1 ? View.VISIBLE : View.GONE);
            mBinding.badgeIdCard.setVisibility(listStatus.getIs_identity_id_card() == 1 ? View.VISIBLE : View.GONE);
            mBinding.badgeMarried.setVisibility(listStatus.getIs_identity_baby() == 1 ? View.VISIBLE : View.GONE);
            mBinding.badgeWork.setVisibility(listStatus.getIs_identity_work() == 1 ? View.VISIBLE : View.GONE);
            mBinding.badgeSalary.setVisibility(listStatus.getIs_identity_payroll() == 1 ? View.VISIBLE : View.GONE);
            mBinding.badgeHouse.setVisibility(listStatus.getIs_identity_house() == 1 ? View.VISIBLE : View.GONE);
            mBinding.badgeCar.setVisibility(listStatus.getIs_identity_car() == 1 ? View.VISIBLE : View.GONE);
            mBinding.badgeAuthUser.setVisibility(listStatus.userIsIdentifyUserStatus() ? View.VISIBLE : View.GONE);
            mBinding.badgeAuthRealName.setVisibility(listStatus.getIs_identify() == 1 ? View.VISIBLE : View.GONE);

        }
    }

    /**
     * super is not called, so l is never attached to this view itself. Only taps on ruleDesc reach
     * it, and ruleDesc is passed as the clicked view.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        mOnClickListener = l;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden link frees its space in the layout.
     */
    public void showRuleDescView(boolean isViewShow) {
        mBinding.ruleDesc.setVisibility(isViewShow ? View.VISIBLE : View.GONE);
    }

    private void initListener() {
        // Taps are throttled to one per second before being forwarded to the stored listener.
        RxView.clicks(mBinding.ruleDesc)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mOnClickListener != null) {
                            mOnClickListener.onClick(mBinding.ruleDesc);
                        }
                    }
                });
    }

}
