/*
 * One test walks from the Found tab's matchmaker list into an organisation's page and checks its
 * description and its staff list. It then opens the staff search, which must refuse an empty query
 * with a toast and, for a partial name, drop the staff who don't match. Tapping a result must open
 * that user's profile with her id in the extras, and the profile must show the organisation with
 * its picture loaded.
 */
package com.live.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.live.AppTestBase;
import com.live.R;
import com.live.view.CompanySimpleItemView;

import org.junit.Test;

/** An organisation with its members, and the search of its staff. */
public class EnterpriseStaffFragmentTest extends AppTestBase {

    @Test
    public void membersAndStaffSearch() throws Exception {
        // Reuses the Found tab setup; the one-element array receives the member's id, which this
        // test doesn't need.
        Activity main = FoundTabFragmentTest.openFoundTab(new String[1]);
        tap(waitForText(main, "红娘"));
        tap(waitForText(main, "杭州缘来婚恋服务有限公司"));
        // nextActivity answers the intent the app asked to start; start is needed because
        // Robolectric doesn't launch started activities by itself.
        Activity enterprise = start(nextActivity(main));
        waitForText(enterprise, "专注都市白领婚恋服务十年");
        waitForText(enterprise, "员工列表");
                scrollToText(enterprise, "王浩然");

        enterprise.findViewById(R.id.menu_search).performClick();
        Activity search = start(nextActivity(enterprise));
        waitForText(search, "陈思远");
        EditText input = search.findViewById(R.id.search_edit);
        // Triggers search with the field still empty.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "搜索不能为空".equals(lastToast()));

        input.setText("晓雨");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A partial name filters the results, so a staff member whose name lacks it disappears.
        waitFor(() -> findText(search.getWindow().getDecorView(), "陈思远") == null);
        tap(waitForText(search, "林晓雨"));
        String id = server.store().table("users").first(u -> "林晓雨".equals(u.get("nick").getAsString())).get("id").getAsString();
        Intent profile = nextActivity(search);
        // The id is matched inside the extras' string form, where it appears as a quoted JSON
        // pair.
        assertTrue(profile.getExtras().toString().contains("\"user_id\":\"" + id + "\""));

        // her profile begins with her organisation, its picture and name
        Activity detail = start(profile);
        scrollToText(detail, "杭州缘来婚恋服务有限公司");
        CompanySimpleItemView company = find(detail.getWindow().getDecorView(), CompanySimpleItemView.class);
        // A non-null drawable shows that the organisation's picture was set.
        assertNotNull(((ImageView) company.findViewById(R.id.company_head)).getDrawable());
    }
}
