package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.live.AppTestBase;
import com.live.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The 消息 tab: the IM friends that FriendService syncs (J23), the "+" popup (J28). */
@Config(qualifiers = "w360dp-h2000dp")
public class TabSessionFragmentTest extends AppTestBase {

    private String mobile;

    private String member(String sex) throws Exception {
        mobile = newMobile();
        String id = register(mobile, "abc123");
        completeProfile(id, sex, "杭州市");
        server.store().table("users").get(id).addProperty("head", "files/head" + id + ".png");
        return id;
    }

    private static void befriend(String one, String two) {
        for (String[] pair : new String[][]{{one, two}, {two, one}}) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", pair[0]);
            row.addProperty("friend_id", pair[1]);
            server.store().table("friends").insert(row);
        }
    }

    private Activity openSessionTab() throws Exception {
        Activity main = openTab(mobile, "abc123", R.id.navigation_notice);
        runStartedServices();
        return main;
    }

    @Test
    public void friendFromTheServerOpensTheChat() throws Exception {
        String friend = member("1");
        String me = member("2");
        befriend(me, friend);
        Activity main = openSessionTab();

        clickText(main, "用户" + friend);
        Activity chat = next(main);
        assertEquals("用户" + friend, ((TextView) chat.findViewById(R.id.conversation_name)).getText().toString());
    }

    @Test
    public void groupChatFromThePlusPopupStartsWithTheTickedFriend() throws Exception {
        String friend = member("1");
        String me = member("2");
        befriend(me, friend);
        Activity main = openSessionTab();
        waitFor(() -> text(main.getWindow().getDecorView(), "用户" + friend) != null);

        clickMenu(main, R.id.menu_add);
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "发起群聊");
        Activity select = next(main);
        clickText(select, "确定");
        assertEquals("请选择好友", lastToast());
        clickText(select, "用户" + friend);
        clickText(select, "确定");
        Activity chat = next(select);
        assertEquals("用户" + friend, chat.getTitle().toString());
    }
}
