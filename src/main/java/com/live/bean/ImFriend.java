package com.live.bean;

/**
 * IM 好友
 */
public class ImFriend {
    private String id;
    private String user_id;
    private String nick;
    private String head;
    private int role; // the same codes as UserInfo.role
    private int status; // 申请状态 0:正在验证 1:通过 2:拒绝
    private int friends_type; // 是否已是好友 1:是

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public int getRole() {
        return role;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Anyone who is not a friend yet may be sent a friend request.
     */
    public boolean allowAddingFriends() {
        return friends_type != 1;
    }
}
