package com.live.alipay;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付: pay runs the Alipay SDK's PayTask on a worker thread and reports the result on the
 * main thread. resultStatus "9000" is a paid order, "8000" an order still being confirmed; every
 * other answer, and a PayTask that throws (no Alipay on the device), is a failed payment.
 */
public abstract class AlipayUtils {

    private static final String RESULT_STATUS = "resultStatus";
    private static final String STATUS_SUCCEED = "9000";
    private static final String STATUS_WAIT_COUNTERSIGN = "8000";

    private final FragmentActivity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public AlipayUtils(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * @param orderInfo 服务端签好的订单串
     */
    public void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String status = null;
                try {
                    Map<String, String> result = new PayTask(mActivity).payV2(orderInfo, true);
                    if (result != null) {
                        status = result.get(RESULT_STATUS);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                final String resultStatus = status;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (STATUS_SUCCEED.equals(resultStatus)) {
                            onPaySucceed();
                        } else if (STATUS_WAIT_COUNTERSIGN.equals(resultStatus)) {
                            onPayWaitCountersign();
                        } else {
                            onPayFailure();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 支付成功
     */
    public abstract void onPaySucceed();

    /**
     * 支付结果确认中
     */
    public abstract void onPayWaitCountersign();

    /**
     * 支付失败
     */
    public abstract void onPayFailure();
}
