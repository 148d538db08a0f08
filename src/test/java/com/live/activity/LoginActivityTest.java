/*
 * Drives LoginActivity's password login, register tab, register dialog and SMS-code login dialog
 * through real view clicks against the base class's in-process server. Tests read that server's
 * store for sent SMS codes and user rows, and one edits a user row to change the server's answer.
 * Helpers from AppTestBase create and log in accounts, type text, move time past click throttles
 * and wait for toasts, dialogs or the next activity. newMobile is called for every account and for
 * numbers that must stay unregistered.
 */
package com.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonPrimitive;
import com.live.AppTestBase;
import com.live.R;
import com.live.utils.CodeUtils;

import cn.rongcloud.im.server.widget.LoadDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Objects;

/** The launcher screen and its dialogs: log in, register, log in with an SMS code. */
public class LoginActivityTest extends AppTestBase {

    @Test
    public void loginWithPasswordOpensMainScreen() throws Exception {
        String mobile = newMobile();
        String id = register(mobile, "abc123");
        // The account gets a profile with a role value and a city before logging in; login then
        // returns the intent LoginActivity would start next.
        completeProfile(id, "2", "杭州市");

        Intent next = login(mobile, "abc123");
        assertEquals(MainBetaActivity.class.getName(), next.getComponent().getClassName());
        // Starting that intent checks that MainBetaActivity can actually be created from it, not
        // only named.
        start(next);
    }

