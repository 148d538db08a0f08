/*
 * Searches a registered user by mobile from the message tab's 添加朋友 popup and checks what the
 * result row's 添加 button does. For a stranger it opens a friend-request dialog whose reason may
 * not be empty. For an existing friend it opens a chat instead. member registers a user and leaves
 * that user's number in the mobile field, so his number must be read before me is created.
 * searchFor then logs in as whoever member made last.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.live.AppTestBase;
import com.live.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** 添加朋友 from the message tab's "+" popup: search a user, send a friend request. */
@Config(qualifiers = "w360dp-h2000dp")
public class SearchFriendsFragmentTest extends AppTestBase {

    private static void sendRequest(Activity search, String reason) {
        // Types the reason into the request dialog and confirms it. An empty reason is refused
        // with a toast, which the caller checks right after without waiting.
        clickText(search, "添加");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(reason);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /**
     * My user id, used to find my row in friend_applies.
     */
    private String me;
    /**
     * Overwritten by each member call; it holds the mobile of the last member made.
     */
    private String mobile;

    private String member(String sex) throws Exception {
        mobile = newMobile();
        String id = register(mobile, "abc123");
        completeProfile(id, sex, "杭州市");
        return id;
    }

    /** Logs me in and searches his number from 添加朋友; answers the search screen. */
    private Activity searchFor(String hisMobile, String him) throws Exception {
        Activity main = openTab(mobile, "abc123", R.id.navigation_notice);
        clickMenu(main, R.id.menu_add);
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "添加朋友");
        Activity search = next(main);
        // the search that the screen makes on opening answers first, or it would clear his row
        waitForAnswers();
        type(search, R.id.search_edit, hisMobile);
        clickText(search, "搜索");
        waitForText(search, "用户" + him);
        return search;
    }

    @Test
    public void searchByMobileAndSendAFriendRequest() throws Exception {
        String him = member("1");
        // mobile still holds his number here, and the next member call overwrites it with mine.
        String hisMobile = mobile;
        me = member("2");
        Activity search = searchFor(hisMobile, him);

        sendRequest(search, "");
        assertEquals("验证信息不能为空", lastToast());
        sendRequest(search, "我是小红");
        waitFor(() -> "好友申请已发送".equals(lastToast()));
        JsonObject apply = server.store().table("friend_applies").first(a -> me.equals(a.get("user_id").getAsString()));
        assertEquals(him, apply.get("friend_id").getAsString());
        assertEquals("我是小红", apply.get("apply_reason").getAsString());
    }

    @Test
    public void aFoundFriendIsChattedWithNotAskedAgain() throws Exception {
        String him = member("1");
        String hisMobile = mobile;
        me = member("2");
        call("Home/friends/make_friends", "user_id", me, "friends", him);
        call("Home/friends/apply_reply", "user_id", him, "friends", me, "result", "1");
        Activity search = searchFor(hisMobile, him);

        // Chat permissions are granted first, so tapping 添加 leads straight to the chat screen.
        grant(CHAT_PERMISSIONS);
        clickText(search, "添加");
        // For a friend, 添加 opens a chat whose URI carries his user id as the targetId query
        // parameter.
        assertEquals(him, next(search).getIntent().getData().getQueryParameter("targetId"));
    }
}
