/*
 * Pairs three constants with string keys and looks a constant up by its key.
 */
package com.live.bean;

public enum MineLoveEnum {
    WHO_LOVE_ME("who_love_me"),
    ME_LOVE_WHO("me_love_who"),
    LOVE_EACH_OTHER("love_each_other");

    private String desc;

    MineLoveEnum(String desc) {
        this.desc = desc;
    }

    /**
     * Calls mle.desc.equals(desc), so a null or unknown key returns WHO_LOVE_ME instead of
     * throwing; the match is case-sensitive, so "Who_Love_Me" also falls back.
     */
    public static MineLoveEnum getEnumByDesc(String desc) {
        for (MineLoveEnum mle : values()) {
            if (mle.desc.equals(desc)) {
                return mle;
            }
        }
        return WHO_LOVE_ME;
    }

    public String getDesc() {
        return desc;
    }
}
