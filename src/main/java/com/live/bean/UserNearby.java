/*
 * Holds one entry of a nearby-user listing: profile strings, VIP and identification flags, and a
 * role code. A few boolean helpers turn the numeric and string codes into yes-or-no answers, and
 * joinTogetherIntro builds a short slash-separated summary line from age, height, education and
 * salary. All helpers only read fields, so their answers depend on the setters having been called
 * first.
 */
package com.live.bean;

import android.text.TextUtils;

public class UserNearby  {
    private String user_id;
    private String age;
    private String sex;
    private String sign;
    private String height;
    /**
     * Coordinates are kept as strings and are never parsed here; distance is stored separately,
     * not computed from them.
     */
    private String loginitude;
    private String latitude;
    private String compatibility;
    private String education;
    private String salary;
    private String head;
    private String do_identify_time;
    private String format_time;
    private String time_info;
    private String last_login_time;
    private String distance;
    private String name;
    private String nick;//艺名
    /**
     * is_vip defaults to 0, so a user counts as non-VIP until a value of 1 is set.
     */
    private int is_vip;
    private int role; //用户身份 0（根据sex判断）:未登录或者未完善头像信息 1：（用户）单身用户 2：（用户）亲友用户 3：（用户）异地用户 4：（用户）店铺用户 5：（员工）企业客服

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
    /**
     * is_identify
     * 1 真人
     * 0 没真人
     */
    private int is_identify;
    /**
     *	用户是否真人认证的状态
     *	0没认证
     *	1已认证
     */
    private int identify_status;

    /**
     * Defaults to 0f until set; nothing in this class derives it from other fields.
     */
    private float coverRatio;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getLoginitude() {
        return loginitude;
    }

    public void setLoginitude(String loginitude) {
        this.loginitude = loginitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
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

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public float getCoverRatio() {
        return coverRatio;
    }

    public void setCoverRatio(float coverRatio) {
        this.coverRatio = coverRatio;
    }

    /**
     * True only when is_vip is exactly 1; 0, negative values or any other number give false.
     */
    public boolean userIsVip() {
        return is_vip == 1;
    }

    /**
     * Reads is_identify, which is separate from identify_status, so the two checks below can
     * disagree.
     */
    public boolean userIsIdentify() {
        return is_identify == 1;
    }

    public boolean userIsIdentifyUserStatus() {
        return identify_status == 1;
    }

    /**
     * The literal is on the left of equals, so a null sex gives false instead of throwing; only
     * the exact string "2" matches.
     */
    public boolean userSexIsfemale() {
        return "2".equals(sex);
    }

    /**
     * Matches only the exact string "0"; a null or empty sex is not treated as unset here.
     */
    public boolean userSexUnset() {
        return "0".equals(sex);
    }


    public String getDo_identify_time() {
        return do_identify_time;
    }

    public void setDo_identify_time(String do_identify_time) {
        this.do_identify_time = do_identify_time;
    }

    public String getFormat_time() {
        return format_time;
    }

    public void setFormat_time(String format_time) {
        this.format_time = format_time;
    }

    public String getTime_info() {
        return time_info;
    }

    public void setTime_info(String time_info) {
        this.time_info = time_info;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as missing, so those parts are skipped. Each part
     * that is present adds a trailing slash, and the last character is cut at the end. Example:
     * age "25", height "170", education null, salary "5000" builds "25岁/170cm/5000/" and returns
     * "25岁/170cm/5000". If every part is missing, intro stays "" and is returned without trimming,
     * which avoids calling substring with a negative end.
     */
    public String joinTogetherIntro() {
        String intro = "";
        if (!TextUtils.isEmpty(age))
            intro += age + "岁/";
        if (!TextUtils.isEmpty(height))
            intro += height+ "cm/";
        if (!TextUtils.isEmpty(education))
            intro += education + "/";
        if (!TextUtils.isEmpty(salary))
            intro += salary + "/";
        if (!TextUtils.isEmpty(intro)) {
            return intro.substring(0, intro.length() - 1);
        }
        return intro;
    }

    public String getCompatibility() {
        return compatibility;
    }

    public void setCompatibility(String compatibility) {
        this.compatibility = compatibility;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }


    /**
     * 0（根据sex判断）:未登录或者未完善头像信息 1：（用户）单身用户 2：（用户）亲友用户 3：（用户）异地用户 4：（用户）店铺用户 5：（员工）企业客服
     */
    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * Compares role alone against 2; sex is not consulted, even for role 0.
     */
    public boolean userIsRelativeFriend() {
        return role == 2;
    }

    /**
     * True only for role 5; the default role of 0 gives false.
     */
    public boolean userIsEnterpriseCustomers() {
        return role == 5;
    }

}
