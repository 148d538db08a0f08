/*
 * Groups one user's full profile as four parts: base info, the UserInfoMore detail fields,
 * identification status and interests. Each part is held by reference and returned as stored, and
 * any part left unset stays null, so callers must check each one before use.
 */
package com.live.bean;

public class VipUserAllInfo {
    private UserInfo base_info;
    private UserInfoMore detail_info;
    private IdentifyListStatus identify_info;
    private HabitsStringArrayResponse interest_info;

    public UserInfo getBase_info() {
        return base_info;
    }

    public void setBase_info(UserInfo base_info) {
        this.base_info = base_info;
    }

    public IdentifyListStatus getIdentify_info() {
        return identify_info;
    }

    public void setIdentify_info(IdentifyListStatus identify_info) {
        this.identify_info = identify_info;
    }

    public HabitsStringArrayResponse getInterest_info() {
        return interest_info;
    }

    public void setInterest_info(HabitsStringArrayResponse interest_info) {
        this.interest_info = interest_info;
    }

    public UserInfoMore getDetail_info() {
        return detail_info;
    }

    public void setDetail_info(UserInfoMore detail_info) {
        this.detail_info = detail_info;
    }
}
