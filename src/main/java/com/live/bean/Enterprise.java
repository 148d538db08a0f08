/*
 * One 婚恋机构 as it is shown in a list: id, name, logo, introduction and member count. It has getters
 * only.
 */
package com.live.bean;

/**
 * 企业(婚恋机构)
 */
public class Enterprise {
    private String id;
    private String name;
    private String head; // logo
    private String intro;
    private int member; // 会员数

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public String getIntro() {
        return intro;
    }

    public int getMember() {
        return member;
    }
}
