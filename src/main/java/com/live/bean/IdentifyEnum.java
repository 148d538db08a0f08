/*
 * Lists the verification items with codes from 7 down to 1 in declaration order, plus OTHER at -1.
 * There is no lookup by code, so callers compare getType themselves.
 */
package com.live.bean;

/**
 * 认证项
 *
 */
public enum IdentifyEnum {
    ID_CARD(7, "身份认证"),
    PAY_ROLL(6, "工资单认证"),
    HOUSE(5, "房产认证"),
    CAR(4, "购车证明"),
    BABY(3, "婚育认证"),
    EDUCATION(2, "学历认证"),
    WORK(1, "工作认证"),
    OTHER(-1, "其他");

    private int type;
    private String desc;

    IdentifyEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
