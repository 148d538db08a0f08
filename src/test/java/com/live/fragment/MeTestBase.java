package com.live.fragment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.live.AppTestBase;
import com.live.R;
import com.live.activity.MainBetaActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The Me tab's screens: a signed-in member on the main screen's 我的 tab, and finding rows by their text. */
abstract class MeTestBase extends AppTestBase {

    protected String mobile;
    protected String userId;
    /** The main screen, whose 我的 tab reloads the profile when it comes back to the front. */
    protected ActivityController<MainBetaActivity> mainScreen;

    /** Registers a member with a complete profile, logs in and opens the 我的 tab once it shows the profile. */
    protected Activity openMeTab() throws Exception {
        mobile = newMobile();
        userId = register(mobile, "abc123");
        completeProfile(userId, "2", "杭州市");
        // the permissions the launcher and the pickers ask for, as a user grants them
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        mainScreen = launch(login(mobile, "abc123"));
        Activity main = mainScreen.get();
        main.findViewById(R.id.navigation_me).performClick();
        waitFor(() -> text(main, "用户" + userId) != null);
        return main;
    }

    /** Taps the row of the Me tab (or any list) that shows the text; answers the screen the app opens. */
    protected static <T extends Activity> T open(Activity activity, String row) {
        click(activity, row);
        return next(activity);
    }

    /** Taps the view that shows the text, scrolling the lists until it comes into view. */
    protected static void click(Activity activity, String text) {
        View view = scrollTo(activity, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        waitFor(() -> true);
    }

    /** The visible text view that shows the text, scrolling the screen's lists to find it. */
    protected static TextView scrollTo(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        waitFor(() -> true);
        TextView found = text(root, text);
        for (RecyclerView list : findAll(root, RecyclerView.class)) {
            for (int i = 0; found == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                waitFor(() -> true);
                found = text(root, text);
            }
        }
        assertNotNull("no view shows " + text, found);
        return found;
    }

    /** Turns the wheels of the picker on screen to those positions and confirms with 确定. */
    protected static void pick(int... positions) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.List<NumberPicker> wheels = findAll(root, NumberPicker.class);
        for (int i = 0; i < positions.length; i++) {
            wheels.get(i).setValue(positions[i]);
        }
        text(root, "确定").performClick();
        waitFor(() -> true);
    }

    /** Types into the one-value input sheet (ChangeInputDialogFragment) on screen and saves. */
    protected static void input(String value) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.input_ed) != null);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) root.findViewById(R.id.input_ed)).setText(value);
        ((Toolbar) root.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_rule, 0);
        waitFor(() -> true);
    }

    /** The view of the pager tab now shown: the child fragment that the pager made its primary item. */
    @SuppressWarnings("deprecation")
    protected static View shownTab(Activity screen) {
        for (Fragment host : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            for (Fragment tab : host.getChildFragmentManager().getFragments()) {
                if (tab.getUserVisibleHint() && tab.getView() != null) {
                    return tab.getView();
                }
            }
        }
        throw new AssertionError("no tab shown");
    }
}
