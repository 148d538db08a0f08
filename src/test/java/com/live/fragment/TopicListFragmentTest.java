/*
 * Runs the hot-topic flow end to end: another user and the signed-in user each post to topic 1,
 * then the test opens the 婚恋观 group, checks which topics it lists, opens one topic's posts, likes
 * the other user's post and deletes its own. FoundTabFragmentTest supplies the sign-in and the
 * check that a like reached the server.
 */
package com.live.fragment;

import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.live.AppTestBase;
import com.live.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Topics of a hot topic and the posts inside one: like a post, delete my own. */
public class TopicListFragmentTest extends AppTestBase {

    @Test
    public void topicsAndTheirPosts() throws Exception {
        String other = register(newMobile(), "abc123");
        completeProfile(other, "1", "杭州市");
        call("/home/dymanic/report_dymanic", "user_id", other, "content", "异地三年终于在一起了", "topic_id", "1");
        // One-slot array through which openFoundTab hands back the signed-in user's id.
        String[] me = new String[1];
        Activity main = FoundTabFragmentTest.openFoundTab(me);
        call("/home/dymanic/report_dymanic", "user_id", me[0], "content", "距离不是问题", "topic_id", "1");

        tap(waitForText(main, "婚恋观"));
        Activity topics = start(nextActivity(main));
        waitForText(topics, "彩礼该不该要");
        // 我是怎么脱单的 must not be listed in this group, which shows the list is filtered.
        assertNull(findText(topics.getWindow().getDecorView(), "我是怎么脱单的"));

        tap(waitForText(topics, "你能接受异地恋吗"));
        Activity posts = start(nextActivity(topics));
        waitForText(posts, "异地三年终于在一起了");
        waitForText(posts, "距离不是问题");

        // each post shows its text, then its counts
        List<View> texts = shownViews(posts.getWindow().getDecorView(), R.id.content);
        // Content views and good_num views come in the same post order, so this index picks the
        // like count of their post. For example, if their post is the second shown, index 1
        // selects the second good_num.
        int theirs = texts.indexOf(findText(posts.getWindow().getDecorView(), "异地三年终于在一起了"));
        TextView likes = (TextView) shownViews(posts.getWindow().getDecorView(), R.id.good_num).get(theirs);
        tap(likes);
        // The liked post's id is looked up in the store by its author, so the like can be checked
        // on the server.
        String post = server.store().table("dynamics").first(d -> other.equals(d.get("user_id").getAsString())).get("id").getAsString();
        FoundTabFragmentTest.waitForLikes(likes, "dynamic", post, me[0]);

        // only my own post offers the delete
        tap(shownViews(posts.getWindow().getDecorView(), R.id.delete_view).get(0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, my post leaves the list and the store, while their post stays.
        waitFor(() -> findText(posts.getWindow().getDecorView(), "距离不是问题") == null);
        waitForText(posts, "异地三年终于在一起了");
        assertNull(server.store().table("dynamics").first(d -> me[0].equals(d.get("user_id").getAsString())));
    }
}
