package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.live.AppTestBase;
import com.live.R;
import com.live.bean.TabHomeFragmentEnum;
import com.live.http.HttpMethods;
import com.live.view.HomeLoveOpenHeaderView;
import com.live.view.HomeLoveRankItemView;
import com.live.view.SimpleImgView;
import com.tmall.ultraviewpager.UltraViewPager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowDialog;

/** The Home tab (首页): the nearby-dynamics feed and the follow feed (J12, J13, J17, J18). */
@Config(qualifiers = "h2000dp")
public class HomeFragmentTest extends AppTestBase {

    @Test
    public void chosenCityShowsInToolbarAndFiltersTheRank() throws Exception {
        String local = register(newMobile(), "abc123");
        completeProfile(local, "1", "邢台市");
        Activity main = openHome();
        waitFor(() -> text(main, "定位中...") != null);
        tap(text(main, "定位中..."));
        Activity chooser = startNext(main);
        waitFor(() -> text(chooser, "河北省") != null);
        tap(text(chooser, "河北省"));
        waitFor(() -> text(chooser, "邢台市") != null);
        tap(text(chooser, "邢台市"));

        assertTrue(chooser.isFinishing());
        waitFor(() -> text(main, "邢台市") != null && findAll(main.getWindow().getDecorView(), HomeLoveRankItemView.class).size() == 1);
        assertNotNull(text(find(main.getWindow().getDecorView(), HomeLoveRankItemView.class), "用户" + local));
    }

    @Test
    public void nearbyFeedShowsDynamicsFilteredBySex() throws Exception {
        String man = register(newMobile(), "abc123");
        completeProfile(man, "1", "杭州市");
        String woman = register(newMobile(), "abc123");
        completeProfile(woman, "2", "杭州市");
        call("home/dymanic/report_dymanic", "user_id", man, "content", "男士动态" + man);
        call("home/dymanic/report_dymanic", "user_id", woman, "content", "女士动态" + woman);

        Activity main = openHome();
        waitFor(() -> text(main, "男士动态" + man) != null && text(main, "女士动态" + woman) != null);

        View header = find(main.getWindow().getDecorView(), HomeLoveOpenHeaderView.class);
        header.findViewById(R.id.list_mode_list).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView sexes = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        sexes.performItemClick(null, 2, 2);
        waitFor(() -> text(main, "男士动态" + man) == null && text(main, "女士动态" + woman) != null);
        assertEquals("女", ((TextView) header.findViewById(R.id.title)).getText().toString());
    }


    @Test
    public void followFeedShowsDynamicsOfFollowedUsersWithLatestComments() throws Exception {
        String poster = register(newMobile(), "abc123");
        completeProfile(poster, "1", "杭州市");
        String stranger = register(newMobile(), "abc123");
        completeProfile(stranger, "1", "杭州市");
        call("home/dymanic/report_dymanic", "user_id", poster, "content", "关注动态" + poster);
        call("home/dymanic/report_dymanic", "user_id", stranger, "content", "陌生动态" + stranger);
        String dynamicId = server.store().table("dynamics").first(d -> d.get("user_id").getAsString().equals(poster))
                .get("id").getAsString();
        call("home/dymanic/comment", "id", dynamicId, "user_id", stranger, "content", "真不错");

        Activity main = openHome(viewer -> call("home/dymanic/atte_status", "user_id", viewer, "atte_user_id", poster, "flag", "1"));
        clickTab(main, "关注");
        View attention = TabHomeFragmentEnum.ATTENTION.fragment().getView();
        waitFor(() -> text(attention, "关注动态" + poster) != null);
        assertNull(text(attention, "陌生动态" + stranger));
        assertNotNull(text(attention, "用户" + stranger + "：真不错"));
    }

    @Test
    public void likeAndUnlikeInFollowFeedChangesTheCount() throws Exception {
        String poster = register(newMobile(), "abc123");
        completeProfile(poster, "1", "杭州市");
        call("home/dymanic/report_dymanic", "user_id", poster, "content", "点赞动态" + poster);
        String[] viewer = new String[1];
        Activity main = openHome(id -> call("home/dymanic/atte_status", "user_id", viewer[0] = id, "atte_user_id", poster, "flag", "1"));
        clickTab(main, "关注");
        waitFor(() -> text(main, "点赞动态" + poster) != null);
        String dynamicId = server.store().table("dynamics").first(d -> d.get("user_id").getAsString().equals(poster))
                .get("id").getAsString();

        main.findViewById(R.id.good_num).performClick();
        waitFor(() -> "1".equals(((TextView) main.findViewById(R.id.good_num)).getText().toString()));
        assertEquals(1, likes(dynamicId, viewer[0]));
        main.findViewById(R.id.good_num).performClick();
        waitFor(() -> "0".equals(((TextView) main.findViewById(R.id.good_num)).getText().toString()));
        assertEquals(0, likes(dynamicId, viewer[0]));
    }

    @Test
    public void tappingAPhotoShowsThePhotosFullScreen() throws Exception {
        String poster = register(newMobile(), "abc123");
        completeProfile(poster, "1", "杭州市");
        postWithPictures(poster, "两张照片", 2);
        Activity main = openHome(viewer -> call("home/dymanic/atte_status", "user_id", viewer, "atte_user_id", poster, "flag", "1"));
        clickTab(main, "关注");
        waitFor(() -> text(main, "两张照片") != null);

        List<SimpleImgView> photos = findAll(main.getWindow().getDecorView(), SimpleImgView.class);
        photos.get(photos.size() - 1).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        UltraViewPager pager = ShadowDialog.getLatestDialog().findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    /** Logs in a new member (after the setup for her) and shows the 首页 tab. */
    private static Activity openHome(Setup setup) throws Exception {
        String[] member = newMember();
        setup.run(member[1]);
        return openTab(member[0], R.id.navigation_empty);
    }

    static Activity openHome() throws Exception {
        return openTab(newMember()[0], R.id.navigation_empty);
    }

    interface Setup {
        void run(String userId) throws Exception;
    }

    private static void clickTab(Activity activity, String title) {
        waitFor(() -> text(activity, title) != null);
        tap(text(activity, title));
    }

    private static int likes(String dynamicId, String userId) {
        return server.store().table("likes").where(l -> l.get("target_id").getAsString().equals(dynamicId)
                && l.get("user_id").getAsString().equals(userId)).size();
    }

    /** Posts a dynamic with that many PNG pictures, as DynamicReleaseFragment sends it. */
    private static void postWithPictures(String userId, String content, int pictures) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", userId).addFormDataPart("content", content);
        for (int i = 0; i < pictures; i++) {
            body.addFormDataPart("img[]", "p" + i + ".png", RequestBody.create(MediaType.parse("image/png"), png()));
        }
        Request request = new Request.Builder().url(HttpMethods.baseUrl() + "index.php?s=/home/dymanic/report_dymanic")
                .post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"200\""));
        }
    }

    static byte[] png() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }
}
