/*
 * Walks one article (id 5), opened from the Found tab, through liking and unliking, sharing, and
 * writing then deleting a comment. Each step is checked against the test server's store. The shown
 * like count is compared with the stored likes for article 5. The shared URL is read back from
 * OnekeyShare's last share.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.live.AppTestBase;
import com.live.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.sharesdk.onekeyshare.OnekeyShare;

/** An article: read it, like it, share it, comment on it and delete my own comment. */
public class ArticleDetailFragmentTest extends AppTestBase {

    @Test
    public void readLikeShareCommentAndDeleteComment() throws Exception {
        String[] me = new String[1];
        Activity main = FoundTabFragmentTest.openFoundTab(me);
        tap(waitForText(main, "线下活动报名功能上线"));
        Activity detail = start(nextActivity(main));
        waitForText(detail, "收费活动提交后需完成支付");

        tap(detail.findViewById(R.id.like_num));
        FoundTabFragmentTest.waitForLikes(detail.findViewById(R.id.like_num), "article", "5", me[0]);
        tap(detail.findViewById(R.id.like_num));
        // Unliking must remove my like row and also bring the shown count back to the stored total
        // for article 5.
        waitFor(() -> server.store().table("likes").first(l -> me[0].equals(l.get("user_id").getAsString())) == null
                && String.valueOf(server.store().table("likes").where(l -> "article".equals(l.get("kind").getAsString())
                && "5".equals(l.get("target_id").getAsString())).size()).contentEquals(((TextView) detail.findViewById(R.id.like_num)).getText()));
        tap(detail.findViewById(R.id.share));
        assertTrue(OnekeyShare.getLastShared().getUrl().endsWith("pages/article-5"));

        // On this screen the read_num view opens the comment input dialog.
        tap(detail.findViewById(R.id.read_num));
        Dialog input = ShadowDialog.getLatestDialog();
        tap(input.findViewById(R.id.commit));
        waitFor(() -> "评论内容不能为空".equals(lastToast()));
        ((TextView) input.findViewById(R.id.input)).setText("写得很实用");
        // The pause separates the refused empty submit from the real one.
        pass(1100);
        tap(input.findViewById(R.id.commit));
        // The new comment can lie below the fold, so the test scrolls to it; tapping it opens the
        // delete confirmation.
        tap(scrollToText(detail, "写得很实用"));
        assertEquals(1, server.store().table("comments").where(c -> me[0].equals(c.get("user_id").getAsString())).size());

        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> findText(detail.getWindow().getDecorView(), "写得很实用") == null);
        // After the confirmation, none of my comments remain in the store.
        assertNull(server.store().table("comments").first(c -> me[0].equals(c.get("user_id").getAsString())));
    }
}
