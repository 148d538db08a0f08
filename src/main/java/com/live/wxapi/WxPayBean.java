package com.live.wxapi;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数, as the server returns them for PayReq.
 */
public class WxPayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * "package" is a Java keyword, so the field takes another name. Usually "Sign=WXPay".
     */
    @SerializedName("package")
    private String packageValue;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
