/*
 * Same shape as Flag, with is_good in place of flag and good_num in place of goods_num. Unlike
 * DynamicLatestCommentsVo it has no boolean helper, so callers compare is_good themselves.
 */
package com.live.bean;

public class FlagActivity {
    private int is_good;
    private int good_num;
    private String head;
    private int attention_num;

    public int getIs_good() {
        return is_good;
    }

    public void setIs_good(int is_good) {
        this.is_good = is_good;
    }

    public int getGood_num() {
        return good_num;
    }

    public void setGood_num(int good_num) {
        this.good_num = good_num;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public int getAttention_num() {
        return attention_num;
    }

    public void setAttention_num(int attention_num) {
        this.attention_num = attention_num;
    }
}
