/*
 * Holds a matched couple as one flat record. The user's id, nick, head, sex and role come first,
 * then the same fields with an obj_ prefix for the partner. sex and obj_sex are string codes, read
 * only through the two female checks, which compare with "2". Any other value, null included,
 * gives false.
 */
package com.live.bean;

/**
 * 牵手成功的一对
 */
public class PairInfo {
    private String user_id;
    private String nick;
    private String head;
    private String sex; // 0:未设置 1:男 2:女
    private int role;
    private String obj_id; // 对象的 user_id
    private String obj_nick;
    private String obj_head;
    private String obj_sex;
    private int obj_role;

    public String getUser_id() {
        return user_id;
    }

    public String getNick() {
        return nick;
    }

    public String getHead() {
        return head;
    }

    public int getRole() {
        return role;
    }

    public String getObj_id() {
        return obj_id;
    }

    public String getObj_nick() {
        return obj_nick;
    }

    public String getObj_head() {
        return obj_head;
    }

    public int getObj_role() {
        return obj_role;
    }

    public boolean userSexIsfemale() {
        return "2".equals(sex);
    }

    public boolean userObjSexIsfemale() {
        return "2".equals(obj_sex);
    }
}
