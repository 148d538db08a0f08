/*
 * Opens other users' profiles, either by tapping a cell on the home list or by calling
 * SwitchFragmentActivity.goToUserInfoDetailFragment. Tests then follow what the profile offers:
 * the photo and post tabs, sharing, following, a roses order, 牵线 requests, support records, a
 * report with a screenshot, tags, mutual friends, VIP-only full info, the credit report, and a
 * relatives-group account with its relatives' tabs. Users are made through server calls and
 * through rows written straight into the test server's store. viewer() registers the signed-in
 * user and records viewerId, and later store queries filter on that id.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.live.AppTestBase;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.UserInfoSimple;
import com.live.view.SimpleImgTvHead;
import com.live.view.SimpleImgView;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import cn.sharesdk.onekeyshare.OnekeyShare;

/** Another user's profile and what it leads to, on a screen tall enough to show the whole profile. */
@Config(qualifiers = "h2000dp")
public class UserInfoDetailFragmentTest extends AppTestBase {

    /**
     * Set by viewer(); follows() and the store filters compare against it, so viewer() must run
     * before them.
     */
    private String viewerId;

    @Test
    public void profileFromNearbyListShowsTabsAndShares() throws Exception {
        String she = member("2");
        // Gives her a head photo and a post with one image, so the photo and post tabs have
        // content.
        callWithPicture("/home/user/update_head", "head", "user_id", she);
        callWithPicture("/home/dymanic/report_dymanic", "img[]", "user_id", she, "content", "西湖边散步");
        Activity main = start(login(viewer(), "abc123"));
        View[] cell = new View[1];
        // The array slot lets the lambda hand the found view out of waitFor.
        waitFor(() -> (cell[0] = text(main.getWindow().getDecorView(), "用户" + she)) != null);
        // Walks up from the name text to its row's content_layout ancestor, which is the view
        // clicked to open the profile.
        while (cell[0].getId() != R.id.content_layout) {
            cell[0] = (View) cell[0].getParent();
        }
        cell[0].performClick();
        Activity profile = start(nextActivity(main));
        View screen = profile.getWindow().getDecorView();
        waitFor(() -> text(screen, "用户" + she) != null);

        clickText(profile, "照片");
        RecyclerView list = find(screen, RecyclerView.class);
        // Exactly one photo cell is expected; photoCells() leaves out the header's cover.
        waitFor(() -> photoCells(list) == 1);
        clickText(profile, "动态");
        waitFor(() -> text(screen, "西湖边散步") != null);

        profile.findViewById(R.id.report_img_btn).performClick();
        // Share is reached through the popup that report_img_btn opens.
        popupItem(R.id.friend_share).performClick();
        waitFor(() -> OnekeyShare.getLastShared() != null);
        assertEquals("喜荐“用户" + she + "”", OnekeyShare.getLastShared().getTitle());
        // The shared link ends with the user-share page for her id.
        assertTrue(OnekeyShare.getLastShared().getUrl().endsWith("pages/user-share?user_id=" + she));
    }

