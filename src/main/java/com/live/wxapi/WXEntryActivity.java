/*
 * An activity that WeChat opens to hand results and messages back to the app. It extends
 * ShareSDK's WeChat handler activity and also acts as the OpenSDK event handler. onCreate builds
 * an IWXAPI with WxPayUtils.APP_ID and passes it the launch intent, and onNewIntent does the same
 * for each later intent. Requests and responses are only logged. A message request from WeChat
 * brings the app to its launch activity, and a shown message with an app-extend payload is
 * displayed as a toast.
 */
package com.live.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {
    private String TAG = "WXEntryActivity";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "OnCreate");
        api = WXAPIFactory.createWXAPI(this, WxPayUtils.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this newest intent instead of the one
        // that first started the activity.
        setIntent(intent);
        Log.e(TAG, "onNewIntent");
        api.handleIntent(intent, this);
    }

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        Log.e("onGetMessageFromWXReq", "onGetMessageFromWXReq");
        // Uses the launch intent of this package, so the app's main entry activity comes up.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(intent);
    }

    @Override
    public void onShowMessageFromWXReq(final WXMediaMessage msg) {
        Log.e("onShowMessageFromWXReq", "onShowMessageFromWXReq");
        // Only app-extend payloads are shown; a null message, a missing media object or any other
        // media type is ignored.
        if (msg != null && msg.mediaObject != null && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            Log.e("WXEntryActivity", obj.extInfo + "--");
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.e(TAG, "onReq  type= " + baseReq.getType());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e(TAG, "onReq  type= " + baseResp.errCode);
    }
}
