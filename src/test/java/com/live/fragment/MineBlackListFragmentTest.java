/*
 * Drives the blacklist flow from both ends. Two members are made friends by inserting one
 * "friends" row per direction. The second member logs in on the notice tab, opens the first one's
 * profile and blocks him from the popup menu. He then removes him again on the 黑名单 screen. Each
 * step is checked on screen and through the blacklisted helper, which reads the "blacklist" table
 * directly.
 */
package com.live.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.gson.JsonObject;
import com.live.AppTestBase;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.UserInfoSimple;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** 黑名单: block a friend from the profile's menu, then take him out of the blacklist. */
@Config(qualifiers = "w360dp-h2000dp")
public class MineBlackListFragmentTest extends AppTestBase {

    @Test
    public void blockFromTheProfileThenUnblockInTheBlacklist() throws Exception {
        String him = register(newMobile(), "abc123");
        completeProfile(him, "1", "杭州市");
        String mobile = newMobile();
        String me = register(mobile, "abc123");
        completeProfile(me, "2", "杭州市");
        // One friends row per direction, {me, him} and {him, me}, inserted straight into the store
        // before the login so the app sees them when it loads.
        for (String[] pair : new String[][]{{me, him}, {him, me}}) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", pair[0]);
            row.addProperty("friend_id", pair[1]);
            server.store().table("friends").insert(row);
        }
        Activity main = openTab(mobile, "abc123", R.id.navigation_notice);
        UserInfoSimple user = new UserInfoSimple();
        user.setUser_id(him);
        user.setRole(1);
        SwitchFragmentActivity.goToUserInfoDetailFragment(main, user);
        Activity profile = next(main);

        // The report button is pressed only after his nickname "用户" + id has rendered, so the menu
        // belongs to a loaded profile.
        waitFor(() -> text(profile.getWindow().getDecorView(), "用户" + him) != null);
        profile.findViewById(R.id.report_img_btn).performClick();
        // The menu is a PopupWindow rather than a dialog, so it is reached through the
        // application's shadow instead of the activity.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "加入黑名单");
        waitFor(() -> "加入成功".equals(lastToast()));
        assertNotNull(blacklisted(me, him));

        clickText(main, "黑名单");
        Activity blacklist = next(main);
        clickText(blacklist, "用户" + him);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "移除成功".equals(lastToast()));
        assertNull(blacklisted(me, him));
        // Removal must clear both the stored row and the list row.
        assertNull(text(blacklist.getWindow().getDecorView(), "用户" + him));
    }

    /**
     * Returns the first blacklist row for this pair; the assertions read null as not blacklisted
     * and a row as blacklisted.
     */
    private static JsonObject blacklisted(String userId, String blackId) {
        return server.store().table("blacklist").first(b -> userId.equals(b.get("user_id").getAsString())
                && blackId.equals(b.get("black_id").getAsString()));
    }
}
