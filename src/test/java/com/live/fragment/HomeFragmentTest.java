/*
 * Tests of the home tab against the fake server: choosing a city, the nearby feed with its sex
 * filter and paging, the banner and rank header links, the follow feed with comments and likes,
 * the photo viewer, and the handling of a location permission refused for good. Most tests seed
 * users and dynamics on the server first, through call or a multipart post built as the app builds
 * it, and only then open the screen and wait for the seeded text. Poster ids are appended to
 * content so texts stay unique in the shared store. Follow-feed tests make a follower of the
 * poster and open her 关注 page, then read counts from the likes table.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.AMapLocation;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.live.AppTestBase;
import com.live.R;
import com.live.bean.TabHomeFragmentEnum;
import com.live.http.HttpMethods;
import com.live.view.HomeLoveOpenHeaderView;
import com.live.view.HomeLoveRankItemView;
import com.live.view.SimpleImgView;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.wireless.tangram.view.BannerView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Home tab (首页): the city chosen from its toolbar, the nearby-dynamics feed, the
 * follow feed with its likes and photos full screen.
 */
@Config(qualifiers = "h2000dp")
public class HomeFragmentTest extends AppTestBase {

    @Test
    public void chosenCityShowsInToolbarAndFiltersTheRank() throws Exception {
        // This member is registered in the chosen city before the screen opens, so the filtered
        // rank is expected to hold her alone.
        String local = register(newMobile(), "abc123");
        completeProfile(local, "1", "邢台市");
        Activity main = openHome();
        // With no location fix yet the toolbar shows 定位中... (locating); tapping it opens the city
        // chooser.
        waitFor(() -> text(main, "定位中...") != null);
        tap(text(main, "定位中..."));
        Activity chooser = next(main);
        waitFor(() -> text(chooser, "河北省") != null);
        tap(text(chooser, "河北省"));
        waitFor(() -> text(chooser, "邢台市") != null);
        tap(text(chooser, "邢台市"));

        // Choosing a city finishes the chooser at once, with no further step.
        assertTrue(chooser.isFinishing());
        // After choosing, the toolbar shows the city and the rank keeps exactly one item, which
        // shows 用户 followed by the local member's id.
        waitFor(() -> text(main, "邢台市") != null && findAll(main.getWindow().getDecorView(), HomeLoveRankItemView.class).size() == 1);
        assertNotNull(text(find(main.getWindow().getDecorView(), HomeLoveRankItemView.class), "用户" + local));
    }

