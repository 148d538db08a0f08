/*
 * Wraps the text of one invitation SMS template, read-only.
 */
package com.live.bean;

/**
 * 邀请好友的短信模板
 */
public class MessageTemplate {
    private String content;

    public String getContent() {
        return content;
    }
}
