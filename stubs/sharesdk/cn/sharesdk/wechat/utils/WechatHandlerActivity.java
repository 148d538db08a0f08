/*
 * Stand-in for ShareSDK's WechatHandlerActivity, which no registry serves (MobSDK ships it only
 * from its own repository and Gradle plugin). It is the Activity that WeChat's callbacks reach
 * (com.live.wxapi.WXEntryActivity extends it); WeChat is not installed here, so no message ever
 * arrives, and the two hooks below are only there for the subclass to override.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {

    /**
     * Called when WeChat asks the app for a message.
     */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /**
     * Called when WeChat hands the app a message to show.
     */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
