/*
 * A plain FrameLayout, not a Tangram cell, that shows a row of six badges: badgeSex, badgeVip,
 * badgeAuthUser, badgeAuthRealName, badgeLoveRelative and badgeCompany. Each updateIdentifyStatus
 * overload takes a different bean type and sets all six badges from it, so the row looks the same
 * whichever source object the caller holds. A null argument returns early and leaves the badges as
 * they were last set. The overloads differ only in whether a flag is read as a raw int or through
 * a helper method.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.live.R;
import com.live.bean.Dynamic;
import com.live.bean.MineLover;
import com.live.bean.UserInfo;
import com.live.bean.UserNearby;
import com.live.databinding.UserBadgeViewBinding;

public class UserBadgeView extends FrameLayout {

    private UserBadgeViewBinding mBinding;

    public UserBadgeView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public UserBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public UserBadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        // Inflate the content.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.user_badge_view, null, false);

        // The binding root is the only child, and every badge view is reached through mBinding.
        addView(mBinding.getRoot());
    }

    /**
     * UserInfo flags are partly read as raw ints. is_vip and is_identify count only when they are
     * exactly 1, and badgeLoveRelative shows only for role 2. Any other value hides the badge.
     */
    public void updateIdentifyStatus(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }

        // 性别状态
        if (userInfo.userSexUnset()) {
            // An unset sex hides the icon rather than defaulting to either drawable.
            mBinding.badgeSex.setVisibility(View.GONE);
        } else {
            mBinding.badgeSex.setVisibility(View.VISIBLE);
            // Any set value that is not female gets the male drawable.
            mBinding.badgeSex.setImageResource(userInfo.userSexIsfemale() ?
                    R.drawable.t_ic_sex_female_rect : R.drawable.t_ic_sex_male_rect);
        }

        mBinding.badgeVip.setVisibility(userInfo.getIs_vip() == 1 ? View.VISIBLE : View.GONE);
        mBinding.badgeAuthUser.setVisibility(userInfo.userIsIdentifyUserStatus() ? View.VISIBLE : View.GONE);
        mBinding.badgeAuthRealName.setVisibility(userInfo.getIs_identify() == 1 ? View.VISIBLE : View.GONE);
        mBinding.badgeLoveRelative.setVisibility(userInfo.getRole() == 2 ? View.VISIBLE : View.GONE);
        mBinding.badgeCompany.setVisibility(userInfo.userIsEnterpriseCustomers() ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the same six badges as the UserInfo overload. Here the VIP and relative badges come
     * from helper methods instead of is_vip and role, while real-name still uses the raw check
     * against 1.
     */
    public void updateIdentifyStatus(UserNearby userInfo) {
        if (userInfo == null) {
            return;
        }

        // 性别状态
        if (userInfo.userSexUnset()) {
            mBinding.badgeSex.setVisibility(View.GONE);
        } else {
            mBinding.badgeSex.setVisibility(View.VISIBLE);
            mBinding.badgeSex.setImageResource(userInfo.userSexIsfemale() ?
                    R.drawable.t_ic_sex_female_rect : R.drawable.t_ic_sex_male_rect);
        }

        mBinding.badgeVip.setVisibility(userInfo.userIsVip() ? View.VISIBLE : View.GONE);
        mBinding.badgeAuthUser.setVisibility(userInfo.userIsIdentifyUserStatus() ? View.VISIBLE : View.GONE);
        mBinding.badgeAuthRealName.setVisibility(userInfo.getIs_identify() == 1 ? View.VISIBLE : View.GONE);
        mBinding.badgeLoveRelative.setVisibility(userInfo.userIsRelativeFriend() ? View.VISIBLE : View.GONE);
        mBinding.badgeCompany.setVisibility(userInfo.userIsEnterpriseCustomers() ? View.VISIBLE : View.GONE);
    }


    /**
     * Dynamic mixes both styles: VIP and real-name use the raw checks against 1, while the
     * relative badge uses userIsRelativeFriend.
     */
    public void updateIdentifyStatus(Dynamic dynamic){
        if(dynamic == null){
            return;
        }
        // 性别状态
        if (dynamic.userSexUnset()) {
            mBinding.badgeSex.setVisibility(View.GONE);
        } else {
            mBinding.badgeSex.setVisibility(View.VISIBLE);
            mBinding.badgeSex.setImageResource(dynamic.userSexIsFemale() ?
                    R.drawable.t_ic_sex_female_rect : R.drawable.t_ic_sex_male_rect);
        }

        mBinding.badgeVip.setVisibility(dynamic.getIs_vip() == 1 ? View.VISIBLE : View.GONE);
        mBinding.badgeAuthUser.setVisibility(dynamic.userIsIdentifyUserStatus() ? View.VISIBLE : View.GONE);
        mBinding.badgeAuthRealName.setVisibility(dynamic.getIs_identify() == 1 ? View.VISIBLE : View.GONE);
        mBinding.badgeLoveRelative.setVisibility(dynamic.userIsRelativeFriend() ? View.VISIBLE : View.GONE);
        mBinding.badgeCompany.setVisibility(dynamic.userIsEnterpriseCustomers() ? View.VISIBLE : View.GONE);
    }

    /**
     * MineLover is the only overload where every badge, real-name included, is decided by a helper
     * method.
     */
    public void updateIdentifyStatus(MineLover lover){
        if(lover == null){
            return;
        }
        // 性别状态
        if (lover.userSexUnset()) {
            mBinding.badgeSex.setVisibility(View.GONE);
        } else {
            mBinding.badgeSex.setVisibility(View.VISIBLE);
            mBinding.badgeSex.setImageResource(lover.userSexIsFemale() ?
                    R.drawable.t_ic_sex_female_rect : R.drawable.t_ic_sex_male_rect);
        }

        mBinding.badgeVip.setVisibility(lover.userIsVip() ? View.VISIBLE : View.GONE);
        mBinding.badgeAuthUser.setVisibility(lover.userIsIdentifyUserStatus() ? View.VISIBLE : View.GONE);
        mBinding.badgeAuthRealName.setVisibility(lover.userIsIdentify() ? View.VISIBLE : View.GONE);
        mBinding.badgeLoveRelative.setVisibility(lover.userIsRelativeFriend() ? View.VISIBLE : View.GONE);
        mBinding.badgeCompany.setVisibility(lover.userIsEnterpriseCustomers() ? View.VISIBLE : View.GONE);
    }

    public void hideVipBadge() {
    }

    public void hideRealNameBadge() {
    }

    /**
     * This only changes visibility. A later updateIdentifyStatus call sets badgeLoveRelative again
     * from the data.
     */
    public void hideLoveRelativeBadge() {
        mBinding.badgeLoveRelative.setVisibility(View.GONE);
    }

    public void hideLoveRelativeLineBadge() {
    }
}
