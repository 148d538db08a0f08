/*
 * Holds one mutual friend's avatar URL, read-only.
 */
package com.live.bean;

/**
 * 共同好友
 */
public class MutualFriend {
    private String head;

    public String getHead() {
        return head;
    }
}
