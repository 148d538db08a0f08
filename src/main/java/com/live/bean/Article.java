/*
 * One news article, with its category name, share link, counts and flags. The counts and the like
 * flag have setters, so they can be changed in place on the object that is already held.
 */
package com.live.bean;

/**
 * 资讯文章
 */
public class Article {
    private int id;
    private String title;
    private String content; // 摘要或正文
    private String img; // 封面
    private String name; // 所属分类名
    private String share_url;
    private int good_num;
    private int comment_num;
    /**
     * The raw code is readable through getIs_good, and ArticleIsGooded turns it into a true or
     * false answer.
     */
    private int is_good; // 当前用户是否已点赞 1:是
    private int is_up; // 置顶 1:是
    private int is_great; // 精华 1:是

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getGood_num() {
        return good_num;
    }

    public void setGood_num(int good_num) {
        this.good_num = good_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getIs_good() {
        return is_good;
    }

    public void setIs_good(int is_good) {
        this.is_good = is_good;
    }

    /**
     * Each of these three checks looks for exactly 1, so a missing value (the int default 0), or
     * any other value, gives false.
     */
    public boolean ArticleIsGooded() {
        return is_good == 1;
    }

    public boolean ArticleIsUp() {
        return is_up == 1;
    }

    public boolean ArticleIsGreat() {
        return is_great == 1;
    }
}
