/*
 * Holds one user's profile as mutable fields, most with a plain getter and setter, plus a few
 * helpers that derive answers from them. Integer flags such as is_vip, is_identify,
 * is_identity_head, flag, all_info, friends_type and black become booleans by comparing with 1,
 * and role by comparing with fixed codes. getName chooses between name and nick according to the
 * identify flag, and joinTogetherIntro builds a slash-joined summary from age, height, education
 * and salary. Setters store values unchecked, and numeric-looking data such as age, height, credit
 * and coordinates stay strings.
 */
package com.live.bean;

import android.text.TextUtils;

import java.util.List;

public class UserInfo {

    /**
     * id and user_id are separate fields with separate accessors; name has no plain getter and is
     * reached only through getName.
     */
    private String id;
    private String nick;
    private String name;

    /**
     * 用户id
     */
    private String user_id;

    /**
     * 用户头像
     */
    private String head;

    /**
     * Read as VIP only when exactly 1; every other value, including the default 0, makes userIsVip
     * false.
     */
    private int is_vip;

    /**
     * Kept as the raw string given to the setter; nothing here parses or compares it.
     */
    private String end_vip;

    /**
     * 用户性别
     */
    private String sex;
    /**
     * 年龄
     */
    private String age;
    /**
     * 缘分度
     */
    private String degree;

    /**
     * 用户喜值
     */
    private String msg_degree;
    /**
     * 信用值
     */
    private String credit;

    /**
     * 是否已认证 1-认证
     */
    private int is_identify;

    /**
     * 认证状态 1-认证成功
     */
    private int identify_status;

    /**
     * 契合度
     */
    private String compatibility;

    private String sign;

    /**
     * 点赞数量
     */
    private int support_num;

    /**
     * 最新登录时间
     */
    private String last_login_time;

    private String condition;

    /**
     * 身高
     */
    private String height;

    /**
     * 经度
     */
    private String loginitude;
    /**
     * Stored as a string alongside loginitude; neither coordinate is converted or checked here, so
     * callers that parse them must handle null or non-numeric text.
     */
    private String latitude;
    /**
     * 文化程度
     */
    private String education;
    /**
     * 收入
     */
    private String salary;


    /**
     * 当前用户跟原用户的距离
     */
    private double distance;
    /**
     * 用户个人信息-是否已关注 是否已点赞该评论
     */
    private int flag;

    /**
     * 动态发布时间
     */
    private String time_info;

    /**
     * 关注人数
     */
    private int attention_num;

    /**
     * 亲友数量
     */
    private int family_num;

    private String pid;

    /**
     * intro, friends and tag stay null until set, and the getters return the stored object or list
     * itself.
     */
    private Introducer intro;
    private List<MutualFriend> friends;
    private List<UserTag> tag;

    private String do_identify_time;

    private String code;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * headIsIdentify returns true only when this is exactly 1; check_head is a separate string and
     * does not affect that result.
     */
    private int is_identity_head;
    private String check_head;
    /**
     * 圈子背景图
     */
    private String bg_img;

    /**
     * The role helpers compare this with 2, 3 and 5; any other value, including the default 0,
     * makes all three return false.
     */
    private int role;
    /**
     * Held as a string and never converted to a number here.
     */
    private String money;

    /**
     * relation and relation_text are stored side by side; setting one does not update the other.
     */
    private String relation;
    private String relation_text;

    private String identify_degree;

    /**
     * p_nick and p_head sit apart from nick and head, and getName never falls back to p_nick.
     */
    private String p_nick;
    private String p_head;

    /**
     * Both default to false and depend on no other field; they change only through their setters.
     */
    private boolean canSwipe;
    private boolean canDelete;

    private IdentifyListStatus identify_info;
    /**
     * 公司信息
     */
    private Enterprise company;
    /**
     * 完善资料
     */
    private int all_info;
    /**
     * 婚姻状况
     */
    private String marr;
    /**
     * 是否有孩子
     */
    private String child;
    /**
     * 是否有房产
     */
    private String house;
    /**
     * 是否有车
     */
    private String car;
    // 以下是转换为汉字表述的对应字段
    private String salary_text;

    /**
     * The _text fields are independent strings; setting salary or education does not fill them,
     * and joinTogetherIntro reads the raw salary and education instead.
     */
    private String education_text;
    private String marr_text;
    private String child_text;
    private String house_text;
    private String car_text;
    private String sex_text;
    /**
     * 出生日期
     */
    private String born;
    /**
     * 居住地址
     */
    private String address;
    private String share_url;
    private YunXim yunxin;

