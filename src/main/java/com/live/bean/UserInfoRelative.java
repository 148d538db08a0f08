/*
 * Carries the managed single's profile for display. Each coded field such as marr, child, house
 * and car comes with its ready text, so a view can show the text and still test the code. Hobby
 * categories arrive as plain string lists and tags as UserTag objects. The seven is_identity_*
 * ints are handed out raw through getters. sex, role and identify_status are read only through
 * boolean helpers.
 */
package com.live.bean;

import java.util.List;

/**
 * 亲友代管的单身用户的资料. Field names follow UserInfo, so UserDetailTagGroupView can read
 * this JSON as a UserInfo too. Each *_text field is the display text of the code beside it.
 */
public class UserInfoRelative {
    private String name;
    private String sex; // 0:未设置 1:男 2:女
    private int role; // the same codes as UserInfo.role
    private String xh_num; // 喜欢号
    private String address;
    private String relation; // 与亲友的关系
    private String marr;
    private String marr_text;
    private String child;
    private String child_text;
    private String house;
    private String house_text;
    private String car;
    private String car_text;
    private Introducer intro; // 推荐人
    private List<UserTag> tag;
    /**
     * Each hobby list holds display strings directly, unlike tag, which holds UserTag id and name
     * pairs.
     */
    private List<String> life;
    private List<String> sports;
    private List<String> leisure;
    private List<String> diet;
    private List<String> music;
    private List<String> pet;
    private int is_identify; // 真人认证 1:是
    private int identify_status; // 认证状态 0:未认证 1:认证通过 2:审核中 3:认证不通过
    /**
     * Each is_identity_* flag is returned as the raw int with no helper, so callers decide which
     * value counts as verified.
     */
    private int is_identity_id_card;
    private int is_identity_payroll;
    private int is_identity_house;
    private int is_identity_car;
    private int is_identity_baby;
    private int is_identity_education;
    private int is_identity_work;

    public String getName() {
        return name;
    }

    public String getXhNum() {
        return xh_num;
    }

    public String getAddress() {
        return address;
    }

    public String getRelation() {
        return relation;
    }

    public String getMarr() {
        return marr;
    }

    public String getMarr_text() {
        return marr_text;
    }

    public String getChild() {
        return child;
    }

    public String getChild_text() {
        return child_text;
    }

    public String getHouse() {
        return house;
    }

    public String getHouse_text() {
        return house_text;
    }

    public String getCar() {
        return car;
    }

    public String getCar_text() {
        return car_text;
    }

    public Introducer getIntro() {
        return intro;
    }

    public List<UserTag> getTag() {
        return tag;
    }

    public List<String> getLife() {
        return life;
    }

    public List<String> getSports() {
        return sports;
    }

    public List<String> getLeisure() {
        return leisure;
    }

    public List<String> getDiet() {
        return diet;
    }

    public List<String> getMusic() {
        return music;
    }

    public List<String> getPet() {
        return pet;
    }

    /**
     * is_identify and identify_status are separate fields, and nothing here ties one to the other.
     */
    public int getIs_identify() {
        return is_identify;
    }

    public int getIs_identity_id_card() {
        return is_identity_id_card;
    }

    public int getIs_identity_payroll() {
        return is_identity_payroll;
    }

    public int getIs_identity_house() {
        return is_identity_house;
    }

    public int getIs_identity_car() {
        return is_identity_car;
    }

    public int getIs_identity_baby() {
        return is_identity_baby;
    }

    public int getIs_identity_education() {
        return is_identity_education;
    }

    public int getIs_identity_work() {
        return is_identity_work;
    }

    /**
     * Role 3 is the only code tested. Every other role, 2 included, gives false.
     */
    public boolean userIsRelationShipChild() {
        return role == 3;
    }

    /**
     * Only status 1 counts. Under review (2) and rejected (3) both give false, the same as
     * unverified.
     */
    public boolean userIsIdentifyUserStatus() {
        return identify_status == 1;
    }

    /**
     * sex is a string, so it is compared as text with "2". Null or "1" gives false.
     */
    public boolean userSexIsFemale() {
        return "2".equals(sex);
    }
}
