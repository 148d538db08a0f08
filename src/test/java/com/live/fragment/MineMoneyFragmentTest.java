/*
 * Checks 我的喜喜币: two coin records are inserted for the user directly into the "coins" table. The
 * screen must list them with signed amounts and show a balance equal to their sum.
 */
package com.live.fragment;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.live.R;

import org.junit.Test;

/** My 喜喜币: the balance and its history. */
public class MineMoneyFragmentTest extends MeTestBase {

    /**
     * Inserts one coins row for the logged-in user with the given message, signed amount and time
     * string.
     */
    private void coin(String message, int money, String time) {
        JsonObject coin = new JsonObject();
        coin.addProperty("user_id", userId);
        coin.addProperty("message", message);
        coin.addProperty("money", money);
        coin.addProperty("create_time", time);
        server.store().table("coins").insert(coin);
    }

    @Test
    public void balanceIsTheSumOfTheHistory() throws Exception {
        Activity main = openMeTab();
        // 10 earned and 3 spent gives 10 + (-3) = 7 in money_tv, shown once the history has
        // loaded.
        coin("推荐好友注册奖励", 10, "2024-05-01 10:00:00");
        coin("兑换约会礼品", -3, "2024-05-02 18:30:00");
        Activity money = open(main, "我的喜喜币");
        waitFor(() -> text(money, "兑换约会礼品") != null && "7".contentEquals(((TextView) money.findViewById(R.id.money_tv)).getText()));
        // Amounts are shown with their sign, so the credit reads "+10".
        assertNotNull(text(money, "+10"));
        assertNotNull(text(money, "-3"));
    }
}