    @Test
    public void followAndUnfollow() throws Exception {
        String she = member("2");
        Activity profile = openProfile(she);
        profile.findViewById(R.id.attention_tv).performClick();
        waitFor(() -> "关注成功".equals(lastToast()));
        assertEquals(1, follows(she));
        // The button must show the focused string before the second click, which unfollows.
        waitFor(() -> text(profile.findViewById(R.id.attention_tv), profile.getString(R.string.focused)) != null);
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
        TextView count = dialog[0].findViewById(R.id.num_input);
        // Typing 0 must be raised to 1; one tap on add then makes 2, the num asserted on the
        // order.
        count.setText("0");
        assertEquals("1", count.getText().toString());
        dialog[0].findViewById(R.id.add).performClick();
        dialog[0].findViewById(R.id.commit).performClick();
        // Commit starts SwitchFragmentActivity with the order-confirmation fragment tag.
        assertEquals(OrderConfirmationFragment.TAG, nextActivity(profile).getStringExtra("switch_fragment"));
        JsonObject order = server.store().table("orders").first(o -> viewerId.equals(o.get("user_id").getAsString()));
        assertEquals("flowers", order.get("kind").getAsString());
        assertEquals(she, order.get("target_id").getAsString());
        assertEquals(2, order.get("num").getAsInt());
        // Status 0 is what a new order keeps until a test sets it to 1, as
        // supportRecordsListPaidRoses does to mark one paid.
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
        waitFor(() -> "牵线申请已提交，请等待红娘联系".equals(lastToast()));

        clickText(profile, "牵线"); // once more, while the first request is open
        // Waits for a dialog other than the first, because the latest dialog still returns the
        // first until the new one shows.
        waitFor(() -> ShadowDialog.getLatestDialog() != confirm[0]);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The repeat request gets a different toast, and the store keeps one wire_pulls row for
        // this pair.
        waitFor(() -> "已提交牵线申请，请等待红娘联系".equals(lastToast()));
        assertEquals(1, server.store().table("wire_pulls").where(p -> viewerId.equals(p.get("user_id").getAsString())
                && she.equals(p.get("obj_id").getAsString())).size());
    }

    @Test
    public void supportRecordsListPaidRoses() throws Exception {
        String she = member("2");
        String giver = member("1");
        JsonObject order = call("/home/userInfo/buy_flowers", "user_id", giver, "view_user_id", she, "num", "5");
        // Marks the 5-rose order paid by writing status 1 straight into the store.
        server.store().table("orders").get(order.get("id").getAsString()).addProperty("status", 1);
        call("/home/userInfo/buy_flowers", "user_id", giver, "view_user_id", she, "num", "3"); // left unpaid: no support
        Activity profile = openProfile(she);
        // support_num counts only the paid 5, not 5 + 3.
        waitFor(() -> text(profile.findViewById(R.id.support_num), "5") != null);
        profile.findViewById(R.id.support_num).performClick();
        Activity records = start(nextActivity(profile));
        waitFor(() -> text(records.getWindow().getDecorView(), "用户" + giver) != null);
        // Records list the paid order as +5; the unpaid +3 must not appear.
        assertNotNull(text(records.getWindow().getDecorView(), "+5"));
        assertNull(text(records.getWindow().getDecorView(), "+3"));
    }

    @Test
    public void reportWithAScreenshot() throws Exception {
        String she = member("2");
        Activity form = openReport(she);
        type(form, R.id.input_ed, "发布虚假信息");
        form.findViewById(R.id.commit).performClick();
        // Without a screenshot, commit gives a toast and stores no report.
        waitFor(() -> "请上传投诉截图".equals(lastToast()));
        assertTrue(server.store().table("reports").where(r -> she.equals(r.get("view_user_id").getAsString())).isEmpty());

        // With these permissions granted, the add-picture cell opens the picker.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        find(form.getWindow().getDecorView(), SimpleImgView.class).performClick(); // the add-picture cell
        // The picker's static result listener must be set before a result can be handed to it.
        waitFor(() -> PictureSelectionConfig.listener != null);
        File picture = File.createTempFile("screenshot", ".png");
        // Writes an 8×8 PNG to a temp file to act as the screenshot.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media)); // what the picker hands back
        form.findViewById(R.id.commit).performClick();
        waitFor(() -> "举报已提交，我们会尽快处理".equals(lastToast()));
        JsonObject report = server.store().table("reports").first(r -> she.equals(r.get("view_user_id").getAsString()));
        assertEquals(viewerId, report.get("user_id").getAsString());
        assertEquals("发布虚假信息", report.get("content").getAsString());
        // The one picture handed back is stored as one image.
        assertEquals(1, report.getAsJsonArray("images").size());
    }

