/*
 * Drives the 我的 tab for a member set up by MeTestBase, from which openMeTab, mobile and userId
 * come. The tests cover the masked mobile and a new cover chosen through the picture picker's
 * static listener. They also cover the offline-certification request, stored only once, and the
 * invitation shared through OnekeyShare. Finally they cover the switch to the relatives-group
 * role, which closes the tab and sends the user to login.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.JsonObject;
import com.live.R;
import com.live.activity.LoginActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/**
 * The 我的 tab: my centre and its cover, the offline certification, invite friends
 * and the change to the relatives-group role.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class TabMeFragmentTest extends MeTestBase {

    @Test
    public void centreShowsMyProfileAndTakesANewCover() throws Exception {
        Activity main = openMeTab();
        // The label shows the mobile's first three digits, four stars and its last four; this
        // member's number starts with 139.
        assertEquals("139****" + mobile.substring(7), ((android.widget.TextView) main.findViewById(R.id.user_id)).getText().toString());

        main.findViewById(R.id.camera_img).performClick();
        // Tapping the camera icon sets PictureSelectionConfig.listener, and calling onResult on it
        // hands the screen the chosen photo.
        waitFor(() -> PictureSelectionConfig.listener != null);
        File photo = File.createTempFile("cover", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));

        waitFor(() -> "成功".equals(lastToast()));
        JsonObject user = server.store().table("users").get(userId);
        // The stored cover address contains "cover" because the temp file's name starts with it.
        assertTrue(user.get("bg_img").getAsString().contains("cover"));
    }

    @Test
    public void offlineCertificationIsAskedOnceUntilDecided() throws Exception {
        Activity main = openMeTab();
        // The first confirmation sends the request and the second only gets 正在审核中..., so the table
        // holds one row for this user.
        for (String expected : new String[]{"已提交线下认证申请，请等待审核", "正在审核中..."}) {
            click(main, "线下认证");
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> expected.equals(lastToast()));
        }
        assertEquals(1, server.store().table("offline_identifies").where(o -> userId.equals(o.get("user_id").getAsString())).size());
    }

    @Test
    public void inviteFriendsSharesTheInvitationLink() throws Exception {
        Activity main = openMeTab();

        clickText(main, "邀请好友");
        // The share counts as made once its link ends with code= and my user id.
        waitFor(() -> OnekeyShare.getLastShared() != null && OnekeyShare.getLastShared().getUrl().endsWith("code=" + userId));
        OnekeyShare shared = OnekeyShare.getLastShared();
        // The title masks the mobile the same way as the centre's label.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7) + "邀您注册", shared.getTitle());
        assertEquals("让好友成为你的推荐人", shared.getText());
    }

    @Test
    public void changeToRelativesRoleAsksToLogInAgain() throws Exception {
        Activity main = openMeTab();

        clickText(main, "转换为亲友团角色");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(main::isFinishing);
        // The role becomes 2 in the store, the tab finishes, and the login screen is the next one
        // started.
        assertEquals(2, server.store().table("users").get(userId).get("role").getAsInt());
        assertEquals("角色转换成功，请重新登陆", lastToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
