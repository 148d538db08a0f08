/*
 * One carousel image and the page it opens; only the image address can be changed after the object
 * is built.
 */
package com.live.bean;

/**
 * 轮播图
 */
public class Banner {
    private String img_url;
    private String show_url; // 点击后打开的网页

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getShow_url() {
        return show_url;
    }
}
