/*
 * One dynamic post together with the profile of its author, the viewer's relation to it, and its
 * newest comments. Yes-or-no facts are int codes, where only 1 means yes, or string codes for sex.
 * The helper methods at the end turn these codes into answers. The setters cover the parts that
 * change after the viewer acts: the like and comment counts, the newest comments, the like flags,
 * following, and is_me.
 */
package com.live.bean;

import java.util.List;

/**
 * 动态. The counts are kept as strings, like DynamicLatestCommentsVo, so they are set from it
 * without parsing.
 */
public class Dynamic {
    /**
     * The id has a setter as well as a getter, so an object built on the client can carry the id
     * of an existing post.
     */
    private int id;
    private String user_id; // 发布者
    private String nick;
    private String head;
    private String sex; // 0:未设置 1:男 2:女
    private String age;
    private String height;
    private String education;
    private String salary;
    private String distance; // 与当前用户的距离
    private int role; // 发布者身份, the same codes as UserInfo.role
    private int is_vip;
    private int is_identify; // 真人认证 1:是
    private int identify_status; // 认证状态 0:未认证 1:认证通过 2:审核中 3:认证不通过
    private String content;
    private List<String> img; // 图片地址
    private String face_img; // 封面图
    private float proportion; // 封面宽高比, width / height; 0 when unknown
    /**
     * 发布时间, a unix timestamp (10 digits: seconds, 13: milliseconds)
     */
    private String create_time;
    /**
     * The counts are strings, so any arithmetic on them needs parsing first.
     */
    private String good_num;
    private String comment_num;
    private List<Comments> comments_content; // 最新评论
    private int flag; // 当前用户是否已点赞 1:是
    /**
     * flag and is_good both record the viewer's like. isUserCheckGood reads only flag, while
     * is_good is reached only through its own getter and setter.
     */
    private int is_good; // 当前用户是否已点赞 1:是, as sent with the latest comments
    private int attention; // 当前用户是否已关注发布者 1:是
    private int is_me; // 是否当前用户发布的 1:是

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNick() {
        return nick;
    }

    public String getHead() {
        return head;
    }

    public String getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public String getEducation() {
        return education;
    }

    public String getSalary() {
        return salary;
    }

    public String getDistance() {
        return distance;
    }

    public int getRole() {
        return role;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getIs_identify() {
        return is_identify;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImg() {
        return img;
    }

    public String getFace_img() {
        return face_img;
    }

    public float getProportion() {
        return proportion;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getGood_num() {
        return good_num;
    }

    public void setGood_num(String good_num) {
        this.good_num = good_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public List<Comments> getComments_content() {
        return comments_content;
    }

    public void setComments_content(List<Comments> comments_content) {
        this.comments_content = comments_content;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getIs_good() {
        return is_good;
    }

    public void setIs_good(int is_good) {
        this.is_good = is_good;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    /**
     * is_me has a setter but no getter; it is read only through userOwnStatus.
     */
    public void setIs_me(int is_me) {
        this.is_me = is_me;
    }

    /**
     * Reads flag and not is_good, so setting only is_good leaves this answer unchanged.
     */
    public boolean isUserCheckGood() {
        return flag == 1;
    }

    public boolean isUserAttention() {
        return attention == 1;
    }

    /**
     * Only the author may delete the dynamic.
     */
    public boolean userOwnStatus() {
        return is_me == 1;
    }

    /**
     * Compares strings, so a null or unknown sex gives false here and in userSexUnset.
     */
    public boolean userSexIsFemale() {
        return "2".equals(sex);
    }

    public boolean userSexUnset() {
        return "0".equals(sex);
    }

    /**
     * Only status 1 (passed) counts. A post whose author is still in review (2) gives false, and
     * so does is_identify.
     */
    public boolean userIsIdentifyUserStatus() {
        return identify_status == 1;
    }

    /**
     * These two methods test the raw role codes 2 and 5, with no other role checked.
     */
    public boolean userIsRelativeFriend() {
        return role == 2;
    }

    public boolean userIsEnterpriseCustomers() {
        return role == 5;
    }
}
