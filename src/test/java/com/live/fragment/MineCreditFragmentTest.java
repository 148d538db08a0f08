/*
 * Exercises the certification centre. The centre helper opens 认证中心 and waits for its statuses, and
 * status reads an item's subtitle. One test uploads an education certificate by feeding a picked
 * file straight to the picture selector's listener, then checks that only that item reads 审核中. The
 * other presses commit with no ID card photos and expects a toast and no stored certificate.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.live.R;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** The certification centre: uploading a certificate. */
public class MineCreditFragmentTest extends MeTestBase {

    /**
     * Reads the subtitle TextView inside the given item row, which is where the centre writes each
     * certificate's status.
     */
    private static String status(Activity screen, int item) {
        return ((TextView) screen.findViewById(item).findViewById(R.id.subtitle)).getText().toString();
    }

    /** Opens 认证中心 and waits for the statuses (the badges of items not passed go away). */
    private static Activity centre(Activity main) {
        Activity centre = open(main, "认证中心");
        waitFor(() -> centre.findViewById(R.id.badge_education).getVisibility() == View.GONE);
        return centre;
    }

    @Test
    public void anUploadedCertificateShowsAsUnderReview() throws Exception {
        Activity main = openMeTab();
        Activity upload = open(centre(main), "学历认证");

        upload.findViewById(R.id.camera_img).performClick();
        // The picker itself is bypassed: once the screen has registered its result listener, the
        // test hands it a LocalMedia pointing at a temporary file.
        waitFor(() -> PictureSelectionConfig.listener != null);
        File photo = File.createTempFile("diploma", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        upload.findViewById(R.id.commit).performClick();
        // Waits for an androidx AlertDialog that is actually showing, so an earlier or closed
        // dialog does not satisfy the check.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("提交成功，等待审核", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the success dialog finishes the upload screen; the centre is reopened only
        // after that.
        waitFor(upload::isFinishing);

        // The centre is opened again so the statuses are fetched anew. Education now reads 审核中,
        // while the untouched car item still reads 待认证.
        Activity again = centre(main);
        assertEquals("审核中", status(again, R.id.educationAuth));
        assertEquals("待认证", status(again, R.id.carAuth));
    }

    @Test
    public void anIdCardNeedsBothSides() throws Exception {
        Activity upload = open(centre(openMeTab()), "身份认证");
        // Commit is pressed with no photo picked, so the front side is the first thing reported
        // missing.
        upload.findViewById(R.id.commit).performClick();
        waitFor(() -> "请上传身份证正面".equals(lastToast()));
        // No certificates row may exist for this user after the refused commit.
        assertEquals(0, server.store().table("certificates").where(c -> userId.equals(c.get("user_id").getAsString())).size());
    }
}
