/*
 * Drives the 消息 tab against the test server's store. member() registers a user with a full profile
 * and a head path, befriend() writes friend rows in both directions, and openSessionTab() signs in
 * with the mobile of the last member made and runs the services the tab starts. The first test
 * opens a chat with a photo-less friend. The second builds a group chat from the "+" popup, then
 * checks that the group reaches the server's group list and the tab of another member.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.live.AppTestBase;
import com.live.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The 消息 tab: the IM friends that FriendService syncs, the "+" popup and its group chat. */
@Config(qualifiers = "w360dp-h2000dp")
public class TabSessionFragmentTest extends AppTestBase {

    /**
     * Mobile of the member created most recently; member() overwrites it on each call, and
     * openSessionTab() signs in with it.
     */
    private String mobile;

    private String member(String sex) throws Exception {
        mobile = newMobile();
        String id = register(mobile, "abc123");
        completeProfile(id, sex, "杭州市");
        // Each member gets a head path built from its own id, so it has a photo unless a test
        // clears the field.
        server.store().table("users").get(id).addProperty("head", "files/head" + id + ".png");
        return id;
    }

    private static void befriend(String one, String two) {
        // One row per direction, so each user has the other in their own friend rows.
        for (String[] pair : new String[][]{{one, two}, {two, one}}) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", pair[0]);
            row.addProperty("friend_id", pair[1]);
            server.store().table("friends").insert(row);
        }
    }

    private Activity openSessionTab() throws Exception {
        Activity main = openTab(mobile, "abc123", R.id.navigation_notice);
        // Runs the services the tab started, such as the friend sync, so friend rows reach the
        // list before a test clicks.
        runStartedServices();
        return main;
    }

    @Test
    public void friendFromTheServerOpensTheChat() throws Exception {
        String friend = member("1");
        server.store().table("users").get(friend).addProperty("head", ""); // no photo, as after sign-up
        // Registered last, so openSessionTab() signs in as this user.
        String me = member("2");
        befriend(me, friend);
        Activity main = openSessionTab();

        clickText(main, "用户" + friend);
        Activity chat = next(main);
        assertEquals("用户" + friend, ((TextView) chat.findViewById(R.id.conversation_name)).getText().toString());
    }

    @Test
    public void groupChatFromThePlusPopupIsMadeOfTheTickedFriends() throws Exception {
        String one = member("1");
        // Kept because the next two member() calls replace the mobile field.
        String oneMobile = mobile;
        String two = member("1");
        String me = member("2");
        befriend(me, one);
        befriend(me, two);
        Activity main = openSessionTab();
        // The popup is opened only once the friend list has loaded.
        waitFor(() -> text(main.getWindow().getDecorView(), "用户" + one) != null);

        clickMenu(main, R.id.menu_add);
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "发起群聊");
        Activity select = next(main);
        // Confirming with nothing ticked must give the 请选择好友 toast and open no chat.
        clickText(select, "确定");
        assertEquals("请选择好友", lastToast());
        clickText(select, "用户" + one);
        clickText(select, "用户" + two);
        clickText(select, "确定");
        Activity chat = next(select);
        String name = chat.getTitle().toString();
        // The message argument puts the actual title into the failure report.
        assertTrue(name, name.contains("用户" + one) && name.contains("用户" + two));
        assertEquals(name, ((TextView) chat.findViewById(R.id.conversation_name)).getText().toString());

        // the group is listed on the 消息 tab of the user and of each member
        runStartedServices();
        waitForText(main, name);
        // Asks the server directly as member two for page 1; two belongs to no other group, so the
        // first entry must be this one.
        JsonObject groups = call("Home/Rongyun/group_list", "user_id", two, "now_page", "1");
        assertEquals(name, groups.getAsJsonArray("data").get(0).getAsJsonObject().get("group_name").getAsString());
        // Pointing mobile at member one makes openSessionTab() sign that member in on a new main
        // screen.
        mobile = oneMobile;
        waitForText(openSessionTab(), name);
    }
}
