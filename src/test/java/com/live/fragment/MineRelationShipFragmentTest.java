/*
 * Drives a relatives-group account through its 我的亲友 list from start to finish. Server calls create
 * the account, switch its role and add one relative. The list is then opened from the 我的 tab, and
 * the relative is first evaluated and then deleted through the row's swipe actions. Each step is
 * checked in the UI and in the server store's users table.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.live.AppTestBase;
import com.live.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** 我的亲友 of a relatives-group account: the rows, evaluate a relative, delete one. */
@Config(qualifiers = "w360dp-h2000dp")
public class MineRelationShipFragmentTest extends AppTestBase {

    @Test
    public void evaluateThenDeleteARelative() throws Exception {
        String mobile = newMobile();
        String group = register(mobile, "abc123");
        completeProfile(group, "1", "杭州市");
        call("Home/Myself/change_role", "user_id", group);
        // The relative's user_id comes back from add_relatives and is the key used to read its row
        // in the users table.
        String child = call("Home/Myself/add_relatives", "user_id", group, "nick", "小亲友", "sex", "2",
                "height", "162", "education", "2", "salary", "2").get("user_id").getAsString();
        Activity main = openTab(mobile, "abc123", R.id.navigation_me);
        // Waiting for the "用户" + id label means the 我的 tab has loaded this account before 我的亲友 is
        // tapped.
        waitFor(() -> text(main.getWindow().getDecorView(), "用户" + group) != null);
        clickText(main, "我的亲友");
        Activity relatives = next(main);
        waitForText(relatives, "162cm/中专/3000-5000元"); // the row's codes in words

        // The row's 评价 and 删除 actions only show once the row is swiped open.
        swipeOpen(relatives, "小亲友");
        clickText(relatives, "评价");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(sheet, R.id.input_ed, "踏实可靠");
        clickText(sheet, "保存");
        waitFor(() -> "评价成功".equals(lastToast()));
        assertEquals("踏实可靠", server.store().table("users").get(child).get("intro_comment").getAsString());

        // The row is swiped open again, since the evaluation sheet closed it.
        swipeOpen(relatives, "小亲友");
        clickText(relatives, "删除");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(relatives.getWindow().getDecorView(), "小亲友") == null);
        // The deleted relative's whole users row is gone from the store, not just its entry in the
        // list.
        assertNull(server.store().table("users").get(child));
    }
}
