/*
 * Holds one hand-holding application record: the other party's avatar and nickname, the result
 * text and the result time. All four are read-only strings.
 */
package com.live.bean;

/**
 * 牵手申请记录
 */
public class MineLoverRecord {
    private String obj_head;
    private String obj_nick;
    private String status; // 处理结果, display text
    private String result_time;

    public String getObj_head() {
        return obj_head;
    }

    public String getObj_nick() {
        return obj_nick;
    }

    public String getStatus() {
        return status;
    }

    public String getResult_time() {
        return result_time;
    }
}
