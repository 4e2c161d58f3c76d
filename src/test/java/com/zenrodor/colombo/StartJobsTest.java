/*
 * Runs the app from the launcher against server settings changed for each test, such as the
 * upgrade offer or an expired token. It then checks the dialogs shown and the activity in front.
 * Each changed setting is put back in a finally block from the value its setter returned, so later
 * tests see the seeded server.
 */
package com.zenrodor.colombo;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenrodor.account.login.view.LoginActivity;
import com.zenrodor.colombo.common.view.TokenExpiredDialogActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.account.AccountManager;
import server.ApiServer;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start's rules: a newer version is offered before the app goes on, a config without one offers a retry; an expired token asks once to sign in again; an unread greeting shows its dot. */
public class StartJobsTest extends JobTest {

    @Test
    public void aNewerVersionIsOfferedAndCancelGoesOn() throws Exception {
        // Returns the offer it replaces, which the finally block restores.
        String seed = ApiServer.offerUpgrade(
                "{\"forceUpdate\": false, \"versionCode\": 200, \"versionName\": \"2.0.0\", \"updateTip\": \"Version 2.0 is out\", \"updateUrl\": \"\"}");
        try {
            run(null, Host.LAUNCHER, "wait:2000");
            AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(offer.isShowing());
            // The start waits on the dialog: the welcome screen stays in front until the offer is
            // answered.
            assertEquals(WelcomeActivity.class, host.front().getClass());
            offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            steps("wait:500");
            assertEquals(LoginActivity.class, host.front().getClass());
        } finally {
            ApiServer.offerUpgrade(seed);
        }
    }

    @Test
    public void aConfigWithoutUpgradeInfoOffersARetry() throws Exception {
        // The string null makes the config answer carry no upgrade info.
        String seed = ApiServer.offerUpgrade("null");
        try {
            run(null, Host.LAUNCHER, "wait:2000");
            AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(retry.isShowing());
            // Restored before the retry, so the repeated request gets the seeded upgrade info and
            // the start can reach the login screen.
            ApiServer.offerUpgrade(seed);
            retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            steps("wait:2000");
            assertEquals(LoginActivity.class, host.front().getClass());
        } finally {
            // Also restores the seed when an assertion fails before the restore above.
            ApiServer.offerUpgrade(seed);
        }
    }

    @Test
    public void anExpiredTokenShowsOneDialogThatSignsOut() throws Exception {
        run("+6590000003", Host.LAUNCHER, "wait:2000");
        // The server now rejects the token this account signed in with, so the requests the Me tab
        // makes fail.
        ApiServer.expireToken(AccountManager.getInstance().getToken());
        steps("click:tab_name_user;wait:2000");
        assertEquals(TokenExpiredDialogActivity.class, host.front().getClass());
        // each failed request reports the expiry; the person sees one dialog
        String expired = host.front().getString(sg.olaa.chat.R.string.dialog_token_expired);
        // Counts every dialog shown in the test whose message equals the expiry string; a second
        // dialog from another failed request would make this 2.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> {
            TextView message = d.findViewById(android.R.id.message);
            return message != null && expired.contentEquals(message.getText());
        }).count());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        steps("wait:1000");
        assertEquals(LoginActivity.class, host.front().getClass());
    }

    @Test
    public void anUnreadGreetingShowsTheSayHiDot() throws Exception {
        // This number signs in as 10001, the account the seeded greeting checked in
        // ChatHistoryTest is sent to.
        run("+6590000001", Host.LAUNCHER, "wait:5000");
        assertEquals(View.VISIBLE, host.find(host.front(), "say_hi_unread").getVisibility());
    }
}
