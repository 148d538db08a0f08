/*
 * Checks that 看过 lists only profiles the user opened, not people who opened the user's profile, by
 * recording one view in each direction through the user_info call.
 */
package com.live.fragment;

import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;

/** 看过 (足迹): the users whose profile I opened. */
public class MineBrowseHistoryFragmentTest extends MeTestBase {

    @Test
    public void profilesIOpenedAreListed() throws Exception {
        Activity main = openMeTab();
        String seen = register(newMobile(), "abc123");
        String visitor = register(newMobile(), "abc123");
        completeProfile(seen, "2", "杭州市");
        completeProfile(visitor, "1", "杭州市");
        // view_id is the viewer: this records me viewing seen, and the next call records visitor
        // viewing me, which must not appear in 看过.
        call("home/user/user_info", "user_id", seen, "view_id", userId);
        call("home/user/user_info", "user_id", userId, "view_id", visitor);

        Activity history = open(main, "看过");
        waitFor(() -> text(history, "用户" + seen) != null);
        assertNull(text(history, "用户" + visitor));
    }
}
