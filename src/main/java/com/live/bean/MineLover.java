/*
 * Holds a partner profile, or a profile that a relative manages, as the server returns it. Codes
 * are stored raw, and boolean helpers compare them with fixed values. relation nests more
 * MineLover objects of the same shape, so one type reads a relative's managed singles as well.
 * joinTogetherIntro builds a one-line summary from the age, height, education and salary strings.
 */
package com.live.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * 我的对象
 */
public class MineLover {
    private String user_id;
    private String nick;
    private String name;
    private String head;
    private String sign;
    private String sex; // 0:未设置 1:男 2:女
    private String age;
    private String height;
    private String education;
    private String salary;
    private int role; // the same codes as UserInfo.role
    private int is_vip;
    private int is_identify; // 真人认证 1:是
    private int identify_status; // 认证状态 0:未认证 1:认证通过 2:审核中 3:认证不通过
    private int is_have; // 牵手状态 0:申请中 1:申请牵手 2:上传证书 3:已牵手
    private List<MineLover> relation; // 亲友代管的单身用户

    public String getUser_id() {
        return user_id;
    }

    public String getNick() {
        return nick;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public String getSign() {
        return sign;
    }

    public int getRole() {
        return role;
    }

    public int getIs_have() {
        return is_have;
    }

    public List<MineLover> getRelation() {
        return relation;
    }

    /**
     * sex is a string code, so it is compared as text with "2". A null sex gives false here and in
     * userSexUnset.
     */
    public boolean userSexIsFemale() {
        return "2".equals(sex);
    }

    public boolean userSexUnset() {
        return "0".equals(sex);
    }

    public boolean userIsVip() {
        return is_vip == 1;
    }

    public boolean userIsIdentify() {
        return is_identify == 1;
    }

    /**
     * Only status 1 counts. Status 2 (under review) and status 3 (rejected) give false, the same
     * as 0.
     */
    public boolean userIsIdentifyUserStatus() {
        return identify_status == 1;
    }

    /**
     * Each role helper tests one exact code, so any other role makes both of them return false.
     */
    public boolean userIsRelativeFriend() {
        return role == 2;
    }

    public boolean userIsEnterpriseCustomers() {
        return role == 5;
    }

    /**
     * Joins age, height, education and salary like UserNearby.joinTogetherIntro, for example
     * "25岁/170cm/本科/8000". Empty parts are skipped.
     */
    public String joinTogetherIntro() {
        String intro = "";
        if (!TextUtils.isEmpty(age))
            intro += age + "岁/";
        if (!TextUtils.isEmpty(height))
            intro += height + "cm/";
        if (!TextUtils.isEmpty(education))
            intro += education + "/";
        if (!TextUtils.isEmpty(salary))
            intro += salary + "/";
        // Every appended part ends in "/", so cutting the last character drops the trailing slash.
        // For example, age "25" and salary "8000" build "25岁/8000/", which becomes "25岁/8000". If
        // all four are empty, the empty string is returned unchanged.
        if (!TextUtils.isEmpty(intro)) {
            return intro.substring(0, intro.length() - 1);
        }
        return intro;
    }
}
