/*
 * Holds only the comment count that is sent back after a comment is added or removed.
 */
package com.live.bean;

/**
 * 评论增删后的最新评论数
 */
public class CommentsNumResponse {
    private int comment_num;

    public int getComment_num() {
        return comment_num;
    }
}
