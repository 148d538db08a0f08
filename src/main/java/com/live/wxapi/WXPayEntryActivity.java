/*
 * An activity that receives WeChat Pay results. It shows the pay_result layout, passes the launch
 * intent or a new intent to an IWXAPI built with WxPayUtils.APP_ID, and closes itself once a
 * result is handled. For a response of type 5, error code 0 posts a PaySuccess event on the
 * default EventBus for subscribers elsewhere in the app. Every other code just finishes the
 * activity.
 */
package com.live.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.live.R;
import com.live.bean.PaySuccess;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;
	private static String TAG = "WXPayEntryActivity";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		Log.e(TAG, "onCreate");
		api = WXAPIFactory.createWXAPI(this, WxPayUtils.APP_ID);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		Log.e(TAG, "onNewIntent");
		api.handleIntent(intent, this);
	}

	//微信发送的请求将回调到onReq方法
	@Override
	public void onReq(BaseReq req) {
		Log.e(TAG, "onReq  type= " + req.getType());
		// A request of type 3 closes the activity; any other request type is only logged.
		if (req.getType() == 3) {
            finish();
		}
	}
	//发送到微信请求的响应结果
	@Override
	public void onResp(BaseResp resp) {
		if (resp == null) {
			return;
		}
		Log.e("onResp", "code = " + resp.errCode);
		// Responses of any other type are ignored and leave the activity open on the result
		// layout.
		if (resp.getType() == 5) {
			switch (resp.errCode) {
			case -4:
				finish();
				break;
			case -2:
			    finish();
				break;
			case 0:
                // The event is posted before finish(), so subscribers hear of the success even
                // though this screen closes right away.
                EventBus.getDefault().post(new PaySuccess());
                finish();
				break;

			default:
				finish();
				break;
			}
		}
	}
}
