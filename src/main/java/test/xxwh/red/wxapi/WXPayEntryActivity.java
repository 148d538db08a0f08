/*
 * Handles WeChat payment callbacks by passing each launching intent from onCreate and onNewIntent
 * to the SDK, which calls back onReq or onResp on this activity. A type-5 response with any error
 * code except -2 and -4 posts a PaySuccess event on the default EventBus before closing, while -2
 * and -4 just close. A type-3 request also posts the event and closes.
 */
package test.xxwh.red.wxapi;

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

/**
 * 微信支付结果回调。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static String TAG = "WXPayEntryActivity";

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		Log.e(TAG, "onCreate");
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent in step with the latest launch; the handler reuses the api created in
		// onCreate.
		setIntent(intent);
		Log.e(TAG, "onNewIntent");
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		Log.e(TAG, "onReq" + "  type= " + req.getType());

		if (req.getType() == 3) {
			EventBus.getDefault().post(new PaySuccess());
			finish();
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp == null) {
			return;
		}

		Log.e(TAG, "code = " + resp.errCode + " type=" + resp.getType());

		// 5: 微信支付结果
		if (resp.getType() == 5) {
			// Responses of any other type leave the activity open.
			switch (resp.errCode) {
				case 0:
					//支付成功刷新页面
					EventBus.getDefault().post(new PaySuccess());
					finish();
					break;
				case -4:
					finish();
					break;
				case -2:
					finish();
					break;
				default:
					//其他结果也刷新页面
					EventBus.getDefault().post(new PaySuccess());
					finish();
					break;
			}
		}
	}
}
