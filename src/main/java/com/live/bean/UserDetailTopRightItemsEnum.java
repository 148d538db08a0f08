/*
 * Top-right menu items on a user detail page, each with a numeric index and a description string
 * that also serves as the key for reverse lookup.
 */
package com.live.bean;

public enum UserDetailTopRightItemsEnum {
    ADD_FRIEND(1, "添加好友"),
    BLACK_LIST(2, "黑名单"),
    COMPLAIN(3, "投诉"),
    SHARE(4, "分享");

    private int index;
    private String desc;

    UserDetailTopRightItemsEnum(int index, String desc) {
        this.desc = desc;
        this.index = index;
    }

    /**
     * Matches desc exactly against each constant in declaration order; unmatched input yields
     * COMPLAIN. setDesc changes the text this lookup compares against for the whole process.
     */
    public static UserDetailTopRightItemsEnum getEnumByDesc(String desc) {
        for (UserDetailTopRightItemsEnum e : values()) {
            if (e.desc.equals(desc)) {
                return e;
            }
        }
        return COMPLAIN;
    }

    public String getDesc() {
        return desc;
    }

    public int getIndex() {
        return index;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
