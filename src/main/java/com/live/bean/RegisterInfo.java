/*
 * Collects the registration form the user fills in: phone, image captcha, SMS code, the password
 * entered twice and a referrer phone. Every field is a plain string with a getter and a setter.
 * The class checks nothing, so matching the two passwords and validating the phone numbers are
 * left to whoever reads it.
 */
package com.live.bean;

/**
 * 注册表单
 */
public class RegisterInfo {
    private String userPhone;
    private String photoAuthCode; // 图片验证码
    private String msgAuthCode; // 短信验证码
    private String password;
    private String passwordAgain;
    private String refereesPhone; // 推荐人手机号

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getPhotoAuthCode() {
        return photoAuthCode;
    }

    public void setPhotoAuthCode(String photoAuthCode) {
        this.photoAuthCode = photoAuthCode;
    }

    public String getMsgAuthCode() {
        return msgAuthCode;
    }

    public void setMsgAuthCode(String msgAuthCode) {
        this.msgAuthCode = msgAuthCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPasswordAgain() {
        return passwordAgain;
    }

    public void setPasswordAgain(String passwordAgain) {
        this.passwordAgain = passwordAgain;
    }

    public String getRefereesPhone() {
        return refereesPhone;
    }

    public void setRefereesPhone(String refereesPhone) {
        this.refereesPhone = refereesPhone;
    }
}
