/*
 * Holds one partner merchant's display data: title, image, offer text and applicable role. All
 * four are strings with getters only.
 */
package com.live.bean;

/**
 * 合作商家
 */
public class Merchant {
    private String title;
    private String img;
    private String intro; // 优惠信息
    private String role; // 适用角色

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getIntro() {
        return intro;
    }

    public String getRole() {
        return role;
    }
}
