/*
 * Holds one support-money record: the giver's nick and avatar, the amount as a string and the time
 * it was added.
 */
package com.live.bean;

/**
 * 助力金记录
 */
public class SupportMoneyRecord {
    private String nick;
    private String head;
    private String num; // 数额
    private String add_time;

    public String getNick() {
        return nick;
    }

    public String getHead() {
        return head;
    }

    public String getNum() {
        return num;
    }

    public String getAdd_time() {
        return add_time;
    }
}
