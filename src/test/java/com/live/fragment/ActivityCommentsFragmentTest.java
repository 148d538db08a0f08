/*
 * Drives an activity's comments screen end to end against the test server. Another member's
 * comment on activity 1 is seeded first, and the detail's count must match the store. A comment is
 * then written through the input dialog and deleted through the confirmation dialog. Every count
 * check compares against comments(), which counts the stored comments whose kind is activity and
 * whose target is 1.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.live.AppTestBase;
import com.live.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** An activity's comments: read them, write one, delete my own. */
public class ActivityCommentsFragmentTest extends AppTestBase {

    @Test
    public void readWriteAndDeleteComments() throws Exception {
        String other = register(newMobile(), "abc123");
        completeProfile(other, "1", "杭州市");
        call("Home/Found/activity_comment", "id", "1", "user_id", other, "content", "上次去过，风景很好");
        String[] me = new String[1];
        Activity detail = ActivityDetailFragmentTest.openActivity(me, 0);
        TextView count = detail.findViewById(R.id.comments_num);
        // The count comes from the server, so the test waits until the text equals the store's
        // total instead of expecting a fixed number.
        waitFor(() -> String.valueOf(comments()).contentEquals(count.getText()));
        tap(count);
        Activity comments = start(nextActivity(detail));
        waitForText(comments, "上次去过，风景很好");

        tap(comments.findViewById(R.id.commit));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog input = ShadowDialog.getLatestDialog();
        tap(input.findViewById(R.id.commit));
        waitFor(() -> "评论内容不能为空".equals(lastToast()));
        ((TextView) input.findViewById(R.id.input)).setText("期待参加");
        // pass(1100) separates the refused empty submit from the real one; the same pause precedes
        // every repeated commit tap in these tests.
        pass(1100);
        tap(input.findViewById(R.id.commit));
        // Tapping my new comment opens the delete confirmation used below.
        tap(waitForText(comments, "期待参加"));
        int written = comments();
        waitFor(() -> String.valueOf(written).contentEquals(count.getText()));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> findText(comments.getWindow().getDecorView(), "期待参加") == null);
        waitForText(comments, "上次去过，风景很好");
        // The total is one fewer than after writing: only my comment is gone, and the seeded one
        // stays.
        assertEquals(written - 1, comments());
    }

    private static int comments() {
        return server.store().table("comments").where(c -> "activity".equals(c.get("kind").getAsString())
                && "1".equals(c.get("target_id").getAsString())).size();
    }
}
