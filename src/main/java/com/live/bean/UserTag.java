/*
 * Holds one user tag as an id and a display name, read-only.
 */
package com.live.bean;

/**
 * 用户标签
 */
public class UserTag {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
