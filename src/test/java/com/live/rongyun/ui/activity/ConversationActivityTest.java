/*
 * Checks the 聊天 button of a user's profile screen. openProfile registers a viewer with a complete
 * profile, opens the navigation_love tab, builds a UserInfoSimple from the viewed id and role, and
 * has SwitchFragmentActivity open that profile. One test checks that the chat names the viewed
 * user and that RongIM caches their head under the server's base URL; the other checks that a
 * relative's chat targets the account that added the relative.
 */
package com.live.rongyun.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.live.AppTestBase;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.UserInfoSimple;
import com.live.http.HttpMethods;

import io.rong.imkit.RongContext;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The chat with one user that RongIM opens. */
@Config(qualifiers = "w360dp-h2000dp")
public class ConversationActivityTest extends AppTestBase {

    /**
     * The role goes unchanged into the profile request; the tests pass 1 for a registered member
     * and 3 for an added relative.
     */
    private Activity openProfile(String viewed, int role) throws Exception {
        String mobile = newMobile();
        String me = register(mobile, "abc123");
        completeProfile(me, "2", "杭州市");
        Activity main = openTab(mobile, "abc123", R.id.navigation_love);
        UserInfoSimple user = new UserInfoSimple();
        user.setUser_id(viewed);
        user.setRole(role);
        SwitchFragmentActivity.goToUserInfoDetailFragment(main, user);
        Activity profile = next(main);
        // The chat permissions are granted after the profile opens and before 聊天 is tapped.
        grant(CHAT_PERMISSIONS);
        return profile;
    }

    @Test
    public void profileChatButtonOpensTheChatWithThatUser() throws Exception {
        String him = register(newMobile(), "abc123");
        completeProfile(him, "1", "杭州市");
        // The head is written straight into the stored user row as a relative path.
        server.store().table("users").get(him).addProperty("head", "files/him.png");
        Activity profile = openProfile(him, 1);

        // 聊天 does nothing before the profile has loaded
        waitForText(profile, "用户" + him);
        clickText(profile, "聊天");
        Activity chat = next(profile);
        assertEquals("用户" + him, chat.getTitle().toString());
        // the name and head come from UserInfoEngine, asked by RongIM for a user it does not hold
        waitFor(() -> ("用户" + him).contentEquals(((TextView) chat.findViewById(R.id.conversation_name)).getText()));
        // The cached portrait is the base URL joined to the stored path, e.g. baseUrl +
        // "files/him.png".
        assertEquals(HttpMethods.baseUrl() + "files/him.png",
                RongContext.getInstance().getUserInfoFromCache(him).getPortraitUri().toString());
    }

    @Test
    public void chatAboutARelativeIsWithItsRelativesGroup() throws Exception {
        String group = register(newMobile(), "abc123");
        completeProfile(group, "1", "杭州市");
        // The account's role is changed before any relative is added to it.
        call("Home/Myself/change_role", "user_id", group);
        // add_relatives answers the new relative's own user_id, which the profile then shows.
        String child = call("Home/Myself/add_relatives", "user_id", group, "nick", "小亲友", "sex", "1")
                .get("user_id").getAsString();
        Activity profile = openProfile(child, 3);

        waitForText(profile, "小亲友");
        clickText(profile, "聊天");
        Activity chat = next(profile);
        // The chat's targetId is the adding account, not the relative whose profile was opened.
        assertEquals(group, chat.getIntent().getData().getQueryParameter("targetId"));
        assertEquals("用户" + group, chat.getTitle().toString());
    }
}
