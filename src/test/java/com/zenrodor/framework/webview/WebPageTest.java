package com.zenrodor.framework.webview;

import android.webkit.WebView;

import org.junit.Test;

import app.account.AccountManager;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages open on the app's own web host with the account's token and answer the page's bridge calls; an address on any other host is not loaded. */
public class WebPageTest extends JobTest {

    @Test
    public void theHelpCentreOpensOnTheAppsHostWithTheToken() throws Exception {
        run("+6590000003", Host.LAUNCHER, "wait:1500;click:tab_name_user;wait:1000;click:go_helpcenter_btn;wait:1000");
        WebView page = (WebView) host.find(host.front(), "bridge_webview");
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://webapp.example/") && url.endsWith("/user/helpCenter"));
        assertEquals(AccountManager.getInstance().getToken(), shadowOf(page).getLastAdditionalHttpHeaders().get("Olaa-Token"));
        // the page asks the app for the user id, then to close it
        steps("js:GetUserIdHandler=;wait:300");
        String answer = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("WebViewJavascriptBridge._reply(") && answer.contains(AccountManager.getInstance().getUserId()));
        steps("js:FinishActivityHandler=;wait:300");
        assertFalse(host.front() instanceof BaseWebviewActivity);
    }

    @Test
    public void anAddressOnAnotherHostIsNotLoaded() throws Exception {
        host.signIn("+6590000003");
        for (String url : new String[] {"http://127.0.0.1:8080/user/helpCenter", "https://webapp.example.other.org/", "https://notwebapp.example/"}) {
            host.start(BaseWebviewActivity.class.getName(), "WEBVIEW_URL=" + url);
            assertNull(url, shadowOf((WebView) host.find(host.front(), "bridge_webview")).getLastLoadedUrl());
        }
    }
}
