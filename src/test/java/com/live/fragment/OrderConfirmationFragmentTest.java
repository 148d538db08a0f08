package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.live.AppTestBase;
import com.live.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Paying an order (J46): neither WeChat nor Alipay is on this device, so the order stays unpaid. */
@Config(qualifiers = "h1600dp")
public class OrderConfirmationFragmentTest extends AppTestBase {

    /** Opens the pay-way sheet of the order screen and confirms it with WeChat Pay or Alipay. */
    static void pay(Activity confirm, boolean wechat) {
        tap(confirm.findViewById(R.id.sure_pay));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        if (wechat) {
            tap(sheet.findViewById(R.id.layout_wechat));
            waitFor(() -> !((android.widget.CheckBox) sheet.findViewById(R.id.alipay_cb)).isChecked());
        }
        tap(sheet.findViewById(R.id.commit));
    }

    @Test
    public void wechatPayIsNotSupportedAndOrderStaysUnpaid() throws Exception {
        String[] me = new String[1];
        Activity confirm = start(VipPackageFragmentTest.buyQuarter(VipPackageFragmentTest.openVipPackages(me)));
        JsonObject order = server.store().table("orders").first(o -> me[0].equals(o.get("user_id").getAsString()));
        pay(confirm, true);
        waitFor(() -> "不支持微信支付".equals(lastToast()));
        assertEquals(1, order.get("pay_type").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void alipayFailsAndOrderStaysUnpaid() throws Exception {
        String[] me = new String[1];
        Activity confirm = start(VipPackageFragmentTest.buyQuarter(VipPackageFragmentTest.openVipPackages(me)));
        JsonObject order = server.store().table("orders").first(o -> me[0].equals(o.get("user_id").getAsString()));
        pay(confirm, false);
        waitFor(() -> "支付失败".equals(lastToast()));
        assertEquals(2, order.get("pay_type").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
    }
}
