/*
 * Checks 推荐记录, where requests to make me a referrer are answered. Two members apply, and after the
 * Me tab is refreshed the 我的推荐 count reads 2. One request is approved with the dialog's positive
 * button and one rejected with its negative button. Only the approved applicant gets intro_id set
 * to my id.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.live.R;
import com.live.view.UserItemStateView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Applications to make me someone's referrer: approving and rejecting them. */
public class MineReferrerHistoryFragmentTest extends MeTestBase {

    /**
     * Climbs from the nickname to its UserItemStateView row, taps the row's state view and presses
     * the given button in the dialog that opens.
     */
    private static void answer(Activity screen, String nick, int button) {
        View row = text(screen, nick);
        while (!(row instanceof UserItemStateView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.state).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    @Test
    public void iApproveOneApplicationAndRejectAnother() throws Exception {
        Activity main = openMeTab();
        String[] applicants = new String[2];
        for (int i = 0; i < 2; i++) {
            applicants[i] = register(newMobile(), "abc123");
            completeProfile(applicants[i], "1", "杭州市");
            // Each applicant asks for me as referrer; both requests stay pending.
            call("home/userInfo/add_intro", "user_id", applicants[i], "intro_id", userId);
        }
        // Pausing and resuming the main screen makes the Me tab fetch its counts again, since the
        // requests were made after it loaded.
        mainScreen.pause().resume();
        // The count is the num_tv inside the parent of the 我的推荐 label, and it must read "2".
        waitFor(() -> "2".contentEquals(((TextView) ((View) scrollTo(main, "我的推荐").getParent()).findViewById(R.id.num_tv)).getText()));
        Activity requests = open(open(main, "我的推荐"), "推荐记录");
        waitFor(() -> text(requests, "用户" + applicants[1]) != null);

        // The positive button approves, and the row and the toast then read 已通过.
        answer(requests, "用户" + applicants[0], DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "已通过".equals(lastToast()) && text(requests, "已通过") != null);
        // The negative button rejects, and the row and the toast then read 已拒绝.
        answer(requests, "用户" + applicants[1], DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "已拒绝".equals(lastToast()) && text(requests, "已拒绝") != null);

        JsonObject approved = server.store().table("users").get(applicants[0]);
        assertEquals(userId, approved.get("intro_id").getAsString());
        // The rejected applicant's row has no intro_id field at all.
        assertFalse(server.store().table("users").get(applicants[1]).has("intro_id"));
    }
}
