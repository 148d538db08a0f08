/*
 * Two tests of the profile form that first login opens for a member without a complete profile.
 * The first picks an avatar by handing a file to the picker's static listener and sets a nickname
 * through the input sheet. It then confirms each picker dialog in turn with its preset values and
 * commits. The server's user row must then be marked complete with that nickname, the main screen
 * must be started and the form must finish. The second test commits with no avatar and expects a
 * toast asking for one.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.live.AppTestBase;
import com.live.R;
import com.live.activity.MainBetaActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** Completing the profile after the first login. */
public class InputPersonalInfoFragmentTest extends AppTestBase {

    @Test
    public void firstLoginFillsProfileAndOpensMainScreen() throws Exception {
        String mobile = newMobile();
        String id = register(mobile, "abc123");
        Activity activity = start(login(mobile, "abc123"));

        // Granted before the tap, so that tapping the avatar goes straight to the picker screen.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.header_img).performClick();
        assertEquals(PictureSelectorActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
        File picture = File.createTempFile("head", ".jpg");
        // Writes a short fixed byte sequence to the temp file whose path is handed to the picker's
        // listener.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // Holds the store's row object itself; the waits and asserts below read it again, so they
        // only pass if the store updates that object in place.
        JsonObject user = server.store().table("users").get(id);
        // The head field holds an http URL once the avatar has been uploaded.
        waitFor(() -> user.get("head").getAsString().startsWith("http"));

        activity.findViewById(R.id.layout_nick).performClick();
        // Waits for the one-value input sheet, known by its input_ed field.
        waitFor(() -> dialogShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.input_ed) != null);
        Dialog nick = ShadowDialog.getLatestDialog();
        ((TextView) nick.findViewById(R.id.input_ed)).setText("小雨");
        ((Toolbar) nick.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_rule, 0);
        waitFor(() -> "小雨".equals(((TextView) activity.findViewById(R.id.nick)).getText().toString()));

        // Each field opens a picker dialog; the address picker is last so that the check after the
        // loop reads its dialog.
        for (int field : new int[]{R.id.search_sex, R.id.search_birthday, R.id.search_height, R.id.search_education,
                R.id.search_salary, R.id.search_marry, R.id.search_child, R.id.search_house, R.id.search_car,
                R.id.search_address}) {
            // Kept so each turn waits for a newer dialog than the one the previous field opened.
            Dialog before = ShadowDialog.getLatestDialog();
            activity.findViewById(field).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != before && dialogShowing());
            // Accepts the values the picker shows first.
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        }
        // The latest dialog is now the address picker, whose first wheel begins with 北京市.
        assertEquals("北京市", find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).getDisplayedValues()[0]);
        activity.findViewById(R.id.commit).performClick();
        assertEquals(MainBetaActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
        // After commit the server must mark the profile complete with all_info 1.
        assertEquals(1, user.get("all_info").getAsInt());
        assertEquals("小雨", user.get("nick").getAsString());
        // The form finishes after opening the main screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void commitWithoutAvatarAsksForOne() throws Exception {
        String mobile = newMobile();
        register(mobile, "abc123");
        Activity activity = start(login(mobile, "abc123"));
        // Commits with nothing filled in, not even the avatar.
        activity.findViewById(R.id.commit).performClick();
        waitFor(() -> "请上传用户头像".equals(lastToast()));
    }

    /**
     * True only when a dialog exists and is showing.
     */
    private static boolean dialogShowing() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

}
