/*
 * Gathers profile and search values as strings, which the editing or filtering screens set one by
 * one before the form goes out. More than half of the fields have a setter but no getter, so
 * nothing in this class hands them back and they leave only as form fields. The fields that have
 * both accessors let a screen prefill its pickers from an existing object. Each setter simply
 * overwrites the old value, so a reused object keeps earlier values until each one is set again or
 * nulled.
 */
package com.live.bean;

/**
 * 资料填写和条件搜索的表单. It is sent as form fields named after these fields; a field left
 * null is not sent. Codes are kept as strings, e.g. sex "1" 男 "2" 女.
 */
public class SearchConditions {
    private String user_id;
    private String nick;
    private String head;
    /**
     * Codes are compared as text, so "1" and "01" are different values here. Nothing in this class
     * normalizes them.
     */
    private String sex;
    /**
     * age and born are independent fields. Neither is derived from the other, so a screen that
     * sets only one leaves the other unchanged.
     */
    private String age;
    private String born; // 出生日期
    private String height;
    private String education;
    private String salary;
    private String marr; // 婚姻状况
    /**
     * child and have_child are separate fields with separate setters, and only child can be read
     * back.
     */
    private String child; // 有无子女
    private String have_child;
    private String house;
    private String car;
    /**
     * address, place and resid are three separate location fields. None is filled from another
     * here.
     */
    private String address; // 所在地
    private String place; // 籍贯
    private String resid; // 居住地
    private String mobile;
    private String sign; // 个性签名
    private String xh_num; // 喜欢号
    private String relation; // 与亲友的关系
    private String national; // 民族
    private String star; // 星座
    private String blood; // 血型
    /**
     * school and direction take ids, not names. This object keeps no display name for them, so a
     * screen that shows the choice has to hold the name itself.
     */
    private String school; // 学校 id
    private String direction; // 专业 id
    private String distance;
    private String drink; // 饮酒习惯
    private String smoke; // 是否吸烟
    private String faith; // 信仰
    private String habits;
    private String lev; // 信用等级
    private String live_together;
    private String marr_time; // 期望结婚时间
    private String attri; // 属相
    private String searchContent; // 搜索关键字

    /**
     * user_id has no getter. It is set before sending and never read back here.
     */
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBorn() {
        return born;
    }

    public void setBorn(String born) {
        this.born = born;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getMarr() {
        return marr;
    }

    public void setMarr(String marr) {
        this.marr = marr;
    }

    public String getChild() {
        return child;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public void setHave_child(String have_child) {
        this.have_child = have_child;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setResid(String resid) {
        this.resid = resid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getXh_num() {
        return xh_num;
    }

    public void setXh_num(String xh_num) {
        this.xh_num = xh_num;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setNational(String national) {
        this.national = national;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setBlood(String blood) {
        this.blood = blood;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDrink(String drink) {
        this.drink = drink;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }

    public void setFaith(String faith) {
        this.faith = faith;
    }

    public void setHabits(String habits) {
        this.habits = habits;
    }

    public void setLev(String lev) {
        this.lev = lev;
    }

    public void setLive_together(String live_together) {
        this.live_together = live_together;
    }

    public void setMarr_time(String marr_time) {
        this.marr_time = marr_time;
    }

    public void setAttri(String attri) {
        this.attri = attri;
    }

    /**
     * The keyword sits in the same form as the profile fields. If it is left null, the search
     * carries no keyword.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}
