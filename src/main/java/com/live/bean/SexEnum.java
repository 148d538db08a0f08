package com.live.bean;

/**
 * 性别筛选. The codes match the sex codes of the user beans (1 男, 2 女); 0 means no filter.
 * The pop-up menus list values() in declaration order and map rows 0, 1, 2 to ALL, MALE, FEMALE,
 * so keep this order.
 */
public enum SexEnum {
    ALL(0, "全部"),
    MALE(1, "男"),
    FEMALE(2, "女");

    private final int sex;
    private final String name;

    SexEnum(int sex, String name) {
        this.sex = sex;
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public String getName() {
        return name;
    }

    /**
     * An unknown code falls back to ALL. This lookup never returns null.
     */
    public static SexEnum getSexEnum(int sex) {
        for (SexEnum se : values()) {
            if (sex == se.sex) {
                return se;
            }
        }
        return ALL;
    }
}
