/*
 * Tests of the Found tab against the fake server's seeded content: article categories with liking
 * and sharing, matchmaker groups chosen from a spinner, and offline activities that open either
 * their detail screen or the browser. openFoundTab is shared with EnterpriseStaffFragmentTest: it
 * registers a member, completes her profile, logs in and selects the tab, handing her id back
 * through the caller's array. waitForLikes checks the shown count against the likes table rather
 * than a fixed number, so likes already seeded by other users don't break the tests.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.live.AppTestBase;
import com.live.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import cn.sharesdk.onekeyshare.OnekeyShare;

/** The Found tab (发现): articles and hot topics, matchmakers, offline activities. */
public class FoundTabFragmentTest extends AppTestBase {

    /** A signed-in member on the main screen's 发现 tab; answers the main screen. */
    static Activity openFoundTab(String[] userId) throws Exception {
        String mobile = newMobile();
        // register answers the new id, stored in the caller's array so it can be used once the
        // main screen is returned.
        userId[0] = register(mobile, "abc123");
        // A complete profile makes login land on the main screen; after a bare registration, login
        // opens the profile form instead.
        completeProfile(userId[0], "2", "杭州市");
        Activity main = start(login(mobile, "abc123"));
        main.findViewById(R.id.navigation_info).performClick();
        return main;
    }

    @Test
    public void articlesByCategoryLikeAndShare() throws Exception {
        String[] me = new String[1];
        Activity main = openFoundTab(me);
        waitForText(main, "家庭生活");
        waitForText(main, "线下活动报名功能上线");

        tap(waitForText(main, "情感故事"));
        waitForText(main, "从读书会到婚礼");
        // A category replaces the list: an article shown under the first category is gone.
        assertNull(findText(main.getWindow().getDecorView(), "线下活动报名功能上线"));

        tap(main.findViewById(R.id.like_num));
        // The first like button on screen belongs to article 3, and the wait needs her like stored
        // and the view showing the total.
        waitForLikes(main.findViewById(R.id.like_num), "article", "3", me[0]);

        tap(main.findViewById(R.id.share));
        // The shared link must point at the same article's page.
        assertTrue(OnekeyShare.getLastShared().getUrl().endsWith("pages/article-3"));
    }

    /** Waits until the view shows the count of the likes that the server holds on the target, the user's among them. */
    static void waitForLikes(TextView view, String kind, String target, String userId) {
        // Polls until both hold: the user's like is stored, and the view shows the total count of
        // likes for that kind and target; for example two earlier likes plus hers must show "3".
        waitFor(() -> {
            List<JsonObject> likes = server.store().table("likes").where(l -> kind.equals(l.get("kind").getAsString())
                    && target.equals(l.get("target_id").getAsString()));
            return likes.stream().anyMatch(l -> userId.equals(l.get("user_id").getAsString()))
                    && String.valueOf(likes.size()).contentEquals(view.getText());
        });
    }

    @Test
    public void matchmakersByGroup() throws Exception {
        Activity main = openFoundTab(new String[1]);
        tap(waitForText(main, "红娘"));
        waitForText(main, "杭州缘来婚恋服务有限公司");
        Spinner spinner = main.findViewById(R.id.spinner);

        // the cover above the list opens the matchmaker service's rules
        View list = spinner;
        // Climbs from the spinner to the RecyclerView that holds it, whose child 0 is the cover
        // row above the list.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        tap(((RecyclerView) list).getChildAt(0));
        assertTrue(nextActivity(main).getStringExtra("url").endsWith("pages/matchmaker"));

        // Group 1 lists another organisation and drops the one shown first.
        spinner.setSelection(1);
        waitForText(main, "安吉县余村公益红娘站");
        assertNull(findText(main.getWindow().getDecorView(), "杭州缘来婚恋服务有限公司"));

        // Group 2 lists individual matchmakers; tapping one opens her profile with her id in the
        // extras.
        spinner.setSelection(2);
        tap(waitForText(main, "何阿姨"));
        Intent profile = nextActivity(main);
        String id = server.store().table("users").first(u -> "何阿姨".equals(u.get("nick").getAsString())).get("id").getAsString();
        assertTrue(profile.getExtras().toString().contains("\"user_id\":\"" + id + "\""));
    }

    /**
     * get(4) below needs at least five covers on screen, which the taller h1600dp screen set for
     * this test allows for.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void activitiesOpenTheirDetailOrOutsidePage() throws Exception {
        Activity main = openFoundTab(new String[1]);
        tap(waitForText(main, "活动"));
        waitForText(main, "已结束");
        tap(waitForText(main, "未开始"));
        // The activity marked as not yet started must open the detail screen with activity id "4".
        assertEquals("4", nextActivity(main).getStringExtra(ActivityDetailFragment.TAG_ACTIVITY_ID));

        // the fifth is held on an outside page, which the browser opens
        tap(shownViews(main.getWindow().getDecorView(), R.id.activity_cover).get(4));
        // An outside page starts no screen of the app, only an ACTION_VIEW intent whose data is
        // the page's URL.
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("pages/activity-online"));
    }
}
