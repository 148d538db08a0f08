package com.live.bean;

/**
 * 活动报名信息. It is sent as form fields named after these fields (HttpMethods turns the
 * bean into a map), and the sign_user list of ActivityDetail comes back in the same shape.
 */
public class ActivityApplyInfo {
    private String id; // 活动 id
    private String user_id;
    private String name;
    private String mobile;
    private String sex;
    private String height;
    private String education;
    private String salary;
    private String position; // 职业 id

    public void setId(String id) {
        this.id = id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
