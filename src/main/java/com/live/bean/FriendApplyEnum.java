/*
 * Maps the integer apply statuses 0, 1 and 2 to constants with display text, and looks a constant
 * up by that integer.
 */
package com.live.bean;

/**
 * 加好友申请
 *
 */
public enum FriendApplyEnum {
    REQUEST_ADD_FRIEND(0, "同意"), // 请求加好友
    ADDED(1, "已添加"),            // 已添加好友/同意好友
    DENIED(2, "已拒绝");           // 拒绝好友

    private final int type;
    private final String desc;

    FriendApplyEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Scans values() in declaration order; an unmatched status such as 5 or -1 falls back to
     * REQUEST_ADD_FRIEND instead of returning null.
     */
    public static FriendApplyEnum getApplyStatusByType(int status) {
        for (FriendApplyEnum fae : values()) {
            if (status == fae.getType()) {
                return fae;
            }
        }
        return REQUEST_ADD_FRIEND;
    }
}
