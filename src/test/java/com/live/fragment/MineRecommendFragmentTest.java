package com.live.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.live.R;
import com.live.view.UserItemView;

import org.junit.Test;

/** The users I recommended, and my evaluation of them. */
public class MineRecommendFragmentTest extends MeTestBase {

    @Test
    public void iEvaluateAUserIRecommended() throws Exception {
        Activity main = openMeTab();
        String friend = register(newMobile(), "abc123");
        completeProfile(friend, "1", "杭州市");
        // The friend asks for me as referrer, and the next call approves it; flag "1" means
        // approve.
        call("home/userInfo/add_intro", "user_id", friend, "intro_id", userId);
        call("Home/UserInfo/pass_request", "user_id", userId, "request_id", friend, "flag", "1");

        Activity mine = open(main, "我的推荐");
        waitFor(() -> text(mine, "用户" + friend) != null);
        View row = text(mine, "用户" + friend);
        // Climbs from the name text to the UserItemView row that holds the comment button.
        while (!(row instanceof UserItemView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.comment_tv).performClick();
        input("为人踏实，值得信赖");
        waitFor(() -> "评价成功".equals(lastToast()));
        // The evaluation is stored on the friend's row, not on mine.
        assertEquals("为人踏实，值得信赖", server.store().table("users").get(friend).get("intro_comment").getAsString());
    }
}
