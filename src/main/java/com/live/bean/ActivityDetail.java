package com.live.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * 活动详情
 */
public class ActivityDetail {
    private String id;
    private String title;
    private String img; // 封面
    private float proportion; // 封面宽高比, width / height
    private String rule; // 活动详情, HTML
    private String money; // 活动费用(元), "0" or empty for a free activity
    private int type; // 活动状态 0:已结束 1:进行中 2:未开始, the same codes as Activity
    private int can_sign; // 是否开放报名 1:是 0:否
    /**
     * 报名必填项, comma-separated codes such as "1,2,5":
     * 1:姓名 2:手机 3:学历 4:职业 5:性别 6:身高 7:收入
     */
    private String must_fill;
    private int is_good; // 当前用户是否已点赞 1:是
    private int good_num;
    private int comment_num;
    private List<ActivityApplyInfo> sign_user; // 已报名的人

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getRule() {
        return rule;
    }

    public String getMoney() {
        return money;
    }

    public String getMust_fill() {
        return must_fill;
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

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public List<ActivityApplyInfo> getSign_user() {
        return sign_user;
    }

    public float getWHProportion() {
        return proportion;
    }

    public boolean activityIsGoodStatus() {
        return is_good == 1;
    }

    public boolean activityIsRunning() {
        return type == 1;
    }

    public boolean canSignUpActivity() {
        return can_sign == 1;
    }

    /**
     * A fee above zero needs paying. An empty money means free.
     */
    public boolean needCharge() {
        return !TextUtils.isEmpty(money) && Double.parseDouble(money) > 0;
    }
}
