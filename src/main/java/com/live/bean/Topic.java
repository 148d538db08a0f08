/*
 * Holds one topic: id, name, cover image, participant count, and a list of Flag objects whose head
 * fields carry participant avatars. participation is its own number, not the size of that list.
 */
package com.live.bean;

import java.util.List;

/**
 * 话题
 */
public class Topic {
    private String id;
    private String topic; // 话题名
    private String img;
    private int participation; // 参与人数
    private List<Flag> head; // 参与者头像, each in Flag.head

    public String getId() {
        return id;
    }

    public String getTopic() {
        return topic;
    }

    public String getImg() {
        return img;
    }

    public int getParticipation() {
        return participation;
    }

    public List<Flag> getHead() {
        return head;
    }
}
