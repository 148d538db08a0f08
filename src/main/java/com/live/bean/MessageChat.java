/*
 * Holds one message-list row, an avatar URL and a nickname. Only the URL has a setter.
 */
package com.live.bean;

/**
 * 消息列表项
 */
public class MessageChat {
    private String imgUrl;
    private String nickname;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getNickname() {
        return nickname;
    }
}
