package com.live.bean;

/**
 * 发布页的类型. It travels in the fragment arguments with putSerializable, and its type code goes
 * into the head cell as "ReleaseType".
 */
public enum ReleaseTypeEnum {
    DYNAMIC(1, "发布动态"),
    REPORT(2, "投诉"),
    TOPIC(3, "参与话题");

    private final int type;
    /**
     * The head's title. TOPIC's is replaced with the topic's name before its release screen
     * opens, and being an enum constant, it keeps that name until it is set again.
     */
    private String desc;

    ReleaseTypeEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
