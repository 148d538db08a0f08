package com.live.baidu;

/**
 * 百度坐标转换接口的返回. Only named as the result type of
 * ApiInterface.baiduCoordinateTransformation, which nothing calls, so no field of it is read.
 */
public class BaiduLocationResponse {
}
