package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.live.AppTestBase;
import com.live.R;

import org.junit.Test;

/** The VIP packages: choose one and buy it; the order goes to the order screen. */
public class VipPackageFragmentTest extends AppTestBase {

    /** A signed-in member on the VIP screen, opened from the Me tab's 会员服务. */
    static Activity openVipPackages(String[] userId) throws Exception {
        String mobile = newMobile();
        userId[0] = register(mobile, "abc123");
        completeProfile(userId[0], "1", "杭州市");
        Activity main = start(login(mobile, "abc123"));
        main.findViewById(R.id.navigation_me).performClick();
        tap(scrollToText(main, "会员服务"));
        return start(nextActivity(main));
    }

    /** Buys the quarterly package; answers the order screen's intent. */
    static Intent buyQuarter(Activity vip) {
        tap(waitForText(vip, "季度会员"));
        waitFor(() -> true); // the choice reaches the screen as a message of the list's event bus on the main looper
        tap(scrollToText(vip, "提交"));
        return nextActivity(vip);
    }

    @Test
    public void choosePackageAndBuyIt() throws Exception {
        String[] me = new String[1];
        Activity vip = openVipPackages(me);
        vip.findViewById(R.id.menu_service_agreement).performClick();
        assertTrue(nextActivity(vip).getStringExtra("url").endsWith("pages/vip_service"));
        tap(scrollToText(vip, "提交"));
        assertEquals("请选择服务套餐", lastToast());

        Intent next = buyQuarter(vip);
        assertEquals("订单已生成", lastToast());
        JsonObject order = server.store().table("orders").first(o -> me[0].equals(o.get("user_id").getAsString()));
        assertEquals("vip", order.get("kind").getAsString());
        assertEquals(0, order.get("status").getAsInt());

        Activity confirm = start(next);
        waitForText(confirm, "VIP季度会员");
        waitForText(confirm, order.get("out_trade_no").getAsString());
        waitForText(confirm, "98.0");
    }
}
