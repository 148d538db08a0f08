/*
 * Exercises the order-confirmation screen's payment path on a device with neither WeChat nor
 * Alipay. Each test reaches the screen through other test classes' helpers (a VIP quarter purchase
 * or a charged activity sign-up) and finds the order in the server store. It then calls pay to
 * choose a pay way in the sheet. WeChat ends in a "not supported" toast and Alipay in a failure
 * toast, and the stored order keeps status 0 with the chosen pay_type. wechatAnswers builds
 * WeChat's callback intent, so the screen's handling of a cancelled or completed payment can be
 * driven without WeChat.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.live.AppTestBase;
import com.live.R;
import com.live.wxapi.WXPayEntryActivity;
import com.live.wxapi.WxPayUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Paying an order: neither WeChat nor Alipay is on this device, so the order stays unpaid. */
public class OrderConfirmationFragmentTest extends AppTestBase {

    /** Opens the pay-way sheet of the order screen and confirms it with WeChat Pay or Alipay. */
    static void pay(Activity confirm, boolean wechat) {
        tap(confirm.findViewById(R.id.sure_pay));
        // The sheet opens asynchronously after the tap, so the latest dialog is only used once it
        // is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Alipay's box starts ticked, so only WeChat needs a tap. Waiting for alipay_cb to clear
        // makes sure the choice has switched before commit is pressed.
        if (wechat) {
            tap(sheet.findViewById(R.id.layout_wechat));
            waitFor(() -> !((android.widget.CheckBox) sheet.findViewById(R.id.alipay_cb)).isChecked());
        }
        tap(sheet.findViewById(R.id.commit));
    }

    @Test
    public void wechatPayIsNotSupportedAndOrderStaysUnpaid() throws Exception {
        // A one-cell array lets the helper hand back the buyer's user id, which the order lookup
        // then matches on.
        String[] me = new String[1];
        Activity confirm = start(VipPackageFragmentTest.buyQuarter(VipPackageFragmentTest.openVipPackages(me)));
        JsonObject order = server.store().table("orders").first(o -> me[0].equals(o.get("user_id").getAsString()));
        pay(confirm, true);
        waitFor(() -> "不支持微信支付".equals(lastToast()));
        // The chosen pay way is recorded on the order (1 here for WeChat, 2 in the Alipay test)
        // even though no money moved, while status stays 0.
        assertEquals(1, order.get("pay_type").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void paidOrderIsNotPaidAgain() throws Exception {
        String[] me = new String[1];
        Activity confirm = start(VipPackageFragmentTest.buyQuarter(VipPackageFragmentTest.openVipPackages(me)));
        // The order is marked paid in the store before paying, so the same WeChat choice now ends
        // in the 该订单已支付 toast.
        server.store().table("orders").first(o -> me[0].equals(o.get("user_id").getAsString())).addProperty("status", 1);
        pay(confirm, true);
        waitFor(() -> "该订单已支付".equals(lastToast()));
    }

    @Test
    public void alipayFailsAndOrderStaysUnpaid() throws Exception {
        String[] me = new String[1];
        Activity confirm = start(VipPackageFragmentTest.buyQuarter(VipPackageFragmentTest.openVipPackages(me)));
        JsonObject order = server.store().table("orders").first(o -> me[0].equals(o.get("user_id").getAsString()));
        // Waiting for 订单编号 makes sure the order details have loaded before the pay sheet is
        // opened.
        waitForText(confirm, "订单编号");
        pay(confirm, false);
        waitFor(() -> "支付失败".equals(lastToast()));
        assertEquals(2, order.get("pay_type").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
    }

    /** The pay response that WeChat sends back to the app's WXPayEntryActivity. */
    static Intent wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        // toBundle writes errCode and the other response fields into the extras that
        // WXPayEntryActivity reads back.
        resp.toBundle(extras);
        // The message claims to come from the WeChat package with this app's APP_ID. The same
        // content, SDK version and package name are passed to the checksum call, so the four
        // extras must stay in step.
        String content = "weixin://sendresp?appid=" + WxPayUtils.APP_ID;
        int sdkVersion = Build.PAY_SUPPORTED_SDK_INT;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        return intent;
    }

    @Test
    public void signUpPaidInWechatIsListed() throws Exception {
        String[] me = new String[1];
        Activity detail = ActivityDetailFragmentTest.openActivity(me, 0);
        waitForText(detail, "周末户外徒步交友");
        String mobile = newMobile();
        Activity confirm = start(ActivityDetailFragmentTest.signUpCharged(detail, mobile));
        pay(confirm, true);
        waitFor(() -> "不支持微信支付".equals(lastToast()));

        // the user leaves WeChat's cashier: the order screen stays
        Activity cancelled = start(wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL));
        // The callback screen finishes at once on a cancel, but the confirmation screen stays.
        // Only the ERR_OK answer below closes that too.
        assertTrue(cancelled.isFinishing());
        assertFalse(confirm.isFinishing());

        // the payment went through (the pay service tells the server, which marks the order paid)
        JsonObject signup = server.store().table("signups").first(s -> me[0].equals(s.get("user_id").getAsString()));
        // The signup row points at its order through order_id, and that order is set paid before
        // WeChat's ERR_OK answer is sent.
        server.store().table("orders").get(signup.get("order_id").getAsString()).addProperty("status", 1);
        start(wechatAnswers(BaseResp.ErrCode.ERR_OK));
        waitFor(confirm::isFinishing);
        // After the confirmation screen closes, the activity detail lists the new sign-up as name
        // plus mobile, and its name field is cleared.
        waitForText(detail, "李雷(" + mobile + ")");
        assertEquals("", ((TextView) detail.findViewById(R.id.name_input)).getText().toString());
    }
}
