/*
 * One friend request received by the viewer. It has getters only, apart from status.
 */
package com.live.bean;

/**
 * 好友申请
 */
public class FriendApply {
    private String id;
    private String apply_user; // 申请人 user_id
    private String nick;
    private String head;
    private int status; // FriendApplyEnum 的 type: 0 待处理 1 已添加 2 已拒绝

    public String getId() {
        return id;
    }

    public String getApply_user() {
        return apply_user;
    }

    public String getNick() {
        return nick;
    }

    public String getHead() {
        return head;
    }

    public int getStatus() {
        return status;
    }

    /**
     * status is the only field with a setter, so a handled request can be marked 1 or 2 on the
     * object already held.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