    @Test
    public void badPhoneAndWrongPasswordAreRefused() throws Exception {
        String mobile = newMobile();
        register(mobile, "abc123");
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist before typing.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.login_user_ed, "1390000");
        type(activity, R.id.login_pwd_ed, "abc999");
        activity.findViewById(R.id.commit).performClick();
        waitFor(() -> "请输入正确的11位手机号码".equals(lastToast()));
        // Only the mobile is corrected; the password is still not the one registered, so the
        // second tap is refused for the password.
        type(activity, R.id.login_user_ed, mobile);
        pass(1100); // the button's throttle lets a second tap through after a second
        activity.findViewById(R.id.commit).performClick();
        waitFor(() -> "账号或密码错误".equals(lastToast()));
    }

    @Test
    public void smsCodeLoginOpensMainScreen() throws Exception {
        String mobile = newMobile();
        completeProfile(register(mobile, "abc123"), "1", "杭州市");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog dialog = openSmsDialog(activity);
        ((TextView) dialog.findViewById(R.id.login_user_ed)).setText(newMobile());
        // The first code request uses a fresh number that was never registered, so the server
        // refuses it and no code is sent.
        dialog.findViewById(R.id.get_msg_code_tv).performClick();
        waitFor(() -> "该手机号未注册，请先注册".equals(lastToast()));
        ((TextView) dialog.findViewById(R.id.login_user_ed)).setText(mobile);
        pass(1100); // the button's throttle lets a second tap through after a second
        dialog.findViewById(R.id.get_msg_code_tv).performClick();
        // The code the server stored for this mobile stands for the one a user would get by SMS
        // and is read back for the later tap.
        waitFor(() -> server.store().smsCode(mobile) != null);
        String code = server.store().smsCode(mobile);
        ((TextView) dialog.findViewById(R.id.login_msg_auth_ed)).setText("0000000");
        // A wrong seven-digit code is submitted first; the same dialog is then reused with the
        // real code after the throttle passes.
        dialog.findViewById(R.id.commit).performClick();
        waitFor(() -> "验证码错误".equals(lastToast()));
        ((TextView) dialog.findViewById(R.id.login_msg_auth_ed)).setText(code);
        pass(1100); // the button's throttle lets a second tap through after a second
        dialog.findViewById(R.id.commit).performClick();
        // Unlike the password test, only the class name of the started intent is checked here.
        assertEquals(MainBetaActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
    }

    @Test
    public void smsCodeDialogClosedEarlyOrAnsweredWithoutChatToken() throws Exception {
        String mobile = newMobile();
        completeProfile(register(mobile, "abc123"), "1", "杭州市");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog dialog = openSmsDialog(activity);
        ((TextView) dialog.findViewById(R.id.login_user_ed)).setText(mobile);
        dialog.findViewById(R.id.get_msg_code_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the tap sends the request
        // closed before the answer comes: its countdown must not start on a dialog that is gone
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LoginMsgDialogFragment")).dismiss();
        // Runs the dismissal now, so the fragment is gone before the pending answer to the code
        // request is delivered.
        activity.getSupportFragmentManager().executePendingTransactions();
        // Lets the in-flight code request finish; CRASHES must stay empty, so a callback that
        // touched the closed dialog would fail the test here.
        waitForAnswers();
        assertTrue(CRASHES.isEmpty());

        // the server logs in but gives no chat token: the load dialog closes, the dialog stays
        server.store().table("users").first(u -> new JsonPrimitive(mobile).equals(u.get("mobile"))).remove("yunxin");
        pass(1100); // the button's throttle lets a second tap through after a second
        // Remembers the code from the first request, so the wait below can tell when a new code
        // has replaced it.
        String sent = server.store().smsCode(mobile);
        // A new dialog is opened; openSmsDialog waits for a dialog other than the latest one, so
        // the dismissed dialog is not returned.
        Dialog again = openSmsDialog(activity);
        ((TextView) again.findViewById(R.id.login_user_ed)).setText(mobile);
        again.findViewById(R.id.get_msg_code_tv).performClick();
        waitFor(() -> !Objects.equals(sent, server.store().smsCode(mobile)));
        ((TextView) again.findViewById(R.id.login_msg_auth_ed)).setText(server.store().smsCode(mobile));
        again.findViewById(R.id.commit).performClick();
        waitForAnswers();
        // With no chat token in the login answer, the latest dialog is the load dialog; it must be
        // closed while the code dialog stays showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(again.isShowing());
    }

    /** Taps 忘记密码 and answers the SMS-code login dialog that it opens. */
    private static Dialog openSmsDialog(LoginActivity activity) {
        // The dialog that was latest before the tap is kept, so the wait ignores one left from an
        // earlier open, including a dismissed one.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.forget_pwd_tv).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void registerTabMakesRelativesAccountAndGoesOnToProfile() throws Exception {
        String mobile = newMobile();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The tab layout's first child holds the tab views; its child 1 is the register tab and is
        // clicked directly.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        type(activity, R.id.login_user_ed, mobile);
        // A code request for a new mobile on the register tab makes the server store a code, which
        // is typed back below.
        activity.findViewById(R.id.get_msg_code_tv).performClick();
        waitFor(() -> server.store().smsCode(mobile) != null);
        type(activity, R.id.login_msg_auth_ed, server.store().smsCode(mobile));
        type(activity, R.id.login_pwd_ed, "abc123");
        activity.findViewById(R.id.login_role_type_tv).performClick();
        // The role field opens a popup list, found through the application's shadow as its latest
        // popup window.
        waitFor(() -> shadowOf(activity.getApplication()).getLatestPopupWindow() != null);
        ListView roles = (ListView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        // Picks the item at position 1; the final assertion expects the stored user row to have
        // role 2.
        roles.performItemClick(roles.getChildAt(1), 1, 1);
        activity.findViewById(R.id.commit).performClick();
        // A freshly registered account goes on to SwitchFragmentActivity, not to the main screen.
        assertEquals(SwitchFragmentActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
        assertEquals(2, server.store().table("users").first(u -> new JsonPrimitive(mobile).equals(u.get("mobile"))).get("role").getAsInt());
    }

    @Test
    public void registerTabRefusesTakenMobileWeakPasswordAndNoRole() throws Exception {
        String taken = newMobile();
        register(taken, "abc123");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(1).performClick();
        type(activity, R.id.login_user_ed, taken);
        // A code request for the mobile registered above is refused with the already-registered
        // toast.
        activity.findViewById(R.id.get_msg_code_tv).performClick();
        waitFor(() -> "该手机号已注册，请直接登录".equals(lastToast()));
        type(activity, R.id.login_user_ed, newMobile());
        // With a new mobile and a made-up code, the three-character password is refused with the
        // prompt_pwd_rules text.
        type(activity, R.id.login_pwd_ed, "abc");
        type(activity, R.id.login_msg_auth_ed, "123456");
        activity.findViewById(R.id.commit).performClick();
        waitFor(() -> activity.getString(R.string.prompt_pwd_rules).equals(lastToast()));
        type(activity, R.id.login_pwd_ed, "abc123");
        pass(1100); // the button's throttle lets a second tap through after a second
        // Once the password is valid, the missing role is the next refusal.
        activity.findViewById(R.id.commit).performClick();
        waitFor(() -> "请选择角色".equals(lastToast()));
    }

    @Test
    public void registerTabAsksForTheRoleAgainAfterTheTabsSwitch() throws Exception {
        String mobile = newMobile();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        activity.findViewById(R.id.login_role_type_tv).performClick();
        waitFor(() -> shadowOf(activity.getApplication()).getLatestPopupWindow() != null);
        ListView roles = (ListView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        roles.performItemClick(roles.getChildAt(1), 1, 1);
        // Switching to the login tab and back drops the role picked above, so the submission below
        // is refused for lack of a role.
        tabs.getChildAt(0).performClick();
        tabs.getChildAt(1).performClick();
        type(activity, R.id.login_user_ed, mobile);
        type(activity, R.id.login_msg_auth_ed, "123456");
        type(activity, R.id.login_pwd_ed, "abc123");
        activity.findViewById(R.id.commit).performClick();
        waitFor(() -> "请选择角色".equals(lastToast()));
        // No user row exists for the mobile, so nothing was registered.
        assertNull(server.store().table("users").first(u -> new JsonPrimitive(mobile).equals(u.get("mobile"))));
    }

    @Test
    public void registerDialogChecksPictureCodeAndRegisters() throws Exception {
        String mobile = newMobile();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.register_tv).performClick();
        // No dialog is open yet, so this wait only needs the latest dialog to exist and be
        // showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.login_user_ed)).setText(mobile);
        dialog.findViewById(R.id.msg_auth_code_tv).performClick();
        waitFor(() -> server.store().smsCode(mobile) != null);
        ((TextView) dialog.findViewById(R.id.login_photo_auth_code_ed)).setText("x" + CodeUtils.getInstance().getRandomCode());
        ((TextView) dialog.findViewById(R.id.login_msg_auth_code_ed)).setText("000000");
        ((TextView) dialog.findViewById(R.id.login_pwd_ed)).setText("abc123");
        ((TextView) dialog.findViewById(R.id.login_pwd_again_ed)).setText("abc123");
        ((TextView) dialog.findViewById(R.id.login_referees_phone_ed)).setText("13900000000");
        // The picture code is off by a leading x while the SMS code is also wrong; the
        // picture-code prompt shows the picture code is checked first.
        dialog.findViewById(R.id.commit).performClick();
        waitFor(() -> activity.getString(R.string.prompt_input_correct_photo_auth_code).equals(lastToast()));
        ((TextView) dialog.findViewById(R.id.login_photo_auth_code_ed)).setText(CodeUtils.getInstance().getRandomCode().toLowerCase());
        pass(1100); // the dialog's throttle lets a second tap through after 800 ms
        // The lowercased picture code is accepted, so case is ignored; the wrong SMS code then
        // gets the wrong-code toast and the dialog stays open.
        dialog.findViewById(R.id.commit).performClick();
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.login_msg_auth_code_ed)).setText(server.store().smsCode(mobile));
        pass(1100);
        dialog.findViewById(R.id.commit).performClick();
        // With the stored SMS code and a picture code that passes, the dialog closes, and a
        // password login for the new mobile then returns an intent.
        waitFor(() -> !dialog.isShowing());
        assertNotNull(login(mobile, "abc123"));
    }
}
