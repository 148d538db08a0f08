/*
 * Maps the integer review states 0 to 3 to constants with display text.
 */
package com.live.bean;

/**
 * 认证信息状态
 *
 */
public enum IdentifyStatusEnum {
    UN_AUTH(0, "未认证"), // 未认证
    AUTH_OK(1, "认证通过"), // 认证通过
    AUTH_ING(2, "审核中"), // 认证中
    AUTH_REJECT(3, "认证不通过"); // 认证失败

    private int status;
    private String desc;

    IdentifyStatusEnum(int status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    /**
     * Scans values() for a matching code; unknown inputs such as 4 or -1 fall back to UN_AUTH
     * rather than null, so callers never need a null check.
     */
    public static IdentifyStatusEnum getStatus(int status) {
        for (IdentifyStatusEnum ise : values()) {
            if (status == ise.status) {
                return ise;
            }
        }
        return UN_AUTH;
    }

    public int getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
