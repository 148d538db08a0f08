/*
 * Holds one balance-detail row: the item name, the signed amount as an int and the creation time,
 * all read-only.
 */
package com.live.bean;

/**
 * 我的余额明细
 */
public class MineMoney {
    private String message; // 项目名
    private int money; // 变动数额, negative for spending
    private String create_time;

    public String getMessage() {
        return message;
    }

    public int getMoney() {
        return money;
    }

    public String getCreate_time() {
        return create_time;
    }
}
