/*
 * Covers the 我的信用 screen's two levels. A fresh member shows the low view with the completeness
 * hint, and its 完善资料 button starts the profile-editing fragment. A member whose stored profile
 * fields were all filled in directly shows the middle view instead.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.live.R;

import org.junit.Test;

/** My credit level and what to do next. */
public class MineCreditFlowFragmentTest extends MeTestBase {

    @Test
    public void aNewMemberIsLowAndIsSentToCompleteTheProfile() throws Exception {
        Activity credit = open(openMeTab(), "我的信用");
        // The middle view turning GONE is the sign that the credit data has arrived; only then are
        // the low view and hint checked.
        waitFor(() -> credit.findViewById(R.id.middle_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, credit.findViewById(R.id.low_view).getVisibility());
        TextView hint = credit.findViewById(R.id.edit_info).findViewById(R.id.subtitle);
        assertEquals("资料完善度达到70%可提升信用，当前8%", hint.getText().toString());

        click(credit, "完善资料");
        Intent next = shadowOf(credit).getNextStartedActivity();
        // The next activity is the fragment host, and the "switch_fragment" extra names which
        // fragment it should show.
        assertEquals(UserInfoTabFragment.TAG, next.getStringExtra("switch_fragment"));
    }

    @Test
    public void aProfileSeventyPercentCompleteWithAPhotoIsMiddle() throws Exception {
        Activity main = openMeTab();
        // The stored user row is edited in place with no write-back call, so the values only count
        // because the credit screen is opened afterwards and loads them then.
        JsonObject me = server.store().table("users").get(userId);
        // Eleven top-level fields plus four nested under "more" are set to "1".
        for (String field : new String[]{"head", "born", "height", "education", "salary", "address", "marr", "child",
                "house", "car", "sign"}) {
            me.addProperty(field, "1");
        }
        JsonObject more = new JsonObject();
        for (String field : new String[]{"national", "place", "resid", "weight"}) {
            more.addProperty(field, "1");
        }
        me.add("more", more);
        Activity credit = open(main, "我的信用");
        waitFor(() -> credit.findViewById(R.id.low_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, credit.findViewById(R.id.middle_view).getVisibility());
    }
}
