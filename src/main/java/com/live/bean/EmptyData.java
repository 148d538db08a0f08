/*
 * Pairs the image resource and the hint text of an empty page. Both are fixed by the constructor,
 * which is the only way to set them.
 */
package com.live.bean;

/**
 * 空数据页的图片和提示
 */
public class EmptyData {
    private int res; // 图片资源 id
    private String des; // 提示文字

    public EmptyData(int res, String des) {
        this.res = res;
        this.des = des;
    }

    public int getRes() {
        return res;
    }

    public String getDes() {
        return des;
    }
}
