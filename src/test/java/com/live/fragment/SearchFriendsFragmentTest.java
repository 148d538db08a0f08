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

/** 添加朋友 from the message tab's "+" popup: search a user, send a friend request (J24, J28). */
@Config(qualifiers = "w360dp-h2000dp")
public class SearchFriendsFragmentTest extends AppTestBase {

    private static void sendRequest(Activity search, String reason) {
        clickText(search, "添加");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(reason);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    @Test
    public void searchByMobileAndSendAFriendRequest() throws Exception {
        String hisMobile = newMobile();
        String him = register(hisMobile, "abc123");
        completeProfile(him, "1", "杭州市");
        String mobile = newMobile();
        String me = register(mobile, "abc123");
        completeProfile(me, "2", "杭州市");
        Activity main = openTab(mobile, "abc123", R.id.navigation_notice);
        clickMenu(main, R.id.menu_add);
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "添加朋友");
        Activity search = next(main);

        type(search, R.id.search_edit, hisMobile);
        clickText(search, "搜索");
        waitFor(() -> viewWithText(search.getWindow().getDecorView(), "用户" + him) != null);
        sendRequest(search, "");
        assertEquals("验证信息不能为空", lastToast());
        sendRequest(search, "我是小红");
        waitFor(() -> "好友申请已发送".equals(lastToast()));
        JsonObject apply = server.store().table("friend_applies").first(a -> me.equals(a.get("user_id").getAsString()));
        assertEquals(him, apply.get("friend_id").getAsString());
        assertEquals("我是小红", apply.get("apply_reason").getAsString());
    }
}
