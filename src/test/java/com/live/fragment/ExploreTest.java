package com.live.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.R;

import org.junit.Test;

public class ExploreTest extends MeTestBase {

    static void dump(View v, String indent, StringBuilder out) {
        if (!v.isShown()) return;
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        out.append(indent).append(v.getClass().getSimpleName()).append(" ").append(id).append(t).append(v.hasOnClickListeners() ? " [C]" : "").append("\n");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + " ", out);
            }
        }
    }

    static void dump(Activity a) {
        for (int i = 0; i < 30; i++) { waitFor(() -> true); try { Thread.sleep(20); } catch (Exception e) { } }
        StringBuilder out = new StringBuilder();
        dump(a.getWindow().getDecorView(), "", out);
        System.out.println("=== " + a.getClass().getSimpleName() + "\n" + out + "TOAST " + lastToast());
    }

    @Test
    public void explore() throws Exception {
        Activity main = openMeTab();
        main.findViewById(R.id.msg_degree_tv).performClick();
        Activity screen = start(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
        click(screen, "详情");
        String[][] steps = {{"national", "回族"}, {"specialty", "工学", "软件工程"}, {"industry", "IT/互联网", "计算机软件"}};
        int[] ids = {R.id.national, R.id.specialty, R.id.industry};
        for (int k = 0; k < 3; k++) {
            screen.findViewById(ids[k]).performClick();
            waitFor(() -> org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null);
            Activity chooser = start(org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity());
            for (int j = 1; j < steps[k].length; j++) {
                String t = steps[k][j];
                try { waitFor(() -> text(chooser, t) != null); } catch (AssertionError e) { dump(chooser); throw e; }
                click(chooser, t);
            }
            waitFor(() -> true);
            System.out.println("MORE " + server.store().table("users").get(userId).get("more"));
        }
        Thread.sleep(500); waitFor(() -> true); System.out.println("MORE " + server.store().table("users").get(userId).get("more"));
    }
}
