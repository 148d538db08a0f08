/*
 * Pairs reply actions with type codes 1 to 4 and a display text; unlike FriendApplyEnum it has no
 * lookup from a code back to a constant.
 */
package com.live.bean;

/**
 * 同意好友/拒绝好友
 *
 */
public enum FriendReplyEnum {
    AGREED(1, "同意加好友"),
    DENIED(2, "拒绝添加好友"),
    DELETE(3, "删除好友"),
    BLOCK(4, "拉黑好友");

    private final int type;
    private final String desc;

    FriendReplyEnum(int type, String desc) {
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
