/*
 * Covers the search screen opened from the Home toolbar. Condition searches set age and house on
 * picker wheels and nation or school on list screens. They then commit to a results screen that
 * must list only the users matching every condition. Conditions beyond age and nation are locked
 * for non-VIP members, whose hint leads to the VIP packages. Keyword searches switch tabs and type
 * into each tab's own search cell. member builds users with a known age, height and nation, and
 * openSearch, shown, pick and searchIn drive the screen.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.live.AppTestBase;
import com.live.R;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The search screen from the Home toolbar: by conditions and by keyword. */
@Config(qualifiers = "h2000dp")
public class SearchTabReFragmentTest extends AppTestBase {

    @Test
    public void searchByConditionsFindsTheMatchingUsers() throws Exception {
        // The three users differ in one condition each: older falls outside 27-30 and otherNation
        // has another nation id, so only match may be listed.
        String match = member(28, "175", "3");
        String older = member(45, "175", "3");
        String otherNation = member(28, "175", "1");
        // newMember()[0] is the searching member's mobile, which openSearch logs in with.
        Activity search = openSearch(newMember()[0]);

        tap(search.findViewById(R.id.search_age));
        // 27 and 30 are wheel texts, not indexes; pick looks each one up among its wheel's
        // displayed values.
        pick("27", "30");
        tap(search.findViewById(R.id.national));
        Activity nations = next(search);
        // The nation list fills in asynchronously, so 回族 is awaited before it is tapped. Tapping
        // it closes the list screen.
        waitFor(() -> text(nations, "回族") != null);
        tap(text(nations, "回族"));
        waitFor(nations::isFinishing);
        assertNotNull(text(search, "回族"));
        assertNotNull(text(search, "27-30岁"));

        tap(search.findViewById(R.id.commit));
        Activity results = next(search);
        waitFor(() -> text(results, "用户" + match) != null);
        assertNull(text(results, "用户" + older));
        assertNull(text(results, "用户" + otherNation));
    }

