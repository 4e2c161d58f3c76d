package com.zenrodor.colombo.setting;

import com.zenrodor.account.login.view.LoginActivity;
import com.zenrodor.colombo.MainActivity;

import org.junit.Test;

import app.account.AccountManager;
import language.LanguageSpUtils;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The account's settings: signing out, deleting the account and switching the language. */
public class AccountSettingsTest extends JobTest {

    @Test
    public void signOutEndsTheSessionOnTheLoginScreen() throws Exception {
        run("+6590000005", "com.zenrodor.colombo.setting.SettingActivity", "click:signout;wait:300;click:common_dialog_confirm;wait:1500");
        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertEquals(LoginActivity.class, host.front().getClass());
    }

    @Test
    public void aDeletedAccountIsSignedOut() throws Exception {
        run("+6581239950", "com.zenrodor.colombo.setting.MyAccountActivity",
                "click:deleteAccount;wait:1000;js:DeleteAccountBridgeHandler={\"type\":\"other\",\"text\":\"Leaving for now\"};wait:2000");
        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertEquals(LoginActivity.class, host.front().getClass());
    }

    @Test
    public void aLanguagePickRestartsOnTheMainScreen() throws Exception {
        run("+6590000004", Host.LAUNCHER, "wait:2000;click:tab_name_user;wait:1000;click:go_setting_btn;wait:500;click:language;wait:500;"
                + "click:th;wait:300;click:common_dialog_confirm;wait:4000");
        assertEquals("th", LanguageSpUtils.Companion.getInstance().getLanguage());
        assertEquals(MainActivity.class, host.front().getClass());
    }
}