    @Test
    public void nearbyFeedShowsDynamicsFilteredBySex() throws Exception {
        String man = register(newMobile(), "abc123");
        completeProfile(man, "1", "杭州市");
        String woman = register(newMobile(), "abc123");
        completeProfile(woman, "2", "杭州市");
        // Posts straight through the server endpoint, with no screen involved.
        call("home/dymanic/report_dymanic", "user_id", man, "content", "男士动态" + man);
        call("home/dymanic/report_dymanic", "user_id", woman, "content", "女士动态" + woman);

        Activity main = openHome();
        waitFor(() -> text(main, "男士动态" + man) != null && text(main, "女士动态" + woman) != null);

        View header = find(main.getWindow().getDecorView(), HomeLoveOpenHeaderView.class);
        // The list mode control in the feed header opens a popup listing the sexes.
        header.findViewById(R.id.list_mode_list).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView sexes = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        // Item 2 is the women's entry, as the header title 女 checked below confirms.
        sexes.performItemClick(null, 2, 2);
        // The filter must drop the man's post and keep the woman's.
        waitFor(() -> text(main, "男士动态" + man) == null && text(main, "女士动态" + woman) != null);
        assertEquals("女", ((TextView) header.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void bannerAndRankHeaderOpenTheirPages() throws Exception {
        Activity main = openHome();
        // A banner opens its page once the banners have come (the empty picture before them opens nothing).
        Intent[] next = new Intent[1];
        // Each poll taps the banner's first picture again until a start is recorded; taps made
        // before the banners arrive start nothing, so the loop just tries again.
        waitFor(() -> {
            BannerView banner = find(main.getWindow().getDecorView(), BannerView.class);
            if (banner != null) {
                tap(find(banner, SimpleImgView.class));
            }
            return (next[0] = shadowOf(main).getNextStartedActivity()) != null;
        });
        assertTrue(next[0].getStringExtra("url").contains("/pages/banner-"));

        // The rank header's button must open the web page titled 我要展示.
        tap(text(main, "我要上榜"));
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals("我要展示", next[0].getStringExtra("title"));
        assertTrue(next[0].getStringExtra("url").endsWith("/pages/show"));
    }

    @Test
    public void nearbyFeedAppendsTheNextPage() throws Exception {
        String poster = register(newMobile(), "abc123");
        completeProfile(poster, "1", "杭州市");
        // Posts twelve dynamics, numbered 1 to 12 in the order they are sent.
        for (int i = 1; i <= 12; i++) {
            call("home/dymanic/report_dymanic", "user_id", poster, "content", "第" + i + "条" + poster);
        }
        Activity main = openHome();
        // Ten a page, the newest first: the first one posted comes with the second page.
        waitFor(() -> text(main, "第12条" + poster) != null && text(main, "第1条" + poster) != null);
        // Numbers 12 down to 3 make the first page of ten and 2 and 1 come with the second, so 第1条
        // proves the append and 第3条 proves the first page was kept.
        assertNotNull(text(main, "第3条" + poster));
    }

    @Test
    public void followFeedShowsDynamicsOfFollowedUsersWithLatestComments() throws Exception {
        String poster = register(newMobile(), "abc123");
        completeProfile(poster, "1", "杭州市");
        String stranger = register(newMobile(), "abc123");
        completeProfile(stranger, "1", "杭州市");
        call("home/dymanic/report_dymanic", "user_id", poster, "content", "关注动态" + poster);
        call("home/dymanic/report_dymanic", "user_id", stranger, "content", "陌生动态" + stranger);
        // The id of the poster's only dynamic, which the comment below targets.
        String dynamicId = server.store().table("dynamics").first(d -> d.get("user_id").getAsString().equals(poster))
                .get("id").getAsString();
        // The stranger comments on the followed poster's dynamic, while the stranger's own post
        // must stay out of the feed.
        call("home/dymanic/comment", "id", dynamicId, "user_id", stranger, "content", "真不错");

        // The viewer follows the poster only.
        View attention = followFeed(follower(poster));
        waitFor(() -> text(attention, "关注动态" + poster) != null);
        assertNull(text(attention, "陌生动态" + stranger));
        // A comment shows as the commenter's name, a full-width colon and the text.
        assertNotNull(text(attention, "用户" + stranger + "：真不错"));
    }

    @Test
    public void likeAndUnlikeInFollowFeedChangesTheCount() throws Exception {
        String poster = register(newMobile(), "abc123");
        completeProfile(poster, "1", "杭州市");
        call("home/dymanic/report_dymanic", "user_id", poster, "content", "点赞动态" + poster);
        String[] viewer = follower(poster);
        View attention = followFeed(viewer);
        waitFor(() -> text(attention, "点赞动态" + poster) != null);
        // The dynamic's id, needed to count this viewer's likes on it in the store.
        String dynamicId = server.store().table("dynamics").first(d -> d.get("user_id").getAsString().equals(poster))
                .get("id").getAsString();

        // The same good_num view shows the count and toggles the like: one tap gives 1, a second
        // tap gives 0.
        attention.findViewById(R.id.good_num).performClick();
        waitFor(() -> "1".equals(((TextView) attention.findViewById(R.id.good_num)).getText().toString()));
        // Exactly one stored like by the viewer on this dynamic after the first tap, and none
        // after the second.
        assertEquals(1, likes(dynamicId, viewer[1]));
        attention.findViewById(R.id.good_num).performClick();
        waitFor(() -> "0".equals(((TextView) attention.findViewById(R.id.good_num)).getText().toString()));
        assertEquals(0, likes(dynamicId, viewer[1]));
    }

    @Test
    public void tappingAPhotoShowsThePhotosFullScreen() throws Exception {
        String poster = register(newMobile(), "abc123");
        completeProfile(poster, "1", "杭州市");
        // Two pictures are sent in one multipart post, so the feed item carries two photos.
        postWithPictures(poster, "两张照片", 2);
        View attention = followFeed(follower(poster));
        waitFor(() -> text(attention, "两张照片") != null);

        List<SimpleImgView> photos = findAll(attention, SimpleImgView.class);
        // The feed item must show both photos as SimpleImgView.
        assertEquals(2, photos.size());
        // Tapping the last photo must open the viewer on that photo, at index 1.
        photos.get(photos.size() - 1).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        UltraViewPager pager = ShadowDialog.getLatestDialog().findViewById(R.id.view_pager);
        // The pager holds every photo of the dynamic, not just the one tapped.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void locationRefusedForGoodIsNotAskedForAgain() throws Exception {
        // Logs in on the main screen with no permission granted.
        Activity main = start(login(newMember()[0], "abc123")); // nothing granted
        ((BottomNavigationView) main.findViewById(R.id.main_navigation)).setSelectedItemId(R.id.navigation_empty);
        waitForAnswers();
        // The home fragment is found among the child fragments of each of the activity's
        // fragments; the last match is kept.
        HomeDynamicFragment home = null;
        for (Fragment host : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            for (Fragment tab : host.getChildFragmentManager().getFragments()) {
                home = tab instanceof HomeDynamicFragment ? (HomeDynamicFragment) tab : home;
            }
        }
        // the location service finds no permission: the app asks, and the member refuses for good
        ShadowActivity.PermissionsRequest before = shadowOf(main).getLastRequestedPermission();
        AMapLocation noPermission = new AMapLocation("");
        noPermission.setErrorCode(12);
        // Calls the fragment's own location listener directly with an error result, as the
        // location service would.
        home.locationListener.onLocationChanged(noPermission);
        waitFor(() -> shadowOf(main).getLastRequestedPermission() != before);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Denies each permission that was asked for, one result per requested name.
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        waitForAnswers();
        // The last request is still the same object, so the refusal led to no new request.
        assertSame(asked, shadowOf(main).getLastRequestedPermission());
    }

    private static Activity openHome() throws Exception {
        // A fresh member on the home tab.
        return openTab(newMember()[0], R.id.navigation_empty);
    }

    /** A new member who follows that user; answers her mobile and id. */
    private static String[] follower(String followed) throws Exception {
        String[] member = newMember();
        // Makes the member follow the user through the server, with flag "1".
        call("home/dymanic/atte_status", "user_id", member[1], "atte_user_id", followed, "flag", "1");
        return member;
    }

    /** Logs the member in and shows the 首页 tab's 关注 page; answers the page. */
    private static View followFeed(String[] member) {
        Activity main = openTab(member[0], R.id.navigation_empty);
        waitFor(() -> text(main, "关注") != null);
        tap(text(main, "关注"));
        // The page is read from the 关注 fragment's view, after its tab has been tapped.
        return TabHomeFragmentEnum.ATTENTION.fragment().getView();
    }

    private static int likes(String dynamicId, String userId) {
        // Counts rows matching only target_id and user_id; kind isn't checked.
        return server.store().table("likes").where(l -> l.get("target_id").getAsString().equals(dynamicId)
                && l.get("user_id").getAsString().equals(userId)).size();
    }

    /** Posts a dynamic with that many PNG pictures, as DynamicReleaseFragment sends it. */
    private static void postWithPictures(String userId, String content, int pictures) throws Exception {
        // The same form fields the app sends: user_id, content, then one img[] part for each
        // picture.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", userId).addFormDataPart("content", content);
        for (int i = 0; i < pictures; i++) {
            // Each picture part is named p0.png, p1.png and so on, with the same PNG bytes.
            body.addFormDataPart("img[]", "p" + i + ".png", RequestBody.create(MediaType.parse("image/png"), png()));
        }
        Request request = new Request.Builder().url(HttpMethods.baseUrl() + "index.php?s=/home/dymanic/report_dymanic")
                .post(body.build()).build();
        // Sends synchronously; try-with-resources closes the response, and the body must carry the
        // quoted code "200".
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"200\""));
        }
    }

    private static byte[] png() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 4 by 3 RGB image encoded as PNG in memory.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }
}
