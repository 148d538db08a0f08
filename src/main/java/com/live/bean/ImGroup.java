/*
 * Holds one IM group as the server sends it: id, name, image and a master flag. All four are read
 * through getters only.
 */
package com.live.bean;

/**
 * IM 群组
 */
public class ImGroup {
    private String group_id;
    private String group_name;
    private String group_img;
    private int master; // 当前用户是否群主 1:是

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_img() {
        return group_img;
    }

    public int getMaster() {
        return master;
    }
}
