/*
 * Starts a WeChat Pay payment from JSON parameters supplied by the caller. The constructor creates
 * an IWXAPI for APP_ID and registers the app. pay() compares the installed WeChat client's
 * supported API level against a fixed minimum, then uses Gson to parse the JSON into a WxPayBean.
 * sendPayReq copies the bean's fields into a PayReq and sends it to WeChat. The payment outcome is
 * not returned here; it is handled by WXPayEntryActivity.
 */
package com.live.wxapi;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxPayUtils {

    private Activity activity;
    /**
     * 用于微信支付的APP_ID
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    //微信支付
    private IWXAPI api;

    public WxPayUtils(Activity activity) {
        this.activity = activity;
        api = WXAPIFactory.createWXAPI(activity, APP_ID);
        api.registerApp(APP_ID);
    }

    /**
     * 支付
     *
     * @param payData JSON 格式的支付参数
     */
    public void pay(String payData) {

        // 微信客户端支持支付的最低 API 版本
        boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
        // When the client is below the minimum, the user sees a toast and no request is sent.
        if (isPaySupported) {
            // Gson returns null for an empty string, and sendPayReq then does nothing.
            WxPayBean wxPayBean = new Gson().fromJson(payData, WxPayBean.class);
            sendPayReq(wxPayBean);
        } else {
            // 不支持微信支付操作
            Toast.makeText(activity, "不支持微信支付", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * 微信支付
     *
     * @param data 支付参数
     */
    private void sendPayReq(WxPayBean data) {
        if (data == null) {
            return;
        }
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        // An empty or missing package value falls back to the fixed "Sign=WXPay", so the JSON may
        // leave that field out.
        if (TextUtils.isEmpty(data.getPackageValue())) {
            req.packageValue = "Sign=WXPay";
        } else {
            req.packageValue = data.getPackageValue();
        }
        req.sign = data.getSign();

        api.sendReq(req);
    }
}
