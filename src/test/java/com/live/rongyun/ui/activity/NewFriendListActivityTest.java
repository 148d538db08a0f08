package com.live.rongyun.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.live.AppTestBase;
import com.live.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** 新的朋友 from the message tab's 申请记录: accept or refuse a friend request. */
@Config(qualifiers = "w360dp-h2000dp")
public class NewFriendListActivityTest extends AppTestBase {

    private String me;
    private String him;
    private Activity main;

    /** He asks me; I open the requests from the message tab and answer with the dialog's item. */
    private Activity answer(int item) throws Exception {
        him = register(newMobile(), "abc123");
        completeProfile(him, "1", "杭州市");
        String mobile = newMobile();
        me = register(mobile, "abc123");
        completeProfile(me, "2", "杭州市");
        call("Home/friends/make_friends", "user_id", him, "friends", me, "apply_reason", "你好");
        main = openTab(mobile, "abc123", R.id.navigation_notice);
        clickText(main, "申请记录");
        Activity requests = next(main);
        waitFor(() -> text(requests.getWindow().getDecorView(), "用户" + him) != null);
        clickText(requests, "同意");
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
        return requests;
    }

    private JsonObject friendship(String one, String two) {
        return server.store().table("friends").first(f -> one.equals(f.get("user_id").getAsString())
                && two.equals(f.get("friend_id").getAsString()));
    }

    @Test
    public void acceptMakesFriendsOnBothSides() throws Exception {
        Activity requests = answer(0);
        waitFor(() -> text(requests.getWindow().getDecorView(), "已添加") != null);
        assertNotNull(friendship(me, him));
        assertNotNull(friendship(him, me));
        // my message tab lists him at once, and he is the one the chat opens with
        clickText(main, "用户" + him);
        assertEquals(him, next(main).getIntent().getData().getQueryParameter("targetId"));
    }

    @Test
    public void refuseMakesNoFriends() throws Exception {
        Activity requests = answer(1);
        waitFor(() -> text(requests.getWindow().getDecorView(), "已拒绝") != null);
        assertNull(friendship(me, him));
        assertEquals(2, server.store().table("friend_applies").first(a -> him.equals(a.get("user_id").getAsString()))
                .get("status").getAsInt());
        assertNull(text(main.getWindow().getDecorView(), "用户" + him));
    }
}
