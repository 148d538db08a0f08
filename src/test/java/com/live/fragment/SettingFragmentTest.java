/*
 * Covers the settings screen: logging out, deleting the account from the toolbar menu, and the
 * cache, version and new-message rows. openSettings is shared with other tests. It registers and
 * completes a member, grants location, storage and phone-state permissions, logs in, and taps the
 * 我的 tab's settings icon. It returns the main screen together with the started settings screen.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.live.AppTestBase;
import com.live.R;
import com.live.activity.LoginActivity;
import com.live.activity.MainBetaActivity;
import com.live.activity.SwitchFragmentActivity;
import com.live.rongyun.ui.activity.NewMessageRemindActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The settings screen (Me → ⚙): log out, delete the account, housekeeping. */
public class SettingFragmentTest extends AppTestBase {

    /** Logs a new member in and opens the settings from the cover of the 我的 tab: answers {main, settings}. */
    static Activity[] openSettings(String mobile, String password) throws Exception {
        // completeProfile takes the id register returns, so the member is complete before logging
        // in.
        completeProfile(register(mobile, password), "2", "杭州市");
        // Permissions are granted before the main screen starts, so no prompt stands between login
        // and the 我的 tab.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        Activity main = start(login(mobile, password));
        main.findViewById(R.id.navigation_me).performClick();
        // The icon only exists once the 我的 tab is shown, so it must be present and visible before
        // the click.
        waitFor(() -> main.findViewById(R.id.setting_img) != null && main.findViewById(R.id.setting_img).isShown());
        main.findViewById(R.id.setting_img).performClick();
        return new Activity[]{main, start(nextActivity(main))};
    }

    @Test
    public void logoutClosesEveryScreenAndLogsInAgain() throws Exception {
        String mobile = newMobile();
        Activity[] screens = openSettings(mobile, "abc123");
        screens[1].findViewById(R.id.logout_tv).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextActivity(screens[0]).getComponent().getClassName());
        // Logging out finishes both the main and the settings screen, and the same credentials
        // still log in afterwards.
        assertTrue(screens[0].isFinishing());
        assertTrue(screens[1].isFinishing());
        assertEquals(MainBetaActivity.class.getName(), login(mobile, "abc123").getComponent().getClassName());
    }

    @Test
    public void deletedAccountCannotLogIn() throws Exception {
        String mobile = newMobile();
        Activity[] screens = openSettings(mobile, "abc123");
        ((Toolbar) screens[1].findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_logout, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextActivity(screens[0]).getComponent().getClassName());
        LoginActivity login = start(new Intent(screens[0], LoginActivity.class));
        type(login, R.id.login_user_ed, mobile);
        type(login, R.id.login_pwd_ed, "abc123");
        login.findViewById(R.id.commit).performClick();
        // 账号或密码错误 for the old credentials shows the server no longer has the account.
        waitFor(() -> "账号或密码错误".equals(lastToast()));
    }

    @Test
    public void housekeepingClearsCacheChecksUpdateAndOpensNotifications() throws Exception {
        Activity settings = openSettings(newMobile(), "abc123")[1];
        assertEquals("当前版本 v1.0", ((TextView) settings.findViewById(R.id.check_version_tv)).getText().toString());
        // 300000 bytes in the cache directory give the size row something to clear. Afterwards it
        // reads 0.00M and the directory is empty.
        Files.write(new File(settings.getCacheDir(), "old.bin").toPath(), new byte[300000]);
        settings.findViewById(R.id.layout_clear_cache).performClick();
        TextView size = settings.findViewById(R.id.cache_size_tv);
        waitFor(() -> "0.00M".equals(size.getText().toString()));
        assertEquals(0, settings.getCacheDir().list().length);
        // Bugly can't start on the JVM (no process name), so its check shows nothing; the screen goes on
        settings.findViewById(R.id.check_version_tv).performClick();
        settings.findViewById(R.id.new_message_tv).performClick();
        Intent remind = nextActivity(settings);
        // The new-message row only fires an intent, so the remind screen is started from it by
        // hand.
        assertEquals(NewMessageRemindActivity.class.getName(), remind.getComponent().getClassName());
        Activity screen = start(remind);
        ((TextView) screen.findViewById(R.id.remind_new_message_switch)).performClick();
        // The default passed here is true, so false can only come from the switch tap having
        // stored it.
        assertEquals(false, com.live.utils.SharePreferencesUtil.getDefaultSharedPreferences(screen)
                .getBoolean(NewMessageRemindActivity.KEY_NEW_MESSAGE_REMIND, true));
    }
}
