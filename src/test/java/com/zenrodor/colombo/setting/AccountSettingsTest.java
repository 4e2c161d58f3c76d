/*
 * Each test signs in a different number and drives the settings screens through step strings. It
 * then checks the sign-in state held by AccountManager and which activity is in front.
 */
package com.zenrodor.colombo.setting;

import android.app.Activity;

import com.zenrodor.account.login.view.LoginActivity;
import com.zenrodor.colombo.MainActivity;

import org.junit.Test;

import app.account.AccountManager;
import language.LanguageSpUtils;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The account's settings: signing out, deleting the account and switching the language. */
public class AccountSettingsTest extends JobTest {

    @Test
    public void signOutEndsTheSessionOnTheLoginScreen() throws Exception {
        run("+6590000005", Host.LAUNCHER, "wait:2000;click:tab_name_user;wait:1000;click:go_setting_btn;wait:1000;"
                + "click:signout;wait:300;click:common_dialog_confirm;wait:1500");
        assertFalse(AccountManager.getInstance().isLoggedIn());
        Activity login = host.front();
        assertEquals(LoginActivity.class, login.getClass());
        // the main screen's flash-chat heartbeat (every 10 s) stops with the session: no request signed out restarts login
        steps("wait:12000");
        // assertSame checks for the very LoginActivity instance seen above, so a second login
        // screen started after sign-out fails the test even though its class matches.
        assertSame(login, host.front());
    }

    @Test
    public void aDeletedAccountIsSignedOutAndRestoredBySigningIn() throws Exception {
        // Starts straight on MyAccountActivity, and the js step hands DeleteAccountBridgeHandler a
        // JSON reason with a type and a text.
        run("+181239950", "com.zenrodor.colombo.setting.MyAccountActivity",
                "click:deleteAccount;wait:1000;js:DeleteAccountBridgeHandler={\"type\":\"other\",\"text\":\"Leaving for now\"};wait:2000");
        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertEquals(LoginActivity.class, host.front().getClass());
        // signing in again answers that the account was deleted; restoring it signs in
        steps("click:ll_phone_login;wait:300;type:et_cellphone=81239950;click:fl_continue;wait:1000;type:et_code=sms:+181239950;"
                + "click:fl_complete;wait:2000;click:common_dialog_confirm;wait:2000");
        // Passes only if the whole login flow above, including the dialog's confirm, ended signed
        // in.
        assertTrue(AccountManager.getInstance().isLoggedIn());
    }

    @Test
    public void aLanguagePickRestartsOnTheMainScreen() throws Exception {
        run("+6590000004", Host.LAUNCHER, "wait:2000;click:tab_name_user;wait:1000;click:go_setting_btn;wait:500;click:language;wait:500;"
                + "click:th;wait:300;click:common_dialog_confirm;wait:4000");
        // The pick is stored as the code th, and after the 4000 ms wait the front screen is
        // MainActivity rather than the settings screen the pick was made from.
        assertEquals("th", LanguageSpUtils.Companion.getInstance().getLanguage());
        assertEquals(MainActivity.class, host.front().getClass());
    }
}
