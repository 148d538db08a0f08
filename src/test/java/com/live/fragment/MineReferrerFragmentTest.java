/*
 * Checks 我的推荐人 from choosing to approval. With no referrer, the empty layout opens the chooser. A
 * search by the referrer's mobile finds him, and confirming sends a request and closes the
 * chooser. Once the referrer approves through the API, reopening 我的推荐人 shows him and the user's
 * row holds his id as intro_id.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.live.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Viewing and choosing my referrer. */
public class MineReferrerFragmentTest extends MeTestBase {

    @Test
    public void iChooseAReferrerWhoThenShowsAsMine() throws Exception {
        Activity main = openMeTab();
        String referrerMobile = newMobile();
        String referrer = register(referrerMobile, "abc123");
        completeProfile(referrer, "2", "杭州市");

        Activity mine = open(main, "我的推荐人");
        // With no referrer yet, the empty layout is shown, and tapping it is the way to choose
        // one.
        waitFor(() -> mine.findViewById(R.id.layout_empty).isShown());
        mine.findViewById(R.id.layout_empty).performClick();
        // The intent is only peeked at in the wait so it is still there for getNextStartedActivity
        // to take and start.
        waitFor(() -> shadowOf(mine).peekNextStartedActivity() != null);
        Activity choose = start(shadowOf(mine).getNextStartedActivity());
        EditText search = choose.findViewById(R.id.search_edit);
        search.setText(referrerMobile);
        // The search runs on the keyboard's search action, not on each change to the text.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> text(choose, "用户" + referrer) != null);
        click(choose, "用户" + referrer);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Sending the request finishes the chooser; until the referrer approves, nothing is shown
        // as my referrer.
        waitFor(() -> "申请已发送，等待对方通过".equals(lastToast()) && choose.isFinishing());

        call("Home/UserInfo/pass_request", "user_id", referrer, "request_id", userId, "flag", "1");
        // The screen is opened again so it loads the approved referrer.
        Activity again = open(main, "我的推荐人");
        waitFor(() -> text(again, "用户" + referrer) != null);
        assertEquals(referrer, server.store().table("users").get(userId).get("intro_id").getAsString());
    }
}
