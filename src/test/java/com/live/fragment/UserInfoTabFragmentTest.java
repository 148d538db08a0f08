/*
 * Opens my own profile from the me tab through msg_degree_tv and edits it tab by tab. Each test
 * then finishes the screen and reopens it to check that each value was stored on my user row and
 * is shown again. MeTestBase supplies openMeTab, userId and the input and pick helpers. me()
 * rereads my row from the test server's store, so each step waits for its write before the next.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.live.R;

import org.junit.Test;

/** My profile, tab by tab: basic, detailed, interests, mate criteria. */
public class UserInfoTabFragmentTest extends MeTestBase {

    private Activity openProfile(Activity main) throws InterruptedException {
        main.findViewById(R.id.msg_degree_tv).performClick();
        Activity screen = start(shadowOf(main).getNextStartedActivity());
        // Lets the screen's requests finish before a test reads or clicks it.
        waitForAnswers();
        return screen;
    }

    private JsonObject me() {
        // Reread on each call, so waitFor conditions see later writes.
        return server.store().table("users").get(userId);
    }

    @Test
    public void basicProfileEditsAreKeptAndShownAgain() throws Exception {
        Activity main = openMeTab();
        Activity screen = openProfile(main);
        // The sex row reads 女 once the loaded profile is shown.
        waitFor(() -> "女".contentEquals(((TextView) screen.findViewById(R.id.search_sex).findViewById(R.id.sub_name)).getText()));

        screen.findViewById(R.id.layout_nick).performClick();
        input("小红");
        waitFor(() -> "小红".equals(me().get("nick").getAsString()));
        screen.findViewById(R.id.search_education).performClick();
        // pick(3) must store education "4", which the reopened row shows as 本科.
        pick(3);
        waitFor(() -> me().has("education") && "4".equals(me().get("education").getAsString()));
        // Finishing and reopening from main makes the profile load again from the server.
        screen.finish();

        Activity again = openProfile(main);
        waitFor(() -> text(again, "小红") != null);
        assertEquals("本科", ((TextView) again.findViewById(R.id.search_education).findViewById(R.id.sub_name)).getText().toString());
    }

    @Test
    public void anEmptyNicknameIsNotSent() throws Exception {
        Activity screen = openProfile(openMeTab());
        waitFor(() -> text(screen, "用户" + userId) != null);
        screen.findViewById(R.id.layout_nick).performClick();
        // An empty nickname gives a toast at once, and the stored nick stays the default 用户 + id.
        input("");
        assertEquals("输入不能为空", lastToast());
        assertEquals("用户" + userId, me().get("nick").getAsString());
    }

    @Test
    public void detailedProfileTakesChooserAndPickerAnswers() throws Exception {
        Activity main = openMeTab();
        Activity screen = openProfile(main);
        click(screen, "详情");
        screen.findViewById(R.id.school).performClick();
        // The school row opens a separate chooser activity, not a picker.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Activity chooser = start(shadowOf(screen).getNextStartedActivity());
        waitFor(() -> text(chooser, "清华大学") != null);
        click(chooser, "清华大学");
        waitFor(() -> me().has("more") && me().getAsJsonObject("more").has("school"));
        screen.findViewById(R.id.star).performClick();
        // pick(3) on the star row must reopen as 双子座.
        pick(3);
        waitFor(() -> me().getAsJsonObject("more").has("star"));
        screen.finish();

        Activity again = openProfile(main);
        click(again, "详情");
        waitFor(() -> "清华大学".contentEquals(((TextView) again.findViewById(R.id.school).findViewById(R.id.sub_name)).getText()));
        assertEquals("双子座", ((TextView) again.findViewById(R.id.star).findViewById(R.id.sub_name)).getText().toString());
    }

    @Test
    public void chosenInterestsAreKeptAndSelectedAgain() throws Exception {
        Activity main = openMeTab();
        // Seeds life interest 1 through the server, so 早睡早起 starts selected.
        call("Home/Myself/dei_interest", "user_id", userId, "life", "1");
        Activity screen = openProfile(main);
        click(screen, "兴趣");
        waitForAnswers();
        View habits = shownTab(screen);
        waitFor(() -> text(habits, "早睡早起") != null && text(habits, "早睡早起").isSelected());
        text(habits, "爱旅行").performClick();
        text(habits, "游泳").performClick();
        habits.findViewById(R.id.commit).performClick();
        waitFor(() -> "成功".equals(lastToast()));
        // Only the life list is compared, as its JSON array text.
        assertEquals("[\"1\",\"4\"]", me().getAsJsonObject("interests").get("life").toString());
        screen.finish();

        Activity again = openProfile(main);
        click(again, "兴趣");
        waitForAnswers();
        View shown = shownTab(again);
        waitFor(() -> text(shown, "游泳") != null && text(shown, "游泳").isSelected());
        // An option never picked must stay unselected after reopening.
        assertFalse(text(shown, "跑步").isSelected());
    }

    @Test
    public void mateCriteriaAreKeptAndShownAgain() throws Exception {
        Activity main = openMeTab();
        Activity screen = openProfile(main);
        click(screen, "择偶条件");
        waitForAnswers();
        View criteria = shownTab(screen);
        criteria.findViewById(R.id.search_age).performClick();
        // Two-column age pick, stored as "25-30" and shown as "25-30岁".
        pick(9, 14);
        waitFor(() -> me().has("mate") && me().getAsJsonObject("mate").has("age"));
        criteria.findViewById(R.id.search_education).performClick();
        pick(4);
        waitFor(() -> me().getAsJsonObject("mate").has("education"));
        // Checked after the education write has landed, by which point the age is stored too.
        assertEquals("25-30", me().getAsJsonObject("mate").get("age").getAsString());
        screen.finish();

        Activity again = openProfile(main);
        click(again, "择偶条件");
        View shown = shownTab(again);
        waitFor(() -> text(shown, "25-30岁") != null);
        assertEquals("本科", ((TextView) shown.findViewById(R.id.search_education).findViewById(R.id.sub_name)).getText().toString());
    }
}
