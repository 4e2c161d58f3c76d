package com.zenrodor.account.login.view;

import org.junit.Test;

import app.account.AccountManager;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Phone login from the program's start, as a person signs in: number, SMS code, then the main screen, where a new account is asked for its profile. */
public class PhoneLoginTest extends JobTest {

    @Test
    public void aSignedOutStartLogsInByPhoneAndANewAccountIsAskedForItsProfile() throws Exception {
        run(null, Host.LAUNCHER, "");
        assertEquals(LoginActivity.class, host.front().getClass());
        steps("click:ll_phone_login;type:et_cellphone=81230001;click:fl_continue;wait:500;type:et_code=sms:+181230001;click:fl_complete;wait:3000");
        assertNotNull(AccountManager.getInstance().getUserId());
        assertEquals("com.zenrodor.colombo.user.view.AddProfileActivity", host.front().getClass().getName());
    }

    @Test
    public void aWrongCodeKeepsThePersonSignedOut() throws Exception {
        run(null, Host.LAUNCHER, "click:ll_phone_login;type:et_cellphone=81230002;click:fl_continue;wait:500;type:et_code=000000;click:fl_complete;wait:2000");
        assertNull(AccountManager.getInstance().getUserId());
        assertEquals(CellPhoneLoginActivity.class, host.front().getClass());
    }
}
