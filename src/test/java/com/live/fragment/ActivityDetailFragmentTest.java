/*
 * Tests the activity detail screen reached from the Found tab's 活动 list. It covers liking, the
 * form's name check, a charged sign-up that opens the order confirmation with a new unpaid order,
 * a free sign-up with a chosen position, and repeated sign-ups. The helpers openActivity,
 * confirmPicker and signUpCharged are also used from other tests. After openActivity, me[0] holds
 * the logged-in member's id, and the store lookups filter rows by it. The last test destroys the
 * screen before its answer arrives and requires that no crash was recorded.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.live.AppTestBase;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** An activity's detail: like it and sign up with its form; a charged one makes an unpaid order. */
public class ActivityDetailFragmentTest extends AppTestBase {

    /** Opens the n-th activity of the Found tab's 活动 list. */
    static Activity openActivity(String[] me, int index) throws Exception {
        Activity main = FoundTabFragmentTest.openFoundTab(me);
        tap(waitForText(main, "活动"));
        waitForText(main, "进行中");
        // index picks among the covers currently shown, in list order; the tests expect 0 to be
        // the charged hiking activity and 1 the free reading salon.
        tap(shownViews(main.getWindow().getDecorView(), R.id.activity_cover).get(index));
        return start(nextActivity(main));
    }

    /** Confirms the picker on screen with its first option. */
    static void confirmPicker() {
        TextView[] confirm = new TextView[1];
        // The picker can appear after the tap returns, so this waits for a showing dialog with a
        // 确定 view. It keeps that view in confirm[0], a one-element array because the lambda cannot
        // assign a local.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (confirm[0] = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")) != null);
        tap(confirm[0]);
    }

    /** Fills the charged activity's form (李雷 and the mobile) and sends it; answers the order screen's intent. */
    static Intent signUpCharged(Activity detail, String mobile) {
        type(detail, R.id.name_input, "李雷");
        type(detail, R.id.phone_input, mobile);
        tap(detail.findViewById(R.id.sex_tv));
        confirmPicker();
        tap(detail.findViewById(R.id.height_tv));
        confirmPicker();
        // The pause keeps this commit tap apart from earlier taps, as before every repeated submit
        // in these tests.
        pass(1100);
        tap(detail.findViewById(R.id.commit));
        // For a charged activity the next started intent targets the order confirmation.
        return nextActivity(detail);
    }

    @Test
    public void likeAndSignUpMakesUnpaidOrder() throws Exception {
        String[] me = new String[1];
        Activity detail = openActivity(me, 0);
        waitForText(detail, "周末户外徒步交友");

        tap(detail.findViewById(R.id.like_num));
        FoundTabFragmentTest.waitForLikes(detail.findViewById(R.id.like_num), "activity", "1", me[0]);

        // the form asks for a name first
        tap(detail.findViewById(R.id.commit));
        waitFor(() -> "请输入姓名".equals(lastToast()));

        Intent order = signUpCharged(detail, newMobile());
        assertEquals(OrderConfirmationFragment.TAG, order.getStringExtra("switch_fragment"));
        // The signup row links to its order through order_id. Status 0 is the unpaid state, and
        // the order screen's extra carries the order's out_trade_no.
        JsonObject signup = server.store().table("signups").first(s -> me[0].equals(s.get("user_id").getAsString()));
        assertEquals("李雷", signup.get("name").getAsString());
        JsonObject unpaid = server.store().table("orders").get(signup.get("order_id").getAsString());
        assertEquals(0, unpaid.get("status").getAsInt());
        assertTrue(order.getStringExtra(OrderConfirmationFragment.TAG).contains(unpaid.get("out_trade_no").getAsString()));
    }

    @Test
    public void freeSignUpWithChosenPositionListsMe() throws Exception {
        String[] me = new String[1];
        Activity detail = openActivity(me, 1);
        waitForText(detail, "单身青年读书沙龙");
        type(detail, R.id.name_input, "韩梅梅");
        type(detail, R.id.phone_input, "13800002222");
        waitForAnswers(); // the education picker takes its options from the select items the screen asks for on opening
        tap(detail.findViewById(R.id.education_tv));
        confirmPicker();
        tap(detail.findViewById(R.id.position_tv));
        Activity industry = start(nextActivity(detail));
        tap(waitForText(industry, "金融"));
        tap(waitForText(industry, "银行"));
        waitForText(detail, "银行");

        tap(detail.findViewById(R.id.commit));
        waitForText(detail, "韩梅梅(13800002222)");
        assertEquals("报名成功", lastToast());
        // The chosen 银行 item is stored under its code "201", not its text.
        assertEquals("201", server.store().table("signups").first(s -> me[0].equals(s.get("user_id").getAsString()))
                .get("position").getAsString());
    }

    @Test
    public void signUpAgainReusesUnpaidOrderAndRefusesPaidMobile() throws Exception {
        String[] me = new String[1];
        Activity detail = openActivity(me, 0);
        waitForText(detail, "周末户外徒步交友");
        String mobile = newMobile();
        String first = signUpCharged(detail, mobile).getStringExtra(OrderConfirmationFragment.TAG);

        pass(1100);
        tap(detail.findViewById(R.id.commit));
        // A second submit with the same details opens the same order string, and the store still
        // holds a single order for me.
        assertEquals(first, nextActivity(detail).getStringExtra(OrderConfirmationFragment.TAG));
        List<JsonObject> orders = server.store().table("orders").where(o -> me[0].equals(o.get("user_id").getAsString()));
        assertEquals(1, orders.size());

        // Marking the stored order paid (status 1) turns the next submit into a refusal for this
        // mobile, and no new order is created.
        orders.get(0).addProperty("status", 1);
        pass(1100);
        tap(detail.findViewById(R.id.commit));
        waitFor(() -> "该手机号已报名此活动".equals(lastToast()));
        assertEquals(1, server.store().table("orders").where(o -> me[0].equals(o.get("user_id").getAsString())).size());
    }

    @Test
    public void leavingBeforeTheDetailComesIsNoCrash() throws Exception {
        Activity main = FoundTabFragmentTest.openFoundTab(new String[1]);
        tap(waitForText(main, "活动"));
        waitForText(main, "进行中");
        tap(shownViews(main.getWindow().getDecorView(), R.id.activity_cover).get(0));
        // the screen asks for the detail as it starts and is gone before the answer comes
        Robolectric.buildActivity(SwitchFragmentActivity.class, nextActivity(main)).create().start().stop().destroy();
        // Lets the pending answers arrive after destroy; CRASHES must stay empty.
        waitForAnswers();
        assertTrue(CRASHES.isEmpty());
    }
}
