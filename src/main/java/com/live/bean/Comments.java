package com.live.bean;

/**
 * 评论
 */
public class Comments {
    private int id;
    private String nick;
    private String head;
    private String content;
    private String comment_time; // 评论时间, a unix timestamp in seconds
    private int is_me; // 是否当前用户的评论 1:是

    public int getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public String getHead() {
        return head;
    }

    public String getContent() {
        return content;
    }

    public String getComment_time() {
        return comment_time;
    }

    /**
     * Only the author's own comments may be deleted.
     */
    public boolean userOwnStatus() {
        return is_me == 1;
    }
}
