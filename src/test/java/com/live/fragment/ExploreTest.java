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
        Activity info = start(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
        dump(info);
    }
}
