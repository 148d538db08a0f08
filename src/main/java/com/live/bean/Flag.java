/*
 * Plain holder for the ints flag, goods_num and attention_num and the string head, each with a
 * matching getter and setter and no logic between them; unset ints read 0 and head reads null.
 */
package com.live.bean;

public class Flag {

    private int flag;
    private int goods_num;
    private String head;
    private int attention_num;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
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
