package com.live.fragment;

import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;

/** 点赞: who liked what I posted and whose posts I liked. */
public class MineGoodsTabFragmentTest extends MeTestBase {

    /**
     * Posts a dynamic and returns the id of the author's first stored dynamic; with one post per
     * author, as here, that is the one just made.
     */
    private String post(String author, String content) throws Exception {
        call("home/dymanic/report_dymanic", "user_id", author, "content", content);
        return server.store().table("dynamics").first(d -> author.equals(d.get("user_id").getAsString())).get("id").getAsString();
    }

    @Test
    public void likesGivenAndReceivedAreListed() throws Exception {
        Activity main = openMeTab();
        String fan = register(newMobile(), "abc123");
        String author = register(newMobile(), "abc123");
        completeProfile(fan, "1", "杭州市");
        completeProfile(author, "1", "杭州市");
        // The fan likes my post; flag "1" sets the like.
        call("home/dymanic/set_good", "user_id", fan, "id", post(userId, "今天去了西湖"), "flag", "1");
        call("home/dymanic/set_good", "user_id", userId, "id", post(author, "新学了一道菜"), "flag", "1");

        Activity likes = open(main, "点赞");
        waitFor(() -> text(shownTab(likes), "用户" + fan) != null);
        assertNull(text(shownTab(likes), "用户" + author));
        click(likes, "我点赞谁");
        waitFor(() -> text(shownTab(likes), "用户" + author) != null);
        assertNull(text(shownTab(likes), "用户" + fan));
    }
}
