/*
 * Holds a list of Comments together with comment and like counts and a like flag tied to
 * dynamic_id, each behind a plain getter and setter. The counts are strings, while is_good is an
 * int that isGood turns into a boolean.
 */
package com.live.bean;

import java.util.List;

public class DynamicLatestCommentsVo {
    private List<Comments> comments_content;
    private String comment_num;
    private String good_num;
    private int is_good;
    private int dynamic_id;

    public List<Comments> getComments_content() {
        return comments_content;
    }

    public void setComments_content(List<Comments> comments_content) {
        this.comments_content = comments_content;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getGood_num() {
        return good_num;
    }

    public void setGood_num(String good_num) {
        this.good_num = good_num;
    }

    /**
     * True only when is_good is exactly 1; 0, 2 or any other value reads as false.
     */
    public boolean isGood() {
        return is_good == 1;
    }

    public int getDynamic_id() {
        return dynamic_id;
    }

    public void setDynamic_id(int dynamic_id) {
        this.dynamic_id = dynamic_id;
    }

    public int getIs_good() {
        return is_good;
    }

    public void setIs_good(int is_good) {
        this.is_good = is_good;
    }
}
