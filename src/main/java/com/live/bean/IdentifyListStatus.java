/*
 * Holds a user's verification state: an overall identify_status, a role code, one int flag and one
 * image string per verification item, and a few extra fields. Most fields have a getter and a
 * setter. is_identify, is_identity_head, offline_identify, now_degree and next_degree have only
 * getters, and identify_status has neither, so it is read only through userIsIdentifyUserStatus.
 * The three boolean helpers test exact codes and return false for anything else.
 */
package com.live.bean;

public class IdentifyListStatus {
    private String user_id;
    /**
     * Only userIsIdentifyUserStatus reads this field, and nothing in the class assigns it. It
     * therefore stays 0 unless it is set from outside the class's own methods, which makes that
     * check return false.
     */
    private int identify_status;
    /**
     * Compared with 2 by userIsRelativeFriend and with 5 by userIsEnterpriseCustomers; a role of 0
     * or any other code makes both return false.
     */
    private int role;
    private String name;
    /**
     * Each is_identity_* flag sits beside a *_img string for the same item, and the two are set
     * independently through separate setters.
     */
    private int is_identity_education;
    private int is_identity_id_card;
    private int is_identity_baby;
    private int is_identity_work;
    private int is_identity_payroll;
    private int is_identity_house;
    private int is_identity_car;
    private String education_img; //学历认证
    private String identity_img; //身份认证
    private String baby_img;
    private String work_img;
    private String payroll_img; //工资单认证
    private String house_img;
    private String car_img;
    /**
     * is_identify and is_identity_head stay raw ints here; unlike in Introducer, no helper turns
     * them into booleans.
     */
    private int is_identify;
    private int is_identity_head;
    private int offline_identify;
    private String now_degree;
    private String next_degree;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_identity_education() {
        return is_identity_education;
    }

    public void setIs_identity_education(int is_identity_education) {
        this.is_identity_education = is_identity_education;
    }

    public int getIs_identity_id_card() {
        return is_identity_id_card;
    }

    public void setIs_identity_id_card(int is_identity_id_card) {
        this.is_identity_id_card = is_identity_id_card;
    }

    public int getIs_identity_baby() {
        return is_identity_baby;
    }

    public void setIs_identity_baby(int is_identity_baby) {
        this.is_identity_baby = is_identity_baby;
    }

    public int getIs_identity_work() {
        return is_identity_work;
    }

    public void setIs_identity_work(int is_identity_work) {
        this.is_identity_work = is_identity_work;
    }

    public int getIs_identity_payroll() {
        return is_identity_payroll;
    }

    public void setIs_identity_payroll(int is_identity_payroll) {
        this.is_identity_payroll = is_identity_payroll;
    }

    public int getIs_identity_house() {
        return is_identity_house;
    }

    public void setIs_identity_house(int is_identity_house) {
        this.is_identity_house = is_identity_house;
    }

    public int getIs_identity_car() {
        return is_identity_car;
    }

    public void setIs_identity_car(int is_identity_car) {
        this.is_identity_car = is_identity_car;
    }

    public String getEducation_img() {
        return education_img;
    }

    public void setEducation_img(String education_img) {
        this.education_img = education_img;
    }

    public String getIdentity_img() {
        return identity_img;
    }

    public void setIdentity_img(String identity_img) {
        this.identity_img = identity_img;
    }

    public String getBaby_img() {
        return baby_img;
    }

    public void setBaby_img(String baby_img) {
        this.baby_img = baby_img;
    }

    public String getWork_img() {
        return work_img;
    }

    public void setWork_img(String work_img) {
        this.work_img = work_img;
    }

    public String getPayroll_img() {
        return payroll_img;
    }

    public void setPayroll_img(String payroll_img) {
        this.payroll_img = payroll_img;
    }

    public String getHouse_img() {
        return house_img;
    }

    public void setHouse_img(String house_img) {
        this.house_img = house_img;
    }

    public String getCar_img() {
        return car_img;
    }

    public void setCar_img(String car_img) {
        this.car_img = car_img;
    }

    public int getIs_identify() {
        return is_identify;
    }

    public int getIs_identity_head() {
        return is_identity_head;
    }

    public int getOffline_identify() {
        return offline_identify;
    }

    public String getNow_degree() {
        return now_degree;
    }

    public String getNext_degree() {
        return next_degree;
    }

    // 是否为红娘, 2：红娘 5：企业用户
    public boolean userIsRelativeFriend() {
        // Exact match on 2; the note above also lists 5, but that code belongs to
        // userIsEnterpriseCustomers, so a role of 5 returns false here.
        return role == 2;
    }

    // 是否是企业用户
    public boolean userIsEnterpriseCustomers() {
        // Exact match on 5, so the two role checks can never both be true for the same object.
        return role == 5;
    }

    /**
     * @return 是否认证状态, 0：未认证 1：认证通过 2：审核中 3：认证不通过
     */
    public boolean userIsIdentifyUserStatus() {
        // Only status 1 counts, so pending (2) and rejected (3) read the same as unverified (0).
        return identify_status == 1;
    }
}
