/*
 * Checks 我的配对. Two members choose each other, and their match row is then set to status 3 in the
 * store. The pairs screen must show both names, and its header image must open the partner's
 * profile with that partner's UserInfoSimple in the intent.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.live.R;
import com.live.bean.UserInfoSimple;

import org.junit.Test;

/** My pairings. */
public class MinePairFragmentTest extends MeTestBase {

    @Test
    public void myPairIsListedAndOpensMyPartner() throws Exception {
        Activity main = openMeTab();
        String partner = register(newMobile(), "abc123");
        completeProfile(partner, "1", "杭州市");
        // Both members choose each other with type and status "1", one call per direction.
        call("Home/Myself/sure_choose", "user_id", partner, "obj_id", userId, "type", "1", "status", "1");
        call("Home/Myself/sure_choose", "user_id", userId, "obj_id", partner, "type", "1", "status", "1");
        // the 亲密照 that makes them a pair (MineLoverCertificateFragment's upload)
        JsonObject match = server.store().table("matches").first(m -> partner.equals(m.get("user_id").getAsString()));
        // The row is changed in place; the pairs screen loads after this, so it sees status 3.
        match.addProperty("status", 3);

        Activity pairs = open(main, "我的配对");
        // Both names appear: the partner's and my own.
        waitFor(() -> text(pairs, "用户" + partner) != null && text(pairs, "用户" + userId) != null);
        pairs.findViewById(R.id.header_img).performClick();
        Intent profile = shadowOf(pairs).getNextStartedActivity();
        // The profile intent carries the user as JSON under UserInfoSimple.TAG, so it is read back
        // with Gson.
        UserInfoSimple opened = new Gson().fromJson(profile.getStringExtra(UserInfoSimple.TAG), UserInfoSimple.class);
        assertEquals(partner, opened.getUser_id());
    }
}