    @Test
    public void vipConditionsStayLockedForNonVip() throws Exception {
        Activity search = openSearch(newMember()[0]);
        View hint = search.findViewById(R.id.hint_vip_layout);
        assertEquals(View.VISIBLE, hint.getVisibility());

        tap(search.findViewById(R.id.search_house));
        waitFor(() -> "只有Vip会员才能使用该搜索条件".equals(lastToast()));
        // The toast alone doesn't prove the house picker stayed closed, so every dialog shown so
        // far is searched for a NumberPicker.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNull(find(shown.getWindow().getDecorView(), NumberPicker.class));
        }
        tap(hint);
        FragmentActivity packages = next(search);
        // The hint opens a screen whose first fragment is the VIP packages page.
        assertTrue(packages.getSupportFragmentManager().getFragments().get(0) instanceof VipPackageFragment);
    }

    @Test
    public void vipMemberSearchesByHouseAndSchool() throws Exception {
        String owner = member(33, "180", "1");
        String renter = member(33, "180", "1");
        String elsewhere = member(33, "180", "1");
        // Each row is {user, house, school}. renter differs from owner only in house and elsewhere
        // only in school, so owner alone matches both.
        for (String[] row : new String[][]{{owner, "1", "2"}, {renter, "2", "2"}, {elsewhere, "1", "5"}}) {
            call("Home/Myself/base_info", "user_id", row[0], "house", row[1]);
            call("Home/Myself/detailed_info", "user_id", row[0], "school", row[2]);
            completeProfile(row[0], "1", "杭州市");
        }
        String[] vip = newMember();
        payVip(vip[1]);
        Activity search = openSearch(vip[0]);
        // VIP status is known only once the screen has loaded, so the hint's hiding is awaited
        // before the locked conditions are used.
        waitFor(() -> search.findViewById(R.id.hint_vip_layout).getVisibility() == View.GONE);

        tap(search.findViewById(R.id.search_age));
        // The range 32-34 takes in the age 33 all three candidates share, so age doesn't tell them
        // apart.
        pick("32", "34");
        tap(search.findViewById(R.id.search_house));
        pick("已购房");
        tap(search.findViewById(R.id.school));
        Activity schools = next(search);
        waitFor(() -> text(schools, "清华大学") != null);
        tap(text(schools, "清华大学"));
        assertNotNull(text(search, "清华大学"));
        tap(search.findViewById(R.id.commit));
        Activity results = next(search);
        waitFor(() -> text(results, "用户" + owner) != null);
        assertNull(text(results, "用户" + renter));
        assertNull(text(results, "用户" + elsewhere));
    }

    @Test
    public void keywordSearchFindsUsersPostsAndOrganisations() throws Exception {
        String target = register(newMobile(), "abc123");
        completeProfile(target, "1", "杭州市");
        // The nick is written straight into the store, and the search below uses only part of it,
        // "跑达人" plus the id.
        server.store().table("users").get(target).addProperty("nick", "晨跑达人" + target);
        Activity search = openSearch(newMember()[0]);

        View users = searchIn(search, "精准", UserIntoListFragment.class, "跑达人" + target);
        waitFor(() -> text(users, "晨跑达人" + target) != null);

        View posts = searchIn(search, "帖子", ArticleListFragment.class, "相亲");
        // The result must hold the post with 相亲 and drop one without it, so the tab is filtering
        // and not just listing.
        waitFor(() -> text(posts, "父母帮忙相亲，这样沟通更顺畅") != null && text(posts, "线下活动报名功能上线") == null);

        View organisations = searchIn(search, "机构", OrganListFragment.class, "公益红娘");
        waitFor(() -> text(organisations, "安吉县余村公益红娘站") != null && text(organisations, "上海佳偶婚姻介绍所") == null);
        // Both 公益红娘 organisations must be listed, while an organisation lacking the words is not.
        assertNotNull(text(organisations, "桐庐县荻浦村公益红娘站"));
    }

    /** Shows the tab of that title and searches the words in its search cell; answers the tab's page. */
    private static View searchIn(Activity search, String tab, Class<? extends Fragment> page, String words) {
        // The page for a tab may not exist right after the tap. So the wait scans the child
        // fragments of the screen's first fragment until one of the given class has a view holding
        // its search cell.
        tap(text(search, tab));
        Fragment host = ((FragmentActivity) search).getSupportFragmentManager().getFragments().get(0);
        View[] view = new View[1];
        waitFor(() -> {
            for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
                if (page.isInstance(fragment) && fragment.getView() != null) {
                    view[0] = fragment.getView();
                }
            }
            return view[0] != null && view[0].findViewById(R.id.search_edit) != null;
        });
        EditText input = view[0].findViewById(R.id.search_edit);
        input.setText(words);
        // Sends the keyboard's search action, which runs the search on the typed words.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return view[0];
    }

    /** A member with a complete profile, her age, height and nation (a data.json nations id) set. */
    private static String member(int age, String height, String nation) throws Exception {
        String id = register(newMobile(), "abc123");
        // born is age years and 9 days before today, so the birthday has passed and the age works
        // out exactly. For example, age 28 gives today minus 28 years minus 9 days.
        call("Home/Myself/base_info", "user_id", id, "born", LocalDate.now().minusYears(age).minusDays(9).toString(),
                "height", height);
        call("Home/Myself/detailed_info", "user_id", id, "national", nation);
        completeProfile(id, "1", "杭州市");
        return id;
    }

    /** Logs in, opens the search from the Home toolbar and answers the search screen. */
    private static Activity openSearch(String mobile) {
        Activity main = openTab(mobile, R.id.navigation_empty);
        // The toolbar's search item appears only after the tab has set up its menu, so it is
        // awaited before the tap.
        waitFor(() -> shown(main, R.id.menu_search) != null);
        tap(shown(main, R.id.menu_search));
        return next(main);
    }

    /** The first shown view of that id. */
    private static View shown(Activity activity, int id) {
        // Walks every view under the decor view in findAll's order and answers the first with that
        // id, or null if none has it.
        for (View view : findAll(activity.getWindow().getDecorView(), View.class)) {
            if (view.getId() == id) {
                return view;
            }
        }
        return null;
    }

    /** Turns the open picker's wheels to those texts and confirms. */
    private static void pick(String... texts) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = findAll(picker.getWindow().getDecorView(), NumberPicker.class);
        for (int i = 0; i < texts.length; i++) {
            // setValue takes the index of the text among the wheel's displayed values. Each text
            // must be present, and texts go to the wheels in findAll's order.
            wheels.get(i).setValue(Arrays.asList(wheels.get(i).getDisplayedValues()).indexOf(texts[i]));
        }
        tap(text(picker.getWindow().getDecorView(), "确定"));
    }
}
