/*
 * Holds one user's profile fields as strings and ints, with plain accessors and helpers that turn
 * the fields into display values. joinTogetherIntro builds a slash-separated summary from age,
 * height, education and salary, and getUserIntroHead chooses which avatar string to show. The
 * boolean helpers test exact codes in is_identify, is_vip and sex. is_vip has no setter or getter
 * and is read only by userIsVip.
 */
package com.live.bean;

import android.text.TextUtils;

public class Introducer {

    private String intro_head_size;
    private String age;
    private String salary;
    private String check_head;
    private String head;
    private String nick;
    private int is_identity_head;
    private String intro_comment;
    private String intro_id;
    private String id;
    private String sex;
    private String sign;
    private int is_identify;
    private String education;
    private String height;
    private int role;
    private int is_vip;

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

    public String getIntro_comment() {
        return intro_comment;
    }

    public void setIntro_comment(String intro_comment) {
        this.intro_comment = intro_comment;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public int getIs_identify() {
        return is_identify;
    }

    public void setIs_identify(int is_identify) {
        this.is_identify = is_identify;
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

    public int getIs_identity_head() {
        return is_identity_head;
    }

    public void setIs_identity_head(int is_identity_head) {
        this.is_identity_head = is_identity_head;
    }

    public String getCheck_head() {
        return check_head;
    }

    public void setCheck_head(String check_head) {
        this.check_head = check_head;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntro_id() {
        return intro_id;
    }

    public void setIntro_id(String intro_id) {
        this.intro_id = intro_id;
    }

    public String getIntro_head_size() {
        return intro_head_size;
    }

    public void setIntro_head_size(String intro_head_size) {
        this.intro_head_size = intro_head_size;
    }

    /**
     * Appends each non-empty part with its suffix in a fixed order, then trims the last character,
     * which is always a slash because every part ends in one. For example, age 25, height 170,
     * empty education and salary 8000 give "25岁/170cm/8000/" and then "25岁/170cm/8000". With all
     * four parts empty the result is "", never null.
     */
    public String joinTogetherIntro() {

        String data = "";
        // TextUtils.isEmpty treats null and "" alike, so a null field is skipped just like an
        // empty one.
        if (!TextUtils.isEmpty(age)) {
            data += age + "岁/";
        }
        if (!TextUtils.isEmpty(height)) {
            data += height + "cm/";
        }
        if (!TextUtils.isEmpty(education)) {
            data += education + "/";
        }
        if (!TextUtils.isEmpty(salary)) {
            data += salary + "/";
        }
        if (!TextUtils.isEmpty(data)) {
            // 去除掉最后的"/"符号
            data = data.substring(0, data.length() - 1);
        }
        return data;
    }

    /**
     * @return 认证状态
     */
    public boolean isIdentifyStatus() {
        return is_identify == 1;
    }

    public boolean userIsVip() {
        return is_vip == 1;
    }

    /**
     * @return 是否为女性
     */
    public boolean userSexIsFemale() {
        // Compares against "2" with the constant first, so a null sex returns false instead of
        // throwing, and "1" or " 2" also return false.
        return "2".equals(sex);
    }

    public boolean userSexUnset() {
        return "0".equals(sex);
    }

    public String getUserIntroHead() {
        // Uses check_head only when is_identity_head is 1 and check_head is non-empty. In every
        // other case, including is_identity_head values of 0 or 2, it returns head, which may
        // itself be null.
        if (is_identity_head == 1) {
            if (TextUtils.isEmpty(check_head)) {
                return head;
            }
            return check_head;
        }
        return head;
    }

    /**
     * @return 2：红娘,  5：企业客户(认证企业)
     */
    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
