/*
 * Changes the password from the settings screen and checks both sides. A mismatched repeat shows
 * an error and keeps commit disabled. Confirming the dialog after a valid change sends the user to
 * login. Afterwards the old password is refused and the new one logs in. openSettings from
 * SettingFragmentTest registers the account and returns the main and settings screens.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.live.AppTestBase;
import com.live.R;
import com.live.activity.LoginActivity;
import com.live.activity.MainBetaActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Changing the password (Me → ⚙ → 修改密码). */
public class RestPasswordFragmentTest extends AppTestBase {

    @Test
    public void newPasswordLogsInAndOldOneFails() throws Exception {
        String mobile = newMobile();
        Activity[] screens = SettingFragmentTest.openSettings(mobile, "abc123");
        screens[1].findViewById(R.id.change_password_tv).performClick();
        // Robolectric doesn't start the screen a click asks for, so the intent the settings screen
        // fired is started by hand.
        Activity reset = start(nextActivity(screens[1]));
        type(reset, R.id.login_pwd_ed, "new456");
        // A repeat differing in one character is enough to raise the error and disable commit.
        type(reset, R.id.login_pwd_again_ed, "new457");
        assertEquals("两次输入的密码不一致", ((TextView) reset.findViewById(R.id.login_pwd_again_ed)).getError().toString());
        assertFalse(reset.findViewById(R.id.commit).isEnabled());
        // Retyping the matching password clears the mismatch so commit can be pressed.
        type(reset, R.id.login_pwd_again_ed, "new456");
        reset.findViewById(R.id.commit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The login screen is started from the main screen, screens[0], not from the reset screen.
        assertEquals(LoginActivity.class.getName(), nextActivity(screens[0]).getComponent().getClassName());

        // A fresh LoginActivity is built so the old-password attempt goes through the real login
        // form and its error toast.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_user_ed, mobile);
        type(login, R.id.login_pwd_ed, "abc123");
        login.findViewById(R.id.commit).performClick();
        waitFor(() -> "账号或密码错误".equals(lastToast()));
        // The login helper answers the intent started after logging in; MainBetaActivity means the
        // new password was accepted.
        assertEquals(MainBetaActivity.class.getName(), login(mobile, "new456").getComponent().getClassName());
    }
}
