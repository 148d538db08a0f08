/*
 * Holds one row of the matchmaker ranking. Nick, head and success count are read-only, and index
 * is the only field the client can write, through setIndex.
 */
package com.live.bean;

/**
 * 红娘排行
 */
public class Matchmaker {
    private String nick;
    private String head;
    private int success; // 成功牵线数
    private int index; // 排名, set from the list position

    public String getNick() {
        return nick;
    }

    public String getHead() {
        return head;
    }

    public int getSuccess() {
        return success;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
