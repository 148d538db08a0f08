/*
 * Holds result and error codes as string constants, grouped by leading digit: signing and app
 * checks, timeout, login and token state, parameter and conversion errors, then unknown errors.
 */
package com.live.http;

/**
 * 包含系统使用到的错误码，如果需要，请使用除下列错误以外的错误码作为自定义或使用业务层返回的错误码并添加相应错误消息
 */
public class ErrCode {


    /**
     * Codes are Strings, so compare them with equals; SUCCESS and FAIL have three characters,
     * while EMPTY has four zeros.
     */
    public static final String SUCCESS = "200";//成功
    public static final String EMPTY = "0000";//失败,返回时数据为空
    public static final String FAIL = "300";
    public static final String SIGN_NULL = "3001";//签名信息为空
    public static final String SIGN_FIAILED = "3002";//签名验证失败
    public static final String INVALID_APP_ID = "3003";//无效的appId
    public static final String INVALID_SERVICE_METHOD = "3004";//无效的服务方法
    public static final String TIME_OUT = "4001";//连接超时
    public static final String LOGIN_REQUIRE = "5001";//需要登录
    public static final String TOKEN_ERROR = "5002";//token错误,通常情况下不需要处理
    public static final String TOKEN_EXPIRED = "5003";//token已过期，通常情况下不需要处理
    public static final String UNKNOW_ERROR = "9001";//未知错误
    public static final String INVALID_PARAM = "6001";//无效的参数,参数不满足规则
    public static final String OBJ_TRANSFOR_ERROR = "6002";//从String到实体转换错误
    public static final String INVOKE_SERVICE_ERROR = "6003";//业务错误
    public static final String BUILD_OBJECT_ERROR = "6004";//构造对象时错误

}
