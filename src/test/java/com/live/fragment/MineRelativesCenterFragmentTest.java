/*
 * Opens a relative's centre from the group account's 我的亲友 list and uses its three actions in
 * order: a new cover image, an evaluation, and the link to the relative's partners screen. The
 * relative's users row is read from the store once and then polled. The waits therefore see the
 * server's writes to bg_img and intro_comment as they land on that same object.
 */
package com.live.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.live.AppTestBase;
import com.live.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A relative's centre, run by its relatives-group account: cover, evaluation, partner. */
@Config(qualifiers = "w360dp-h2000dp")
public class MineRelativesCenterFragmentTest extends AppTestBase {

    @Test
    public void coverAndEvaluationOfARelative() throws Exception {
        String mobile = newMobile();
        String group = register(mobile, "abc123");
        completeProfile(group, "1", "杭州市");
        call("Home/Myself/change_role", "user_id", group);
        String child = call("Home/Myself/add_relatives", "user_id", group, "nick", "小亲友", "sex", "2")
                .get("user_id").getAsString();
        Activity main = openTab(mobile, "abc123", R.id.navigation_me);
        waitFor(() -> text(main.getWindow().getDecorView(), "用户" + group) != null);
        clickText(main, "我的亲友");
        Activity relatives = next(main);
        clickText(relatives, "小亲友");
        Activity centre = next(relatives);
        // The same JsonObject is checked in both waits below, so it must be the store's live row
        // and not a copy.
        JsonObject row = server.store().table("users").get(child);

        // The grant runs before the camera icon is tapped, so the picker can open without a
        // permission prompt stopping the test.
        grant();
        waitFor(() -> text(centre.getWindow().getDecorView(), "小亲友") != null);
        centre.findViewById(R.id.camera_img).performClick();
        pickImage();
        // The cover counts as saved only once bg_img holds an address starting with http, which
        // the server writes after the upload.
        waitFor(() -> row.has("bg_img") && row.get("bg_img").getAsString().startsWith("http"));

        clickText(centre, "评价亲友");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(sheet, R.id.input_ed, "热心肠");
        clickText(sheet, "保存");
        // has() is checked first because intro_comment is absent from the row until the evaluation
        // is saved.
        waitFor(() -> row.has("intro_comment") && "热心肠".equals(row.get("intro_comment").getAsString()));

        clickText(centre, "亲友对象");
        Activity lovers = next(centre);
        // Only the partner screen's title is checked, not its content.
        assertTrue(text(lovers.getWindow().getDecorView(), "亲友对象") != null);
    }
}