    @Test
    public void tagsGivenShowOnTheProfile() throws Exception {
        String she = member("2");
        Activity profile = openProfile(she);
        clickText(profile, "标签");
        Dialog[] sheet = new Dialog[1];
        waitFor(() -> (sheet[0] = ShadowDialog.getLatestDialog()) != null
                && text(sheet[0].getWindow().getDecorView(), "温柔体贴") != null);
        // Two tags are ticked, then confirmed through the toolbar's menu_rule action.
        text(sheet[0].getWindow().getDecorView(), "温柔体贴").performClick();
        text(sheet[0].getWindow().getDecorView(), "顾家").performClick();
        ((Toolbar) sheet[0].findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_rule, 0);
        waitFor(() -> "贴标签成功".equals(lastToast()));
        View tags = profile.findViewById(R.id.tag_group);
        waitFor(() -> text(tags, "温柔体贴") != null && text(tags, "顾家") != null);

        clickText(profile, "标签"); // a user tags another once
        // Waits for a new sheet, different from the first, whose tag list has loaded.
        waitFor(() -> ShadowDialog.getLatestDialog() != sheet[0]
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "吃货") != null);
        Dialog again = ShadowDialog.getLatestDialog();
        text(again.getWindow().getDecorView(), "吃货").performClick();
        ((Toolbar) again.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_rule, 0);
        // A second tagging is refused, and her given_tags stay at the first two rows.
        waitFor(() -> "你已经对该用户贴过标签了!".equals(lastToast()));
        assertEquals(2, server.store().table("given_tags").where(t -> she.equals(t.get("view_user_id").getAsString())).size());
    }

    @Test
    public void mutualFriendChain() throws Exception {
        String she = member("2");
        String friend = member("1");
        Activity main = start(login(viewer(), "abc123"));
        // viewer() has run inside the login call, so viewerId is set for befriend.
        befriend(viewerId, friend);
        befriend(friend, she);
        // Reuses the signed-in main screen so the viewer stays the one just befriended.
        Activity profile = openProfile(main, she);
        clickText(profile, "共同好友");
        // The test passes once the 共同好友 dialog lists the friend shared by both.
        Dialog[] dialog = new Dialog[1];
        waitFor(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null
                && text(dialog[0].getWindow().getDecorView(), "用户" + friend) != null);
    }

    @Test
    public void fullInfoIsForVipMembers() throws Exception {
        String she = member("2");
        // Written straight into her row so the full-info screen has an address to show.
        server.store().table("users").get(she).addProperty("address", "浙江省杭州市");
        Activity profile = openProfile(she);
        profile.findViewById(R.id.arrow_right_img).performClick();
        // As a non-member, opening full info must raise the VIP prompt dialog.
        start(nextActivity(profile));
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开通会员后才能查看TA的全部资料") != null);

        // After payVip the same click opens the full info, which shows the address.
        payVip(viewerId);
        profile.findViewById(R.id.arrow_right_img).performClick();
        Activity vipInfo = start(nextActivity(profile));
        waitFor(() -> text(vipInfo.getWindow().getDecorView(), "浙江省杭州市") != null);
    }

    @Test
    public void creditReport() throws Exception {
        String she = member("2");
        Activity profile = openProfile(she);
        profile.findViewById(R.id.identify_credit_tv).performClick();
        Activity report = start(nextActivity(profile));
        // The credit report's title is her display name followed by 信用.
        waitFor(() -> text(report.getWindow().getDecorView(), "用户" + she + "信用") != null);
    }

    @Test
    public void relativesGroupAccountShowsBaseInfoAndRelativesWithTheirTabs() throws Exception {
        String mobile = newMobile();
        // Registers through the SMS code with role 2 instead of register(), reading the code from
        // the store.
        call("home/user/send_verify", "mobile", mobile, "type", "1");
        String group = call("home/user/register", "mobile", mobile, "password", "abc123",
                "code", server.store().smsCode(mobile), "role", "2").get("id").getAsString();
        completeProfile(group, "2", "杭州市");
        // A relative with its own base, detailed and criteria values, each later shown on a
        // different tab.
        String relative = call("Home/Myself/add_relatives", "user_id", group, "nick", "小美", "sex", "2", "relation", "1",
                "address", "浙江省杭州市").get("id").getAsString();
        call("Home/Myself/detailed_info", "user_id", relative, "place", "浙江省宁波市");
        call("Home/Myself/criteria", "user_id", relative, "address", "上海市");
        Activity profile = openProfile(group);

        View[] head = new View[1];
        waitFor(() -> (head[0] = find(profile.getWindow().getDecorView(), SimpleImgTvHead.class)) != null);
        head[0].performClick(); // the base-info cell that such an account has in place of the conditions
        Activity baseInfo = start(nextActivity(profile));
        waitFor(() -> text(baseInfo.findViewById(R.id.nick), "用户" + group) != null);

        profile.findViewById(R.id.support_num).performClick(); // the number of relatives
        Activity relatives = start(nextActivity(profile));
        clickText(relatives, "小美");
        Activity relativeProfile = start(nextActivity(relatives)); // a relative's profile: base, more and mate tabs
        View screen = relativeProfile.getWindow().getDecorView();
        // Base tab shows the add_relatives address, 详情 shows the detailed place, and 择偶 shows the
        // criteria address.
        waitFor(() -> text(screen, "浙江省杭州市") != null);
        clickText(relativeProfile, "详情");
        waitFor(() -> text(screen, "浙江省宁波市") != null);
        clickText(relativeProfile, "择偶");
        waitFor(() -> text(screen, "上海市") != null);
    }

    /** The photo cells of the list (the header's cover is inside the header cell). */
    private static int photoCells(RecyclerView list) {
        int count = 0;
        // getChildCount covers only rows laid out, so the class's tall screen lets every photo row
        // be counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            count += list.getChildAt(i) instanceof SimpleImgView ? 1 : 0;
        }
        return count;
    }

    private View popupItem(int id) {
        PopupWindow[] popup = new PopupWindow[1];
        // The latest popup shown anywhere in the application.
        waitFor(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        return popup[0].getContentView().findViewById(id);
    }

    private int follows(String she) {
        // Number of follow rows from the viewer to her: 1 after following, 0 after unfollowing.
        return server.store().table("follows").where(f -> viewerId.equals(f.get("user_id").getAsString())
                && she.equals(f.get("follow_id").getAsString())).size();
    }

    private Activity openReport(String userId) throws Exception {
        Activity profile = openProfile(userId);
        profile.findViewById(R.id.report_img_btn).performClick();
        popupItem(R.id.friend_complain).performClick();
        return start(nextActivity(profile));
    }

    /** Two users who became friends: the friends table keeps both directions. */
    private static void befriend(String one, String two) {
        for (String[] pair : new String[][]{{one, two}, {two, one}}) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", pair[0]);
            row.addProperty("friend_id", pair[1]);
            // Unlike the other befriend helpers, each row also carries a fixed time field.
            row.addProperty("time", "2024-05-01 10:00:00");
            server.store().table("friends").insert(row);
        }
    }

    /** Logs a new viewer in and opens the user's profile as the lists do. */
    private Activity openProfile(String userId) throws Exception {
        // Each call registers a new viewer and replaces viewerId, so a test calls it once.
        return openProfile(start(login(viewer(), "abc123")), userId);
    }

    private Activity openProfile(Activity main, String userId) {
        UserInfoSimple simple = new UserInfoSimple();
        simple.setUser_id(userId);
        // Only user_id is set; the wait below checks that her name has loaded into the profile.
        SwitchFragmentActivity.goToUserInfoDetailFragment(main, simple);
        Activity profile = start(nextActivity(main));
        waitFor(() -> text(profile.getWindow().getDecorView(), "用户" + userId) != null);
        return profile;
    }

    private String viewer() throws Exception {
        String mobile = newMobile();
        viewerId = register(mobile, "abc123");
        completeProfile(viewerId, "1", "杭州市");
        return mobile;
    }

    /**
     * Unlike viewer(), leaves viewerId and the signed-in user unchanged.
     */
    private static String member(String sex) throws Exception {
        String id = register(newMobile(), "abc123");
        completeProfile(id, sex, "杭州市");
        return id;
    }
}
