package com.live.bean;

import com.live.http.ErrCode;

/**
 * 服务端统一返回结构: {"code": "200", "message": "...", "data": ...}
 * data stays null when the server sends none, so callers check it after resultSuccess().
 */
public class BaseResponse<T> {
    private String code; // ErrCode.SUCCESS ("200") on success; compare as a string
    private String message; // 服务端提示信息
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    /**
     * Only code "200" counts as success. A null code is a failure.
     */
    public boolean resultSuccess() {
        return ErrCode.SUCCESS.equals(code);
    }
}
