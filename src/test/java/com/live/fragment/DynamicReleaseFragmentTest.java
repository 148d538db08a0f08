/*
 * Robolectric tests that drive the dynamic-posting screen through its UI and then check the result
 * on screen and in the fake server's store. Each test makes a fresh member, opens the main screen
 * on the home tab with her mobile, and reaches the release screen through a floating action
 * button. It then fills the text and taps commit. A photo is supplied by handing picked() straight
 * to the picker's static listener, so no picker screen runs. A post that succeeds is confirmed
 * through its AlertDialog, and an empty one must be refused with a toast and leave no row in the
 * store.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.live.AppTestBase;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.view.FloatActionBtn;
import com.live.view.SimpleImgView;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Posting a dynamic with photos, from the nearby feed's button or into a topic. */
@Config(qualifiers = "h2000dp")
public class DynamicReleaseFragmentTest extends AppTestBase {

    @Test
    public void postWithPhotoShowsInNearbyFeed() throws Exception {
        // newMember answers the mobile at index 0, used to log in, and the user id at index 1,
        // which is appended to the content so the post's text is unique and its row can be found
        // by owner.
        String[] member = newMember();
        Activity main = openTab(member[0], R.id.navigation_empty);
        // The button exists only once the tab has laid out, so the tap waits for it; find
        // answering null would leave tap nothing to press.
        waitFor(() -> find(main.getWindow().getDecorView(), FloatActionBtn.class) != null);
        tap(find(main.getWindow().getDecorView(), FloatActionBtn.class));
        Activity release = next(main);

        find(release.getWindow().getDecorView(), EditText.class).setText("周末去爬山" + member[1]);
        tap(find(release.getWindow().getDecorView(), SimpleImgView.class));
        // The listener is a static field that the release screen sets when its image slot is
        // tapped; calling onResult before that would throw NullPointerException.
        waitFor(() -> PictureSelectionConfig.listener != null);
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked()));
        // The count of SimpleImgView goes from one to two once the picked photo is shown, so this
        // waits until the pick has been taken in.
        waitFor(() -> findAll(release.getWindow().getDecorView(), SimpleImgView.class).size() == 2);
        tap(release.findViewById(R.id.commit));
        // Commit answers asynchronously; the AlertDialog appears only after the server has
        // replied.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        // The toast is read while the dialog is still up, before its button is pressed.
        assertEquals("发布成功", lastToast());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Pressing the positive button closes the release screen; the store is read only after
        // that.
        waitFor(release::isFinishing);
        // The member is new, so the first dynamic whose user_id is hers is the one just posted.
        JsonObject dynamic = server.store().table("dynamics").first(d -> d.get("user_id").getAsString().equals(member[1]));
        // One photo was picked, so the stored img array must hold exactly one entry.
        assertEquals(1, dynamic.getAsJsonArray("img").size());
        // The test expects the new post's text to show on the main screen once the release screen
        // has closed.
        waitFor(() -> text(main, "周末去爬山" + member[1]) != null);
    }

    @Test
    public void postIntoATopicShowsInThatTopic() throws Exception {
        String[] member = newMember();
        Activity main = openTab(member[0], R.id.navigation_empty);
        // Opens the topic screen directly with a JSON string of the topic's id and title; the id
        // "2" is what the stored topic_id is checked against below.
        SwitchFragmentActivity.goToTopicListDetailFragment(main, "{\"id\":\"2\",\"topic\":\"彩礼该不该要\"}");
        Activity topic = next(main);
        waitFor(() -> find(topic.getWindow().getDecorView(), FloatActionBtn.class) != null);
        tap(find(topic.getWindow().getDecorView(), FloatActionBtn.class));
        Activity release = next(topic);
        // A release screen opened from a topic must show that topic's title.
        assertNotNull(text(release, "彩礼该不该要"));

        find(release.getWindow().getDecorView(), EditText.class).setText("看两家商量" + member[1]);
        // No photo this time: text alone is enough to pass the screen's check against an empty
        // post.
        tap(release.findViewById(R.id.commit));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The post must then appear in the list of the topic screen it was started from.
        waitFor(() -> text(topic, "看两家商量" + member[1]) != null);
        // The topic id is stored and compared as the string "2", not as a number.
        assertEquals("2", server.store().table("dynamics").first(d -> d.get("user_id").getAsString().equals(member[1]))
                .get("topic_id").getAsString());
    }

    @Test
    public void emptyPostIsRefused() throws Exception {
        String[] member = newMember();
        Activity main = openTab(member[0], R.id.navigation_empty);
        waitFor(() -> find(main.getWindow().getDecorView(), FloatActionBtn.class) != null);
        tap(find(main.getWindow().getDecorView(), FloatActionBtn.class));
        Activity release = next(main);

        // Commit with neither text nor photo.
        tap(release.findViewById(R.id.commit));
        // The toast says that the content or the picture must not be empty.
        waitFor(() -> "动态内容或图片不能为空！".equals(lastToast()));
        // first answers null here, which proves that no dynamic row was written for this member.
        assertNull(server.store().table("dynamics").first(d -> d.get("user_id").getAsString().equals(member[1])));
    }

    /** A photo as the picker hands it over. */
    private static LocalMedia picked() throws Exception {
        // A real file is written so that the path handed over names a readable PNG.
        File file = File.createTempFile("picked", ".png");
        // Encodes a blank 6 by 4 RGB image as PNG.
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        // The mime type matches the file written above.
        media.setMimeType("image/png");
        return media;
    }
}
