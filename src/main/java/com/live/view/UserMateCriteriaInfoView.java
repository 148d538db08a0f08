/*
 * Shows a user's partner criteria as labelled columns parsed from a MateCriteria JSON cell
 * parameter. The data is applied in cellInited; postBindView only applies the cell's padding. Age
 * and height get a unit appended when it is missing. All other fields are written only when
 * non-empty, so blank ones keep whatever the column showed before.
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
import com.live.bean.MateCriteria;
import com.live.databinding.UserInfoMateCriteriaViewBinding;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class UserMateCriteriaInfoView extends FrameLayout implements ITangramViewLifeCycle {

    private UserInfoMateCriteriaViewBinding mBinding;
    public static  final  String  TAG =  UserMateCriteriaInfoView.class.getSimpleName();
    private String mSecretStr;

    public UserMateCriteriaInfoView(@NonNull Context context) {
        super(context);
        init(null, 0, context);
    }

    public UserMateCriteriaInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public UserMateCriteriaInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }

    private void init(AttributeSet attrs,int defStyle,Context context) {
        // Inflated without a parent and attached by addView, so the binding root is laid out by
        // this FrameLayout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.user_info_mate_criteria_view,null,false);
        addView(mBinding.getRoot());
        mSecretStr = getContext().getString(R.string.secret);
    }

    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(cell);
        // Data is applied here rather than in postBindView, so the columns reflect the cell passed
        // to cellInited.
        if (cell.hasParam(TAG)) {
            String mateCriteriaStr = cell.optStringParam(TAG);
            // Gson returns null for a null or empty string, which the check below skips; malformed
            // JSON throws out of cellInited.
            MateCriteria mateCriteria = new Gson().fromJson(mateCriteriaStr, MateCriteria.class);
            if (mateCriteria != null) {
                updateMateCriteriaData(mateCriteria);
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

    /***
     * 更新择偶数据
     * @param mateCriteria
     */
    private void updateMateCriteriaData(MateCriteria mateCriteria) {
        // The private method's one caller already checks for null, so this guard only matters for
        // future callers.
        if (mateCriteria == null) return;

        if (!TextUtils.isEmpty(mateCriteria.getAge_text())){
            String AgeText   = mateCriteria.getAge_text();
            // contains, not endsWith, so text holding the unit anywhere is left alone: "25-30"
            // becomes "25-30岁", while "30岁以上" stays as it is.
            if (!AgeText.contains("岁")){
                AgeText = AgeText + "岁";
            }
            mBinding.searchAge.setColumnValue(AgeText);
        }

        // height_text wins. Only when it is empty is the raw height used, for example an empty
        // height_text with height "170" shows "170cm".
        if (!TextUtils.isEmpty(mateCriteria.getHeight_text())){
            String HeightText   = mateCriteria.getHeight_text();
            if (!HeightText.contains("cm")){
                HeightText = HeightText + "cm";
            }
            mBinding.searchHeight.setColumnValue(HeightText);
        }else {
            //无身高单位情况
            String Height = mateCriteria.getHeight();
            if (!TextUtils.isEmpty(Height) ){
                if (!Height.contains("cm")){
                    Height = Height + "cm";
                }
            }
            // Unlike the other columns, this runs even when height is null or empty, so the height
            // column is written on every update.
            mBinding.searchHeight.setColumnValue(Height);
        }

        // From here on each column follows one rule: empty or null text skips the setter, and the
        // column keeps its prior value.
        if (!TextUtils.isEmpty(mateCriteria.getEducation_text())){

            mBinding.searchEducation.setColumnValue(mateCriteria.getEducation_text());
        }

        if (!TextUtils.isEmpty(mateCriteria.getSalary_text())){

            mBinding.searchSalary.setColumnValue(mateCriteria.getSalary_text());
        }

        if (!TextUtils.isEmpty(mateCriteria.getAddress())){

            mBinding.searchAddress.setColumnValue(mateCriteria.getAddress());
        }

        if (!TextUtils.isEmpty(mateCriteria.getMarr_text())){

            mBinding.searchMarry.setColumnValue(mateCriteria.getMarr_text());
        }

        if (!TextUtils.isEmpty(mateCriteria.getChild_text())){

            mBinding.searchChild.setColumnValue(mateCriteria.getChild_text());
        }

        if (!TextUtils.isEmpty(mateCriteria.getHouse_text())){

            mBinding.searchHouse.setColumnValue(mateCriteria.getHouse_text());
        }

        if (!TextUtils.isEmpty(mateCriteria.getCar_text())){

            mBinding.searchCar.setColumnValue(mateCriteria.getCar_text());
        }

        if (!TextUtils.isEmpty(mateCriteria.getNational_text())){

            mBinding.national.setColumnValue(mateCriteria.getNational_text());
        }

        if (!TextUtils.isEmpty(mateCriteria.getStar_text())){

            mBinding.star.setColumnValue(mateCriteria.getStar_text());
        }

        if (!TextUtils.isEmpty(mateCriteria.getBlood_text())){

            mBinding.bloodType.setColumnValue(mateCriteria.getBlood_text());
        }

    }
    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
