/*
 * Tests a dynamic's detail screen against the test server. The detail lists the dynamic and its
 * comments, a comment can be written and then deleted, an empty one is refused, and a comment and
 * like made in the detail show up in the follow feed. post() creates a dynamic through the server
 * and reads its id back from the dynamics table, and comments() counts stored comments by
 * target_id. Each test appends the poster's id to the content, so the text it waits for is unique.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.live.AppTestBase;
import com.live.R;
import com.live.bean.TabHomeFragmentEnum;
import com.live.view.ArticleDetailCommontsView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A dynamic's detail and its comments, commenting and deleting my comment, liking it
 * there, and what the feeds then show.
 */
@Config(qualifiers = "h2000dp")
public class DynamicDetailFragmentTest extends AppTestBase {

    @Test
    public void detailShowsTheDynamicAndItsComments() throws Exception {
        String poster = register(newMobile(), "abc123");
        completeProfile(poster, "1", "杭州市");
        String commenter = register(newMobile(), "abc123");
        completeProfile(commenter, "1", "杭州市");
        // The comment is made through the server, so the detail opens with one comment already in
        // place.
        String dynamicId = post(poster, "今天天气很好" + poster);
        call("home/dymanic/comment", "id", dynamicId, "user_id", commenter, "content", "是啊适合出门");

        // newMember()[0] is the mobile used to log in; elsewhere [1] serves as the member's id.
        Activity detail = openDetail(newMember()[0], "今天天气很好" + poster);
        waitFor(() -> text(detail, "是啊适合出门") != null);
        assertNotNull(text(detail, "用户" + poster));
        assertNotNull(text(detail, "用户" + commenter));
        // The count equals the single seeded comment.
        assertEquals("1", ((TextView) detail.findViewById(R.id.comments_num)).getText().toString());
    }

    @Test
    public void commentThenDeleteMyComment() throws Exception {
        String poster = register(newMobile(), "abc123");
        completeProfile(poster, "1", "杭州市");
        String dynamicId = post(poster, "求推荐好看的电影" + poster);
        Activity detail = openDetail(newMember()[0], "求推荐好看的电影" + poster);

        Dialog sheet = openCommentSheet(detail);
        ((TextView) sheet.findViewById(R.id.input)).setText("肖申克的救赎");
        sheet.findViewById(R.id.commit).performClick();
        waitFor(() -> text(detail, "肖申克的救赎") != null);
        assertEquals("评论成功", lastToast());
        assertEquals(1, comments(dynamicId));

        // Tapping my comment's view opens the delete confirmation.
        tap(find(detail.getWindow().getDecorView(), ArticleDetailCommontsView.class));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(detail, "肖申克的救赎") == null);
        assertEquals(0, comments(dynamicId));
    }

    @Test
    public void emptyCommentIsRefused() throws Exception {
        String poster = register(newMobile(), "abc123");
        completeProfile(poster, "1", "杭州市");
        String dynamicId = post(poster, "有人一起跑步吗" + poster);
        Activity detail = openDetail(newMember()[0], "有人一起跑步吗" + poster);

        openCommentSheet(detail).findViewById(R.id.commit).performClick();
        waitFor(() -> "评论内容不能为空".equals(lastToast()));
        // The refused submit leaves no comment row in the store.
        assertEquals(0, comments(dynamicId));
    }

    @Test
    public void commentAndLikeInDetailShowInFollowFeed() throws Exception {
        String poster = register(newMobile(), "abc123");
        completeProfile(poster, "1", "杭州市");
        post(poster, "新家装修好了" + poster);
        String[] me = newMember();
        // flag 1 makes me follow the poster, so the post appears in the 关注 feed.
        call("home/dymanic/atte_status", "user_id", me[1], "atte_user_id", poster, "flag", "1");
        Activity main = openTab(me[0], R.id.navigation_empty);
        waitFor(() -> text(main, "关注") != null);
        tap(text(main, "关注"));
        View feed = TabHomeFragmentEnum.ATTENTION.fragment().getView();
        waitFor(() -> text(feed, "新家装修好了" + poster) != null);
        // The detail is opened from the follow feed's comment count so the same feed can be
        // checked afterwards.
        feed.findViewById(R.id.comments_num).performClick();
        Activity detail = next(main);
        waitFor(() -> text(detail, "新家装修好了" + poster) != null);

        Dialog sheet = openCommentSheet(detail);
        ((TextView) sheet.findViewById(R.id.input)).setText("恭喜乔迁");
        sheet.findViewById(R.id.commit).performClick();
        detail.findViewById(R.id.like_num).performClick();
        waitFor(() -> "1".equals(((TextView) detail.findViewById(R.id.like_num)).getText().toString()));

        // Without a reopen, the feed shows the comment as "用户", the id, "：" and the text, and both
        // counts reach 1.
        waitFor(() -> text(feed, "用户" + me[1] + "：恭喜乔迁") != null);
        assertEquals("1", ((TextView) feed.findViewById(R.id.good_num)).getText().toString());
        assertEquals("1", ((TextView) feed.findViewById(R.id.comments_num)).getText().toString());
    }

    /** Logs in and taps the dynamic of that text in the nearby feed. */
    private static Activity openDetail(String mobile, String content) {
        Activity main = openTab(mobile, R.id.navigation_empty);
        waitFor(() -> text(main, content) != null);
        tap(text(main, content));
        Activity detail = next(main);
        waitFor(() -> text(detail, content) != null);
        return detail;
    }

    /** Taps the comment bar and answers the sheet it opens. */
    private static Dialog openCommentSheet(Activity detail) {
        // The comment bar may not be attached yet when the detail first shows.
        waitFor(() -> detail.findViewById(R.id.input) != null);
        detail.findViewById(R.id.input).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String post(String userId, String content) throws Exception {
        call("home/dymanic/report_dymanic", "user_id", userId, "content", content);
        // Each test registers a new poster that posts once, so the first dynamic by this user is
        // the one just made.
        return server.store().table("dynamics").first(d -> d.get("user_id").getAsString().equals(userId))
                .get("id").getAsString();
    }

    private static int comments(String dynamicId) {
        // Counts by target_id alone, without checking the kind.
        return server.store().table("comments").where(c -> c.get("target_id").getAsString().equals(dynamicId)).size();
    }
}
