package com.live.bean;

/**
 * 用户的简要信息, passed between screens as JSON under TAG. An empty one posted on EventBus tells
 * the listeners that a relative was added.
 */
public class UserInfoSimple {
    public static final String TAG = UserInfoSimple.class.getSimpleName();

    private String user_id;
    private String nickname;
    private String head;
    private String sex; // 0:未设置 1:男 2:女
    private int role; // the same codes as UserInfo.role: 2 亲友用户 3 关联的单身用户(亲友代管)

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead() {
        return head;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean userIsRelativeFriend() {
        return role == 2;
    }

    public boolean userIsRelationShipChild() {
        return role == 3;
    }
}
