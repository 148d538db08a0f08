/*
 * One entry of the 发现 activity list, which can only be read after it is filled in.
 */
package com.live.bean;

/**
 * 发现-活动列表项
 */
public class Activity {
    private String id;
    private String img; // 封面
    private String show_url; // 活动介绍页地址
    private int type; // 活动状态 0:已结束 1:进行中 2:未开始

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getShow_url() {
        return show_url;
    }

    public int getType() {
        return type;
    }

    /**
     * Only code 1 gives true; codes 0 and 2 both give false.
     */
    public boolean activityIsRunning() {
        return type == 1;
    }
}
