package com.live.fragment;

import static org.junit.Assert.assertNull;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

/** Who follows me, mutual follows and whom I follow, from what the users did. */
public class MineLoveTabFragmentTest extends MeTestBase {

    @Test
    public void followListsFollowWhatUsersDid() throws Exception {
        Activity main = openMeTab();
        String fan = register(newMobile(), "abc123");
        String idol = register(newMobile(), "abc123");
        completeProfile(fan, "1", "杭州市");
        completeProfile(idol, "1", "杭州市");
        // Three follows: fan to me, me to fan (making them mutual), me to idol (one way).
        call("home/dymanic/atte_status", "user_id", fan, "atte_user_id", userId, "flag", "1");
        call("home/dymanic/atte_status", "user_id", userId, "atte_user_id", fan, "flag", "1");
        call("home/dymanic/atte_status", "user_id", userId, "atte_user_id", idol, "flag", "1");

        Activity lists = open(main, "关注");
        waitFor(() -> text(shownTab(lists), "用户" + fan) != null);
        assertNull(text(shownTab(lists), "用户" + idol));
        ViewPager pager = find(lists.getWindow().getDecorView(), ViewPager.class);
        // The second page is reached by setting the ViewPager directly; it lists the mutual
        // follow, the fan, and not the idol.
        pager.setCurrentItem(1);
        waitFor(() -> text(shownTab(lists), "用户" + fan) != null);
        assertNull(text(shownTab(lists), "用户" + idol));
        click(lists, "我关注谁");
        waitFor(() -> text(shownTab(lists), "用户" + idol) != null && text(shownTab(lists), "用户" + fan) != null);
    }
}
