/*
 * One hobby tag. Its id is what HabitsTagUser stores, as a string, to record a choice.
 */
package com.live.bean;

/**
 * 兴趣爱好标签
 */
public class HabitsTag {
    private int id;
    private String interest; // 兴趣名

    public int getId() {
        return id;
    }

    public String getInterest() {
        return interest;
    }
}
