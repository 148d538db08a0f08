package com.live.bean;

/**
 *
 type   1   企业红娘
 type   2    公益红娘
 type   3    个人红娘
 */
public enum MatchmaketEnum {

    COMPANY(1, "company"), // 企业红娘

    COUNTRY(2, "country"), // 公益红娘

    PERSONAL(3, "personal"); // 个人红娘

    /**
     * Both fields are public and non-final, so any caller can overwrite a constant's values for
     * every user of that constant.
     */
    public int typeKey;

    public String type;


    private MatchmaketEnum(int key, String type) {
        this.typeKey = key;
        this.type = type;
    }


}
