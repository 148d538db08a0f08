/*
 * Resolves the launch intent that the package manager derives from the manifest, starts it through
 * the base class's start helper, and checks that the first screen is LoginActivity under the app's
 * application object. It then checks the tab strip's two titles and that the role row, hidden on
 * the first tab, shows together with the SMS-code row once the second tab is clicked.
 */
package com.live;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.live.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start: App, then the manifest's launcher, which is the login screen with its two tabs. */
public class LauncherTest extends AppTestBase {

    @Test
    public void launcherOpensLoginWithItsTabs() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = start(launch);
        assertEquals(LoginActivity.class, activity.getClass());
        assertEquals(App.newInstance(), activity.getApplication());

        CommonTabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("登陆", tabs.getTitleView(0).getText().toString());
        assertEquals("注册", tabs.getTitleView(1).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.role_select_layout).getVisibility());

        View tab = tabs.getTitleView(1);
        // The tab's title view carries no click listener itself, so the loop climbs its parents
        // until it reaches the view the tab layout made clickable, and performClick then switches
        // tabs.
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.role_select_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.msg_code_layout).getVisibility());
    }
}
