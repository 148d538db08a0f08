package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.live.R;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** The 我的 tab: my centre and its cover (J47), the offline certification (J54). */
public class TabMeFragmentTest extends MeTestBase {

    @Test
    public void centreShowsMyProfileAndTakesANewCover() throws Exception {
        Activity main = openMeTab();
        assertEquals("139****" + mobile.substring(7), ((android.widget.TextView) main.findViewById(R.id.user_id)).getText().toString());

        main.findViewById(R.id.camera_img).performClick();
        waitFor(() -> PictureSelectionConfig.listener != null);
        File photo = File.createTempFile("cover", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));

        waitFor(() -> "成功".equals(lastToast()));
        JsonObject user = server.store().table("users").get(userId);
        assertTrue(user.get("bg_img").getAsString().contains("cover"));
    }

    @Test
    public void offlineCertificationIsAskedOnceUntilDecided() throws Exception {
        Activity main = openMeTab();
        for (String expected : new String[]{"已提交线下认证申请，请等待审核", "正在审核中..."}) {
            click(main, "线下认证");
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> expected.equals(lastToast()));
        }
        assertEquals(1, server.store().table("offline_identifies").where(o -> userId.equals(o.get("user_id").getAsString())).size());
    }
}
