package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.live.AppTestBase;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.UserInfoSimple;
import com.live.view.SimpleImgView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.sharesdk.onekeyshare.OnekeyShare;

/** Another user's profile and what it leads to (J37-J45), on a screen tall enough to show the whole profile. */
@Config(qualifiers = "h2000dp")
public class UserInfoDetailFragmentTest extends AppTestBase {

    private String viewerId;

    @Test
    public void profileFromNearbyListShowsTabsAndShares() throws Exception {
        String she = member("2");
        callWithPicture("/home/user/update_head", "head", "user_id", she);
        callWithPicture("/home/dymanic/report_dymanic", "img[]", "user_id", she, "content", "西湖边散步");
        Activity main = start(login(viewer(), "abc123"));
        View[] cell = new View[1];
        waitFor(() -> (cell[0] = viewWithText(main.getWindow().getDecorView(), "用户" + she)) != null);
        while (cell[0].getId() != R.id.content_layout) {
            cell[0] = (View) cell[0].getParent();
        }
        cell[0].performClick();
        Activity profile = start(nextActivity(main));
        View screen = profile.getWindow().getDecorView();
        waitFor(() -> viewWithText(screen, "用户" + she) != null);

        clickText(profile, "照片");
        RecyclerView list = find(screen, RecyclerView.class);
        waitFor(() -> photoCells(list) == 1);
        clickText(profile, "动态");
        waitFor(() -> viewWithText(screen, "西湖边散步") != null);

        profile.findViewById(R.id.report_img_btn).performClick();
        popupItem(R.id.friend_share).performClick();
        waitFor(() -> OnekeyShare.getLastShared() != null);
        assertEquals("喜荐“用户" + she + "”", OnekeyShare.getLastShared().getTitle());
        assertTrue(OnekeyShare.getLastShared().getUrl().endsWith("pages/user-share?user_id=" + she));
    }

    @Test
    public void followAndUnfollow() throws Exception {
        String she = member("2");
        Activity profile = openProfile(she);
        profile.findViewById(R.id.attention_tv).performClick();
        waitFor(() -> "关注成功".equals(lastToast()));
        assertEquals(1, follows(she));
        waitFor(() -> viewWithText(profile.findViewById(R.id.attention_tv), profile.getString(R.string.focused)) != null);
        profile.findViewById(R.id.attention_tv).performClick();
        waitFor(() -> "已取消关注".equals(lastToast()));
        assertEquals(0, follows(she));
    }

    @Test
    public void rosesMakeAnOrder() throws Exception {
        String she = member("2");
        Activity profile = openProfile(she);
        profile.findViewById(R.id.money_recommend).performClick();
        Dialog[] dialog = new Dialog[1];
        waitFor(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].findViewById(R.id.add) != null);
        dialog[0].findViewById(R.id.add).performClick();
        dialog[0].findViewById(R.id.commit).performClick();
        assertEquals(OrderConfirmationFragment.TAG, nextActivity(profile).getStringExtra("switch_fragment"));
        JsonObject order = server.store().table("orders").first(o -> viewerId.equals(o.get("user_id").getAsString()));
        assertEquals("flowers", order.get("kind").getAsString());
        assertEquals(she, order.get("target_id").getAsString());
        assertEquals(2, order.get("num").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
    }

    @Test
    public void pullWiresReachesTheServer() throws Exception {
        String she = member("2");
        Activity profile = openProfile(she);
        clickText(profile, "牵线");
        AlertDialog[] confirm = new AlertDialog[1];
        waitFor(() -> (confirm[0] = (AlertDialog) ShadowDialog.getLatestDialog()) != null);
        confirm[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.store().table("wire_pulls").first(p -> viewerId.equals(p.get("user_id").getAsString())
                && she.equals(p.get("obj_id").getAsString())) != null);
        waitFor(() -> "牵线申请已提交，请等待红娘联系".equals(lastToast()));
    }

    @Test
    public void supportRecordsListPaidRoses() throws Exception {
        String she = member("2");
        String giver = member("1");
        JsonObject order = call("/home/userInfo/buy_flowers", "user_id", giver, "view_user_id", she, "num", "5");
        server.store().table("orders").get(order.get("id").getAsString()).addProperty("status", 1);
        Activity profile = openProfile(she);
        waitFor(() -> viewWithText(profile.findViewById(R.id.support_num), "5") != null);
        profile.findViewById(R.id.support_num).performClick();
        Activity records = start(nextActivity(profile));
        waitFor(() -> viewWithText(records.getWindow().getDecorView(), "用户" + giver) != null);
    }

    /** The photo cells of the list (the header's cover is inside the header cell). */
    private static int photoCells(RecyclerView list) {
        int count = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            count += list.getChildAt(i) instanceof SimpleImgView ? 1 : 0;
        }
        return count;
    }

    private View popupItem(int id) {
        PopupWindow[] popup = new PopupWindow[1];
        waitFor(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        return popup[0].getContentView().findViewById(id);
    }

    private int follows(String she) {
        return server.store().table("follows").where(f -> viewerId.equals(f.get("user_id").getAsString())
                && she.equals(f.get("follow_id").getAsString())).size();
    }

    /** Logs a new viewer in and opens the user's profile as the lists do. */
    private Activity openProfile(String userId) throws Exception {
        Activity main = start(login(viewer(), "abc123"));
        UserInfoSimple simple = new UserInfoSimple();
        simple.setUser_id(userId);
        SwitchFragmentActivity.goToUserInfoDetailFragment(main, simple);
        Activity profile = start(nextActivity(main));
        waitFor(() -> viewWithText(profile.getWindow().getDecorView(), "用户" + userId) != null);
        return profile;
    }

    private String viewer() throws Exception {
        String mobile = newMobile();
        viewerId = register(mobile, "abc123");
        completeProfile(viewerId, "1", "杭州市");
        return mobile;
    }

    private static String member(String sex) throws Exception {
        String id = register(newMobile(), "abc123");
        completeProfile(id, sex, "杭州市");
        return id;
    }
}
