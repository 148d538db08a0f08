/*
 * Builds in-memory option lists for search conditions and hands them out through getters. The
 * constructor runs initConditionsData, which fills the age, height, weight and sex lists on the
 * calling thread. It then starts a background thread that parses an embedded JSON array into the
 * national list. The getters return the lists themselves, so every caller shares the same
 * instances. Lists that initConditionsData does not touch are returned as the empty lists created
 * with the fields.
 */
package com.live.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.live.bean.National;
import com.live.bean.SearchRange;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ConditionUtils {
    /**
     * Integer lists hold raw values, while SearchRange lists pair a numeric code with a display
     * label, as the sex entries show.
     */
    private List<Integer> mAgeRange = new ArrayList<>();
    private List<Integer> mHeightRange = new ArrayList<>();
    private List<Integer> mWeightRange = new ArrayList<>();
    private List<SearchRange> mSexRange = new ArrayList<>();
    private List<SearchRange> mSalaryRange = new ArrayList<>();
    private List<SearchRange> mEducationRange = new ArrayList<>();
    private List<SearchRange> mHouseRange = new ArrayList<>();
    private List<SearchRange> mCarRange = new ArrayList<>();
    private List<SearchRange> mStarRange = new ArrayList<>();
    private List<SearchRange> mCreditRange = new ArrayList<>();
    private List<SearchRange> mMarrRange = new ArrayList<>();
    private List<SearchRange> mChildRange = new ArrayList<>();
    /**
     * Volatile because the parse thread swaps in a new list, and the write must become visible to
     * other threads calling getNationalRange.
     */
    private volatile List<National> mNationalRange = new ArrayList<>();
    private List<SearchRange> mBloodRange = new ArrayList<>();
    private List<SearchRange> mChineseZodiacRange = new ArrayList<>();
    private List<SearchRange> mFaithRange = new ArrayList<>();
    private List<SearchRange> mSmokeRange = new ArrayList<>();
    private List<SearchRange> mDrinkRange = new ArrayList<>();
    private List<SearchRange> mHabitsRange = new ArrayList<>();
    private List<SearchRange> mDistanceRange = new ArrayList<>();
    private List<SearchRange> mPositionRange = new ArrayList<>();
    private List<SearchRange> mCompanyRange = new ArrayList<>();
    private List<SearchRange> mRankInHomeRange = new ArrayList<>();
    private List<SearchRange> mParentsSituationRange = new ArrayList<>();
    private List<SearchRange> mParentsEconomicRange = new ArrayList<>();
    private List<SearchRange> mMarrTimeRange = new ArrayList<>();
    private List<SearchRange> mLiveTogetherRange = new ArrayList<>();
    private List<SearchRange> mHaveChildRange = new ArrayList<>();
    private List<SearchRange> mRelationShip = new ArrayList<>();
    /**
     * JSON array of 56 objects, each with a string "id" from "1" to "56" and a "nation" name,
     * parsed into National objects by the background thread.
     */
    private String mNationalArrayStr = "[{\"id\":\"1\",\"nation\":\"汉族\"},{\"id\":\"2\",\"nation\":\"壮族\"},{\"id\":\"3\",\"nation\":\"回族\"},{\"id\":\"4\",\"nation\":\"满族\"},{\"id\":\"5\",\"nation\":\"维吾尔族\"},{\"id\":\"6\",\"nation\":\"苗族\"},{\"id\":\"7\",\"nation\":\"彝族\"},{\"id\":\"8\",\"nation\":\"土家族\"},{\"id\":\"9\",\"nation\":\"藏族\"},{\"id\":\"10\",\"nation\":\"蒙古族\"},{\"id\":\"11\",\"nation\":\"侗族\"},{\"id\":\"12\",\"nation\":\"布依族\"},{\"id\":\"13\",\"nation\":\"瑶族\"},{\"id\":\"14\",\"nation\":\"白族\"},{\"id\":\"15\",\"nation\":\"朝鲜族\"},{\"id\":\"16\",\"nation\":\"哈尼族\"},{\"id\":\"17\",\"nation\":\"黎族\"},{\"id\":\"18\",\"nation\":\"哈萨克族\"},{\"id\":\"19\",\"nation\":\"傣族\"},{\"id\":\"20\",\"nation\":\"畲族\"},{\"id\":\"21\",\"nation\":\"傈僳族\"},{\"id\":\"22\",\"nation\":\"东乡族\"},{\"id\":\"23\",\"nation\":\"仫佬族\"},{\"id\":\"24\",\"nation\":\"拉祜族\"},{\"id\":\"25\",\"nation\":\"佤族\"},{\"id\":\"26\",\"nation\":\"水族\"},{\"id\":\"27\",\"nation\":\"纳西族\"},{\"id\":\"28\",\"nation\":\"羌族\"},{\"id\":\"29\",\"nation\":\"土族\"},{\"id\":\"30\",\"nation\":\"仡佬族\"},{\"id\":\"31\",\"nation\":\"锡伯族\"},{\"id\":\"32\",\"nation\":\"柯尔克孜族\"},{\"id\":\"33\",\"nation\":\"景颇族\"},{\"id\":\"34\",\"nation\":\"达斡尔族\"},{\"id\":\"35\",\"nation\":\"撒拉族\"},{\"id\":\"36\",\"nation\":\"布朗族\"},{\"id\":\"37\",\"nation\":\"毛南族\"},{\"id\":\"38\",\"nation\":\"塔吉克族\"},{\"id\":\"39\",\"nation\":\"普米族\"},{\"id\":\"40\",\"nation\":\"阿昌族\"},{\"id\":\"41\",\"nation\":\"怒族\"},{\"id\":\"42\",\"nation\":\"鄂温克族\"},{\"id\":\"43\",\"nation\":\"京族\"},{\"id\":\"44\",\"nation\":\"基诺族\"},{\"id\":\"45\",\"nation\":\"德昂族\"},{\"id\":\"46\",\"nation\":\"保安族\"},{\"id\":\"47\",\"nation\":\"俄罗斯族\"},{\"id\":\"48\",\"nation\":\"裕固族\"},{\"id\":\"49\",\"nation\":\"乌孜别克族\"},{\"id\":\"50\",\"nation\":\"门巴族\"},{\"id\":\"51\",\"nation\":\"鄂伦春族\"},{\"id\":\"52\",\"nation\":\"独龙族\"},{\"id\":\"53\",\"nation\":\"赫哲族\"},{\"id\":\"54\",\"nation\":\"高山族\"},{\"id\":\"55\",\"nation\":\"珞巴族\"},{\"id\":\"56\",\"nation\":\"塔塔尔族\"}]";


    /**
     * When the constructor returns, every list except the national one is ready; the national list
     * may still be the empty default until parsing finishes.
     */
    public ConditionUtils() {
        initConditionsData();
    }

    private void initConditionsData() {

//年龄范围
        mAgeRange.clear();
        // The upper bound is exclusive, so this adds 17 through 99: 83 entries, with index 0
        // holding 17.
        for (int i = 17; i < 100; i++) {
            mAgeRange.add(i);
        }

        //身高范围
        mHeightRange.clear();
        // Adds 70 through 229 inclusive, 160 entries.
        for (int i = 70; i < 230; i++) {
            mHeightRange.add(i);
        }

        //体重范围
        for (int i = 30; i < 120; i++) {
            // Adds 30 through 119 inclusive, 90 entries.
            mWeightRange.add(i);
        }
        //性别
        mSexRange.clear();
        // Codes 1 and 2 pair with their display labels, and the list keeps that order.
        mSexRange.add(new SearchRange(1, "男"));
        mSexRange.add(new SearchRange(2, "女"));



        //薪水范围
        mSalaryRange.clear();

        //从本地加载民族

        new Thread() {
            @Override
            public void run() {
                // This is a plain Thread with no Runnable target, so this call does nothing and
                // the parsing below is the real work.
                super.run();
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic List<National> type at
                // runtime, so Gson builds National objects and not generic maps.
                Type type = new TypeToken<List<National>>() {
                }.getType();
                List<National> list = gson.fromJson(mNationalArrayStr, type);
                // Only a non-null parse result replaces the field; otherwise the empty default
                // list stays in place.
                if (list != null) {
                    // Replaces the reference instead of filling the old list, so a caller that
                    // fetched the list earlier keeps the empty instance.
                    mNationalRange = list;
                }
            }
        }.start();






    }


    /**
     * Returns the internal list, not a copy, so a change made by one caller is seen by all others.
     */
    public List<SearchRange> getSexRange() {
        return mSexRange;
    }

    public List<Integer> getAgeRange() {
        return mAgeRange;
    }

    public List<Integer> getHeightRange() {
        return mHeightRange;
    }

    public List<Integer> getWeightRange() {
        return mWeightRange;
    }

    public List<SearchRange> getSalaryRange() {
        return mSalaryRange;
    }

    public List<SearchRange> getEducationRange() {
        return mEducationRange;
    }

    public List<SearchRange> getHouseRange() {
        return mHouseRange;
    }

    public List<SearchRange> getCarRange() {
        return mCarRange;
    }

    public List<SearchRange> getStarRange() {
        return mStarRange;
    }

    public List<SearchRange> getCreditRange() {
        return mCreditRange;
    }

    public List<SearchRange> getMarrRange() {
        return mMarrRange;
    }

    public List<SearchRange> getChildRange() {
        return mChildRange;
    }

    /**
     * Reads the volatile field, so the result is the empty default or the parsed list, depending
     * on whether the parse thread has finished.
     */
    public List<National> getNationalRange() {
        return mNationalRange;
    }

    public List<SearchRange> getBloodRange() {
        return mBloodRange;
    }

    public List<SearchRange> getChineseZodiacRange() {
        return mChineseZodiacRange;
    }



    public List<SearchRange> getFaithRange() {
        return mFaithRange;
    }

    public List<SearchRange> getSmokeRange() {
        return mSmokeRange;
    }

    public List<SearchRange> getDrinkRange() {
        return mDrinkRange;
    }

    public List<SearchRange> getHabitsRange() {
        return mHabitsRange;
    }

    public List<SearchRange> getDistanceRange() {
        return mDistanceRange;
    }

    public List<SearchRange> getPositionRange() {
        return mPositionRange;
    }

    public List<SearchRange> getCompanyRange() {
        return mCompanyRange;
    }

    public List<SearchRange> getRankInHomeRange() {
        return mRankInHomeRange;
    }

    public List<SearchRange> getParentsSituationRange() {
        return mParentsSituationRange;
    }

    public List<SearchRange> getParentsEconomicRange() {
        return mParentsEconomicRange;
    }

    public List<SearchRange> getMarrTimeRange() {
        return mMarrTimeRange;
    }

    public List<SearchRange> getLiveTogetherRange() {
        return mLiveTogetherRange;
    }

    public List<SearchRange> getHaveChildRange() {
        return mHaveChildRange;
    }

    /**
     * Returns the list as created at field initialization, because initConditionsData adds nothing
     * to it.
     */
    public List<SearchRange> getRelationShip() {
        return mRelationShip;
    }
}
