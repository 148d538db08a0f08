package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.live.AppTestBase;
import com.live.R;
import com.live.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The 我的 tab: invite friends (J64) and the change to the relatives-group role (J65). */
@Config(qualifiers = "w360dp-h2000dp")
public class TabMeFragmentTest extends AppTestBase {

    private String userId;

    private Activity openMeTab(String mobile) throws Exception {
        userId = register(mobile, "abc123");
        completeProfile(userId, "2", "杭州市");
        Activity main = openTab(mobile, "abc123", R.id.navigation_me);
        // the profile has arrived once the cover shows the nickname
        waitFor(() -> viewWithText(main.getWindow().getDecorView(), "用户" + userId) != null);
        return main;
    }

    @Test
    public void inviteFriendsSharesTheInvitationLink() throws Exception {
        String mobile = newMobile();
        Activity main = openMeTab(mobile);

        clickText(main, "邀请好友");
        waitFor(() -> OnekeyShare.getLastShared() != null && OnekeyShare.getLastShared().getUrl().endsWith("code=" + userId));
        OnekeyShare shared = OnekeyShare.getLastShared();
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7) + "邀您注册", shared.getTitle());
        assertEquals("让好友成为你的推荐人", shared.getText());
    }

    @Test
    public void changeToRelativesRoleAsksToLogInAgain() throws Exception {
        Activity main = openMeTab(newMobile());

        clickText(main, "转换为亲友团角色");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(main::isFinishing);
        assertEquals(2, server.store().table("users").get(userId).get("role").getAsInt());
        assertEquals("角色转换成功，请重新登陆", lastToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
