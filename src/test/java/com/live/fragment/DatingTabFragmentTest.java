/*
 * Tests the Dating tab against the test server on a tall h2000dp screen, unless a test overrides
 * the size. member() seeds users with a complete profile at a fixed Hangzhou position, and
 * viewer() registers the member who logs in and keeps that id in viewerId. locate() hands the
 * nearby map fragment a location fix directly. In the map test, RecordingAMap shadows
 * AMap.addMarker: it passes each call to the real method and records the marker so the test can
 * find it by title. The certification tests go through openCertification and check the identifies
 * and orders tables.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.live.AppTestBase;
import com.live.R;
import com.live.bean.TabDatingFragmentEnum;
import com.live.bean.UserInfoSimple;
import com.live.view.SimpleImgView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

/** The Dating tab: nearby users, the map, certified users, certification, on a tall screen. */
@Config(qualifiers = "h2000dp")
public class DatingTabFragmentTest extends AppTestBase {

    /**
     * Set by viewer(); read wherever a test calls the server or looks up rows for the logged-in
     * member.
     */
    private String viewerId;

    /** On a phone-sized screen, where the list scrolls: Tangram asks for the next page only when a scroll brings the end into view. */
    @Test
    @Config(qualifiers = "h640dp")
    public void nearbyListFiltersBySexAndPagesUnderTheBanner() throws Exception {
        // first plus nine more make ten women, and she makes eleven. first, created earliest, is
        // the one expected on page 2.
        String first = member("2");
        for (int i = 0; i < 9; i++) {
            member("2");
        }
        String he = member("1");
        String she = member("2");
        Activity main = start(login(viewer(), "abc123"));
        View screen = main.getWindow().getDecorView();
        waitFor(() -> text(screen, "用户" + she) != null);
        assertNotNull(text(screen, "用户" + he));
        find(TabDatingFragmentEnum.DATING.fragment().getView(), SimpleImgView.class).performClick(); // the banner
        assertTrue(nextActivity(main).getStringExtra("url").endsWith("pages/banner-safety"));

        locate(); // the list pages once the position is known
        // Lets the paged request finish before the filter is used.
        waitForAnswers();
        clickText(main, "筛选");
        PopupWindow[] popup = new PopupWindow[1];
        waitFor(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        // performItemClick needs no row view: the listener receives position 2 and id 2.
        find(popup[0].getContentView(), ListView.class).performItemClick(null, 2, 2); // 女
        // The man disappears once the filtered answer replaces the list.
        waitFor(() -> text(screen, "用户" + he) == null);
        assertNotNull(text(screen, "用户" + she));
        waitForAnswers();
        scrollToText(main, "用户" + first); // the eleventh woman is on page 2
    }

    /** AMap renders nothing and fixes no position here: the test hands the tab a fix and taps a marker as the map would. */
    @Test
    @Config(shadows = RecordingAMap.class, instrumentedPackages = "com.amap.api.maps")
    public void mapMarksNearbyUsersAndOpensTheTappedOne() throws Exception {
        String she = member("2");
        callWithPicture("/home/user/update_head", "head", "user_id", she);
        Activity main = start(login(viewer(), "abc123"));
        clickText(main, "附近");
        // The fix from locate() is the only position the map gets in this test.
        DatingNearbyMapFragment map = locate();

        Marker[] marker = new Marker[1];
        // Markers are titled "用户" plus the id and placed at the member's stored latitude of 30.28.
        waitFor(() -> (marker[0] = RecordingAMap.marked("用户" + she)) != null);
        assertEquals(30.28, marker[0].getPosition().latitude, 1e-6);
        // Calls the click handler directly, as a map tap would, which fills the info card.
        map.onMarkerClick(marker[0]);
        View card = map.getView().findViewById(R.id.info_layout);
        assertNotNull(text(card, "用户" + she));
        card.performClick();
        Intent next = nextActivity(main);
        // The card passes the user as JSON under UserInfoSimple.TAG, and its user_id must be hers.
        assertEquals(she, new Gson().fromJson(next.getStringExtra(UserInfoSimple.TAG), UserInfoSimple.class).getUser_id());
    }

    @Test
    public void certifiedTabListsCertifiedUsersOnceTheProfileIsHalfComplete() throws Exception {
        String plain = member("2");
        String certified = member("2");
        // Only this user is marked certified, so plain must not appear in the list.
        server.store().table("users").get(certified).addProperty("is_identify", 1);
        String mobile = viewer();
        Activity main = start(login(mobile, "abc123"));
        clickText(main, "婚恋"); // a new member is refused: the empty view opens the 婚恋级别 page
        clickText(TabDatingFragmentEnum.CERT.fragment().getView(), "当前用户还没达到婚恋级别，资料完善度达到50%后可查看");
        assertTrue(nextActivity(main).getStringExtra("url").endsWith("pages/marry_level"));

        call("Home/Myself/base_info", "user_id", viewerId, "born", "1990-01-01", "height", "175", "education", "4",
                "salary", "3", "address", "杭州市", "marr", "1", "child", "1", "house", "1", "car", "1", "sign", "你好"); // 13 of the 23 fields
        closeStarted(); // the member comes back to the app
        clickText(start(login(mobile, "abc123")), "婚恋");
        View screen = TabDatingFragmentEnum.CERT.fragment().getView();
        // Waits first for the certification line, then for the name on its own.
        waitFor(() -> text(screen, "用户" + certified + "用户已经通过实名认证") != null);
        waitFor(() -> text(screen, "用户" + certified) != null);
        assertNull(text(screen, "用户" + plain));
    }

    @Test
    public void certificationMakesAnOrder() throws Exception {
        String mobile = viewer();
        Activity form = openCertification(mobile);
        type(form, R.id.real_name, "张三");
        type(form, R.id.ic_card, "330102199001011234");
        form.findViewById(R.id.commit).performClick();
        Intent next = nextActivity(form);
        // The toast, plus a new unpaid order (status 0) linked by order_id, shows that the form
        // reached the server.
        assertEquals("订单已生成，请支付", lastToast());
        JsonObject apply = server.store().table("identifies").first(a -> viewerId.equals(a.get("user_id").getAsString()));
        assertEquals("张三", apply.get("name").getAsString());
        JsonObject order = server.store().table("orders").get(apply.get("order_id").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(OrderConfirmationFragment.TAG, next.getStringExtra("switch_fragment"));
    }

    @Test
    public void aPaidCertificationAwaitsReview() throws Exception {
        String mobile = viewer();
        JsonObject order = call("/home/userInfo/do_identify", "user_id", viewerId, "name", "张三", "identity", "330102199001011234");
        // Paying the order in the store is enough for the form to open in its review state.
        server.store().table("orders").get(order.get("id").getAsString()).addProperty("status", 1);
        waitForText(openCertification(mobile), "认证审核中");
    }

    @Test
    public void certificationWithoutNameAsksForIt() throws Exception {
        Activity form = openCertification(viewer());
        type(form, R.id.ic_card, "330102199001011234");
        form.findViewById(R.id.commit).performClick();
        waitFor(() -> "请输入真实姓名".equals(lastToast()));
    }

    /** Hands the map tab's location client a fix in Hangzhou, as the device would; answers the tab. */
    private static DatingNearbyMapFragment locate() {
        DatingNearbyMapFragment map = (DatingNearbyMapFragment) TabDatingFragmentEnum.NEARBY.fragment();
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.28);
        fix.setLongitude(120.16);
        fix.setCity("杭州市");
        // Calling the fragment's mLocationListener directly delivers the fix the way the AMap
        // client would.
        map.mLocationListener.onLocationChanged(fix);
        return map;
    }

    private Activity openCertification(String mobile) {
        Activity main = start(login(mobile, "abc123"));
        clickText(main, "婚恋");
        View[] cover = new View[1];
        // The certification entry shows only after the tab's answer, so the test waits until it is
        // visible.
        waitFor(() -> (cover[0] = main.findViewById(R.id.want_to_certification)) != null && cover[0].isShown());
        cover[0].performClick();
        Activity form = start(nextActivity(main));
        // The form opens either on its input layout or on auth_success_layout, depending on the
        // member's application.
        waitFor(() -> form.findViewById(R.id.input_layout).isShown() || form.findViewById(R.id.auth_success_layout).isShown());
        return form;
    }

    /** A new member who logs in; answers the mobile, the id goes to viewerId. */
    private String viewer() throws Exception {
        String mobile = newMobile();
        viewerId = register(mobile, "abc123");
        completeProfile(viewerId, "1", "杭州市");
        return mobile;
    }

    /** A member with a complete profile whose last position is in Hangzhou. */
    private static String member(String sex) throws Exception {
        String id = register(newMobile(), "abc123");
        completeProfile(id, sex, "杭州市");
        // Uses the key loginitude as it stands. These coordinates equal locate()'s fix, so the
        // member counts as nearby.
        server.store().table("users").get(id).addProperty("loginitude", "120.16");
        server.store().table("users").get(id).addProperty("latitude", "30.28");
        return id;
    }

    /** Keeps the markers that the app places through AMap's API (the real map takes them too). */
    @Implements(AMap.class)
    public static class RecordingAMap {
        /**
         * marked() scans this list in insertion order and returns the first marker with the given
         * title, or null.
         */
        private static final List<Marker> MARKERS = new ArrayList<>();
        @RealObject
        private AMap real;

        @Implementation
        protected Marker addMarker(MarkerOptions options) {
            // The @Direct reflector call reaches AMap's real addMarker, so the map still receives
            // the marker and the app gets the real Marker back.
            Marker marker = reflector(AMapReflector.class, real).addMarker(options);
            MARKERS.add(marker);
            return marker;
        }

        static Marker marked(String title) {
            for (Marker marker : MARKERS) {
                if (title.equals(marker.getTitle())) {
                    return marker;
                }
            }
            return null;
        }
    }

    /**
     * Lets the shadow call AMap's own addMarker without recursing into the shadow method.
     */
    @ForType(AMap.class)
    interface AMapReflector {
        @Direct
        Marker addMarker(MarkerOptions options);
    }
}
