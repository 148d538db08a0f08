/*
 * A broadcast receiver that, for any broadcast delivered to it, logs the call, creates an IWXAPI
 * without an app id and registers this app with WeChat under a fixed id string.
 */
package com.live.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{
		IWXAPI api = WXAPIFactory.createWXAPI(context, null);
		Log.e("AppRegister", "AppRegister to Wechat");
		// 将该app注册到微信
		api.registerApp("YOUR_WECHAT_APP_ID");
	}
}
