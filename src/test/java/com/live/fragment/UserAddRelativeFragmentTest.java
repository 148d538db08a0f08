/*
 * Signs up an account, switches it with change_role, and opens the add form from 我的亲友 through the
 * toolbar add action. One test fills every field: a head photo, a nickname typed in a sheet, and
 * each picker row confirmed at its first value. It then expects a stored user whose pid is the
 * group account, with role 3 and an http head. The other test commits at once and expects the
 * head-photo toast.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.live.AppTestBase;
import com.live.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** 添加亲友: a relatives-group account adds a relative's profile. */
@Config(qualifiers = "w360dp-h2000dp")
public class UserAddRelativeFragmentTest extends AppTestBase {

    /**
     * Id of the account made in openAddRelative(); the success check finds the new relative's row
     * by a pid equal to it.
     */
    private String group;

    private Activity openAddRelative() throws Exception {
        String mobile = newMobile();
        group = register(mobile, "abc123");
        completeProfile(group, "1", "杭州市");
        call("Home/Myself/change_role", "user_id", group);
        Activity main = openTab(mobile, "abc123", R.id.navigation_me);
        // Waits until the me tab shows the account's name before clicking through.
        waitFor(() -> text(main.getWindow().getDecorView(), "用户" + group) != null);
        clickText(main, "我的亲友");
        Activity relatives = next(main);
        clickMenu(relatives, R.id.menu_add);
        return next(relatives);
    }

    /** Opens a picker row and confirms what the picker shows first. */
    private static void pick(Activity screen, int row) {
        screen.findViewById(row).performClick();
        // Only a showing dialog counts, because the latest dialog may be the dismissed picker of
        // the previous row.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    @Test
    public void addRelativeStoresTheProfile() throws Exception {
        Activity screen = openAddRelative();
        grant();
        screen.findViewById(R.id.header_img).performClick();
        pickImage();
        // Any non-empty toast is taken as the end of the head upload before the other fields are
        // filled.
        waitFor(() -> !"".equals(lastToast()) && lastToast() != null);
        screen.findViewById(R.id.layout_nick).performClick();
        // The nickname sheet is recognised by its input_ed field.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.input_ed) != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(sheet, R.id.input_ed, "小芳");
        clickText(sheet, "保存");
        // Every picker row on the form, so each field is given a value before commit.
        for (int row : new int[]{R.id.search_sex, R.id.search_birthday, R.id.search_height, R.id.search_education,
                R.id.search_salary, R.id.search_relationship, R.id.search_address, R.id.search_marry,
                R.id.search_child, R.id.search_house, R.id.search_car}) {
            pick(screen, row);
        }
        screen.findViewById(R.id.commit).performClick();

        // The success text is read from the dialog's standard message view, not from a toast.
        waitFor(() -> "亲朋添加成功".equals(messageOfLatestDialog()));
        // The new relative is found by pid, the group account's id.
        JsonObject child = server.store().table("users").first(u -> group.equals(str(u, "pid")));
        assertEquals("小芳", str(child, "nick"));
        assertEquals(3, child.get("role").getAsInt());
        assertTrue(str(child, "head").startsWith("http"));
    }

    @Test
    public void saveWithoutHeadAsksForOne() throws Exception {
        Activity screen = openAddRelative();
        screen.findViewById(R.id.commit).performClick();
        waitFor(() -> "请上传头像".equals(lastToast()));
    }

    private static String str(JsonObject row, String field) {
        // A missing or JSON-null field reads as "", so equals and startsWith do not throw.
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    private static String messageOfLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives null when there is no dialog or no message view, which keeps the waitFor condition
        // false instead of throwing.
        View message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message instanceof android.widget.TextView ? ((android.widget.TextView) message).getText().toString() : null;
    }
}
