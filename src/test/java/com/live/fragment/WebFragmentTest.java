/*
 * Checks that the login screen's two protocol links and the settings screen's help entry each open
 * a web screen whose title and page come from the test server. openLink taps a clickable span
 * until an activity with a component is started, then assertPage reads the WebView's last loaded
 * address and fetches that address over HTTP to check the page's content.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.live.AppTestBase;
import com.live.R;
import com.live.activity.LoginActivity;
import com.live.http.HttpMethods;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The agreement, privacy and help pages that the server names and serves. */
public class WebFragmentTest extends AppTestBase {

    @Test
    public void loginLinksShowAgreementAndPrivacyPages() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView protocol = login.findViewById(R.id.protocol_tv);
        // The spans are asserted in order: the first as the service agreement, the second as the
        // privacy policy; with fewer than two spans the indexing throws.
        ClickableSpan[] links = ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class);
        assertPage(openLink(login, protocol, links[0]), "示例平台服务协议", "<title>用户协议</title>");
        assertPage(openLink(login, protocol, links[1]), "个人信息保护政策", "<title>隐私政策</title>");
    }

    @Test
    public void settingsHelpShowsHelpPage() throws Exception {
        // The second element of what openSettings answers is used as the settings screen.
        Activity settings = SettingFragmentTest.openSettings(newMobile(), "abc123")[1];
        settings.findViewById(R.id.help_tv).performClick();
        assertPage(start(nextActivity(settings)), "帮助", "<title>帮助</title>");
    }

    /** Taps the link until the page's address has come from the server and the page opens. */
    private static Activity openLink(Activity activity, TextView view, ClickableSpan link) {
        Intent[] next = new Intent[1];
        // Each poll taps the link again, because the page's address comes from the server and a
        // tap before it arrives starts nothing.
        waitFor(() -> {
            link.onClick(view);
            // Started intents without a component are drained, so only an intent that names an
            // activity ends the wait.
            while ((next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() == null) {
                // a permission request
            }
            return next[0] != null;
        });
        return start(next[0]);
    }

    private static void assertPage(Activity web, String title, String content) throws Exception {
        assertEquals(title, ((TextView) web.findViewById(R.id.title)).getText().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The address must lie under the server's pages/ path, for example baseUrl + "pages/..."
        // for each of the three pages.
        assertTrue(url, url.startsWith(HttpMethods.baseUrl() + "pages/"));
        // Fetching the address proves the server serves that page, not just that the WebView was
        // pointed at it.
        String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains(content));
    }
}
