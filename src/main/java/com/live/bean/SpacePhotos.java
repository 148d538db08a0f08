/*
 * Holds one personal-space photo's image URL, read-only.
 */
package com.live.bean;

/**
 * 个人空间的照片
 */
public class SpacePhotos {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}