    /**
     * 是否是好友 1:是
     */
    private int friends_type;
    /**
     * 1表示加入了黑名单
     */
    private int black;
    /**
     * 有没有喜合编号
     */
    private int is_xh;
    /**
     * 喜合编号
     */
    private String xh_num;
    /**
     * A plain counter with getter and setter; no helper in this class reads it.
     */
    private int request_intro_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * Identified users (is_identify 1) prefer name and fall back to nick when name is null or
     * empty; others prefer nick and fall back to name. Example: nick "A", name "B" returns "B"
     * when identified and "A" otherwise. Either branch returns null or empty when both fields are
     * empty.
     */
    public String getName() {
        if (userIsIdentify()) {
            return TextUtils.isEmpty(name) ? nick : name;
        } else {
            return !TextUtils.isEmpty(nick) ? nick : name;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getEnd_vip() {
        return end_vip;
    }

    public void setEnd_vip(String end_vip) {
        this.end_vip = end_vip;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getMsg_degree() {
        return msg_degree;
    }

    public void setMsg_degree(String msg_degree) {
        this.msg_degree = msg_degree;
    }

    public String getCompatibility() {
        return compatibility;
    }

    public void setCompatibility(String compatibility) {
        this.compatibility = compatibility;
    }

    public boolean userIsVip() {
        return is_vip == 1;
    }

    public boolean userIsIdentify() {
        return is_identify == 1;
    }

    public boolean userIsAttention() {
        return flag == 1;
    }

    /**
     * sex is a string code; the literal comes first, so a null sex returns false rather than
     * throwing.
     */
    public boolean userSexIsfemale() {
        return "2".equals(sex);
    }

    /**
     * Only the exact string "0" counts as unset; a null or empty sex returns false here, and so
     * does "2".
     */
    public boolean userSexUnset() {
        return "0".equals(sex);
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

    public int getSupport_num() {
        return support_num;
    }

    public void setSupport_num(int support_num) {
        this.support_num = support_num;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * The getter and setter keep the field's own spelling, loginitude.
     */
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

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Changing flag changes userIsAttention, which is true only at 1.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getTime_info() {
        return time_info;
    }

    public void setTime_info(String time_info) {
        this.time_info = time_info;
    }

    public int getAttention_num() {
        return attention_num;
    }

    public void setAttention_num(int attention_num) {
        this.attention_num = attention_num;
    }

    public int getFamily_num() {
        return family_num;
    }

    public void setFamily_num(int family_num) {
        this.family_num = family_num;
    }

    public Introducer getIntro() {
        return intro;
    }

    public void setIntro(Introducer intro) {
        this.intro = intro;
    }

    public List<MutualFriend> getFriends() {
        return friends;
    }

    public void setFriends(List<MutualFriend> friends) {
        this.friends = friends;
    }

    public List<UserTag> getTag() {
        return tag;
    }

    public void setTag(List<UserTag> tag) {
        this.tag = tag;
    }

    public String getDo_identify_time() {
        return do_identify_time;
    }

    public void setDo_identify_time(String do_identify_time) {
        this.do_identify_time = do_identify_time;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Appends age with 岁, height with cm, then education and salary, each followed by a slash and
     * skipped when null or empty. Example: age "25", height "170", education empty, salary "5000"
     * builds "25岁/170cm/5000/", then the last character is dropped to give "25岁/170cm/5000".
     */
    public String joinTogetherIntro() {
        String result = "";
        if (!TextUtils.isEmpty(age)) {
            result += age + "岁/";
        }
        if (!TextUtils.isEmpty(height)) {
            result += height + "cm/";
        }
        if (!TextUtils.isEmpty(education)) {
            result += education + "/";
        }
        if (!TextUtils.isEmpty(salary)) {
            result += salary + "/";
        }
        // Each appended piece ends with a slash, so removing one character strips exactly that
        // trailing separator; with nothing appended the empty string is returned untouched,
        // avoiding substring(0, -1).
        if (!TextUtils.isEmpty(result)) {
            return result.substring(0, result.length() - 1);
        }
        return result;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIs_identity_head() {
        return is_identity_head;
    }

    public void setIs_identity_head(int is_identity_head) {
        this.is_identity_head = is_identity_head;
    }

    public boolean headIsIdentify() {
        return is_identity_head==1;
    }

    public String getCheck_head() {
        return check_head;
    }

    public void setCheck_head(String check_head) {
        this.check_head = check_head;
    }

    public String getBg_img() {
        return bg_img;
    }

    public void setBg_img(String bg_img) {
        this.bg_img = bg_img;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * Reads identify_status, which no method of this class assigns, so it keeps its default 0
     * unless filled by some other means; it is independent of is_identify, so userIsIdentify and
     * this can disagree.
     */
    public boolean userIsIdentifyUserStatus() {
        return identify_status == 1;
    }

    /**
     * Each role helper tests a single exact value, so at most one of the three is true for any
     * role.
     */
    public boolean userIsRelativeFriend() {
        return role == 2;
    }

    public boolean userIsRelationShipChild() {
        return role == 3;
    }

    public boolean userIsEnterpriseCustomers() {
        return role == 5;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getRelation_text() {
        return relation_text;
    }

    public void setRelation_text(String relation_text) {
        this.relation_text = relation_text;
    }

    public String getIdentify_degree() {
        return identify_degree;
    }

    public void setIdentify_degree(String identify_degree) {
        this.identify_degree = identify_degree;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getP_nick() {
        return p_nick;
    }

    public void setP_nick(String p_nick) {
        this.p_nick = p_nick;
    }

    public String getP_head() {
        return p_head;
    }

    public void setP_head(String p_head) {
        this.p_head = p_head;
    }

    public boolean isCanSwipe() {
        return canSwipe;
    }

    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public IdentifyListStatus getIdentify_info() {
        return identify_info;
    }

    public void setIdentify_info(IdentifyListStatus identify_info) {
        this.identify_info = identify_info;
    }

    public Enterprise getCompany() {
        return company;
    }

    public void setCompany(Enterprise company) {
        this.company = company;
    }

    public int getAll_info() {
        return all_info;
    }


    /**
     * Checks all_info against exactly 1; getAll_info still exposes the raw int for callers that
     * need other values.
     */
    public boolean haveAllInfoInputted() {
        return all_info == 1;
    }

    public void setAll_info(int all_info) {
        this.all_info = all_info;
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

    public String getSalary_text() {
        return salary_text;
    }

    public void setSalary_text(String salary_text) {
        this.salary_text = salary_text;
    }

    public String getEducation_text() {
        return education_text;
    }

    public void setEducation_text(String education_text) {
        this.education_text = education_text;
    }

    public String getMarr_text() {
        return marr_text;
    }

    public void setMarr_text(String marr_text) {
        this.marr_text = marr_text;
    }

    public String getChild_text() {
        return child_text;
    }

    public void setChild_text(String child_text) {
        this.child_text = child_text;
    }

    public String getHouse_text() {
        return house_text;
    }

    public void setHouse_text(String house_text) {
        this.house_text = house_text;
    }

    public String getCar_text() {
        return car_text;
    }

    public void setCar_text(String car_text) {
        this.car_text = car_text;
    }

    public String getSex_text() {
        return sex_text;
    }

    public void setSex_text(String sex_text) {
        this.sex_text = sex_text;
    }

    public String getBorn() {
        return born;
    }

    public void setBorn(String born) {
        this.born = born;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public YunXim getYunxin() {
        return yunxin;
    }

    public void setYunxin(YunXim yunxin) {
        this.yunxin = yunxin;
    }

    /**
     * friends_type and black have setters but no getters; this and isInBlackList are their only
     * read path, each true only for the value 1.
     */
    public boolean isMineFriend() {
        return friends_type==1;
    }

    public boolean isInBlackList(){
        return black==1;
    }

    public void setFriends_type(int friends_type) {
        this.friends_type = friends_type;
    }

    /**
     * Setting 1 makes isInBlackList true; any other value makes it false.
     */
    public void setBlack(int black) {
        this.black = black;
    }

    /**
     * Allows a change when is_xh is zero or negative; any positive value blocks it. Example: the
     * default 0 returns true, 1 returns false.
     */
    public boolean canModifyXhNum(){
        return is_xh<=0;
    }

    /**
     * The accessors for xh_num are named getXhNum and setXhNum, unlike the underscore style of the
     * other accessors.
     */
    public String getXhNum() {
        return xh_num;
    }

    public int getIs_xh() {
        return is_xh;
    }

    public void setIs_xh(int is_xh) {
        this.is_xh = is_xh;
    }

    public void setXhNum(String xh_num) {
        this.xh_num = xh_num;
    }

    public int getRequest_intro_num() {
        return request_intro_num;
    }

    public void setRequest_intro_num(int request_intro_num) {
        this.request_intro_num = request_intro_num;
    }
}
