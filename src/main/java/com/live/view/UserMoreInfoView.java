/*
 * Shows a user's extended profile as labelled columns parsed from a UserInfoMore JSON cell
 * parameter. cellInited parses and applies the data; postBindView only applies the cell's padding.
 * Every column is written on each update, including null or empty values, and weight is the only
 * field given a unit.
 */
package com.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.UserInfoMore;
import com.live.databinding.UserInfoMoreViewBinding;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class UserMoreInfoView extends FrameLayout implements ITangramViewLifeCycle {

    private UserInfoMoreViewBinding mBinding;
    public static  final  String  TAG =  UserMoreInfoView.class.getSimpleName();
    private String mSecretStr;

    public UserMoreInfoView(@NonNull Context context) {
        super(context);
        init(null, 0, context);
    }

    public UserMoreInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public UserMoreInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }

    private void init(AttributeSet attrs,int defStyle,Context context) {
        // Inflated without a parent and attached by addView, so the binding root is laid out by
        // this FrameLayout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.user_info_more_view,null,false);
        addView(mBinding.getRoot());
        mSecretStr = getContext().getString(R.string.secret);

    }

    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(cell);

        // Data is applied here rather than in postBindView, so the columns reflect the cell passed
        // to cellInited.
        if (cell.hasParam(TAG)) {
            String userInfoMoreStr = cell.optStringParam(TAG);
            // Gson returns null for a null or empty string, which the check below skips; malformed
            // JSON throws out of cellInited.
            UserInfoMore userInfoMore = new Gson().fromJson(userInfoMoreStr, UserInfoMore.class);
            if (userInfoMore != null) {
                updateUserInfoMore(userInfoMore);
            }
        }
    }

    @Override
    public void postBindView(final BaseCell cell) {

        if (cell.style != null) {
            // setPadding takes left, top, right, bottom, so for example {10,20,30,40} gives left
            // 40, top 10, right 20, bottom 30.
            int[] padding = cell.style.padding;
            //top,right,bottom,left
            this.setPadding(padding[3], padding[0], padding[1], padding[2]);
        }

    }

    /**
     * 更新更多资料 字段
     * @param userInfoMore
     */
    private void updateUserInfoMore(UserInfoMore userInfoMore) {

        if (userInfoMore == null || userInfoMore == null) return;
        // Values go straight to the columns with no empty check, unlike the partner criteria view,
        // so a missing field overwrites the column with null or empty text.
        mBinding.household.setColumnValue(userInfoMore.getPlace());
        mBinding.houseLocation.setColumnValue(userInfoMore.getResid());
        mBinding.national.setColumnValue(userInfoMore.getNational_text());
        mBinding.chineseZodiac.setColumnValue(userInfoMore.getAttri_text());
        mBinding.star.setColumnValue(userInfoMore.getStar_text());
        mBinding.bloodType.setColumnValue(userInfoMore.getBlood_text());

        String weight = userInfoMore.getWeight();
        // Appends the unit only to non-empty text lacking it: "60" shows "60kg", "60kg" is
        // unchanged, and null or empty passes through as is.
        if (!TextUtils.isEmpty(weight) && !weight.contains("kg")){
            mBinding.weight.setColumnValue(weight + "kg");
        }else {
            mBinding.weight.setColumnValue(weight);
        }
        mBinding.faith.setColumnValue(userInfoMore.getFaith_text());
        mBinding.smoke.setColumnValue(userInfoMore.getSmoke_text());
        mBinding.drink.setColumnValue(userInfoMore.getDrink_text());
        mBinding.habits.setColumnValue(userInfoMore.getHabits_text());
        mBinding.school.setColumnValue(userInfoMore.getSchool_text());
        mBinding.distanceLove.setColumnValue(userInfoMore.getDistance_text());
        mBinding.specialty.setColumnValue(userInfoMore.getDirection_text());
        mBinding.company.setColumnValue(userInfoMore.getCompany_text());
        mBinding.position.setColumnValue(userInfoMore.getPosition_text());
        mBinding.industry.setColumnValue(userInfoMore.getIndustry_text());
        mBinding.familyRank.setColumnValue(userInfoMore.getLine_text());


        // The family and marriage-plan columns follow the same pass-through rule as the ones
        // above.
        mBinding.parentsSituation.setColumnValue(userInfoMore.getParents_situation_text());
        mBinding.parentsEconomic.setColumnValue(userInfoMore.getParents_economic_text());
        mBinding.marryPlans.setColumnValue(userInfoMore.getMarr_time_text());
        mBinding.liveTogether.setColumnValue(userInfoMore.getLive_together_text());
        mBinding.childPlans.setColumnValue(userInfoMore.getHave_child_text());


    }
    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
