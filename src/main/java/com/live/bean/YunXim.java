package com.live.bean;

/**
 * IM 账号信息, returned with the user at login
 */
public class YunXim {
    private String userId;
    private String token; // IM 登录 token, empty when the server could not get one
    private String errorMessage;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
