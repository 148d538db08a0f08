package com.live.fragment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.AppTestBase;
import com.live.R;

import org.robolectric.RuntimeEnvironment;

/** The Me tab's screens: a signed-in member on the main screen's 我的 tab, and finding rows by their text. */
abstract class MeTestBase extends AppTestBase {

    protected String mobile;
    protected String userId;

    /** Registers a member with a complete profile, logs in and opens the 我的 tab once it shows the profile. */
    protected Activity openMeTab() throws Exception {
        mobile = newMobile();
        userId = register(mobile, "abc123");
        completeProfile(userId, "2", "杭州市");
        // the permissions the launcher and the pickers ask for, as a user grants them
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        Activity main = start(login(mobile, "abc123"));
        main.findViewById(R.id.navigation_me).performClick();
        waitFor(() -> text(main, "用户" + userId) != null);
        return main;
    }

    /** Taps the row of the Me tab (or any list) that shows the text; answers the screen the app opens. */
    protected static <T extends Activity> T open(Activity activity, String row) {
        click(activity, row);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return start(next[0]);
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
        for (RecyclerView list : lists(root, new java.util.ArrayList<>())) {
            for (int i = 0; found == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                waitFor(() -> true);
                found = text(root, text);
            }
        }
        assertNotNull("no view shows " + text, found);
        return found;
    }

    protected static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    private static TextView text(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static java.util.List<RecyclerView> lists(View view, java.util.List<RecyclerView> into) {
        if (view instanceof RecyclerView && view.isShown()) {
            into.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
