package com.zenrodor.account.login.view;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;

import app.account.AccountManager;
import start.Host;
import start.HostRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Phone login from the program's start, as a person signs in: number, SMS code, then the main screen. */
@RunWith(HostRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhoneLoginTest {

    private final Host host;

    public PhoneLoginTest() throws Exception {
        host = Host.quiet();
    }

    @Test
    public void aSignedOutStartLogsInByPhoneAndReachesTheMainScreen() throws Exception {
        host.start(Host.LAUNCHER, "");
        assertEquals(LoginActivity.class, host.front().getClass());
        host.step("click:ll_phone_login");
        host.step("type:et_cellphone=81230001");
        host.step("click:fl_continue");
        host.step("wait:500");
        host.step("type:et_code=sms:+181230001");
        host.step("click:fl_complete");
        host.step("wait:3000");
        assertNotNull(AccountManager.getInstance().getUserId());
        assertEquals("com.zenrodor.colombo.MainActivity", host.front().getClass().getName());
    }

    @Test
    public void aWrongCodeKeepsThePersonSignedOut() throws Exception {
        host.start(Host.LAUNCHER, "");
        host.step("click:ll_phone_login");
        host.step("type:et_cellphone=81230002");
        host.step("click:fl_continue");
        host.step("wait:500");
        host.step("type:et_code=000000");
        host.step("click:fl_complete");
        host.step("wait:2000");
        assertNull(AccountManager.getInstance().getUserId());
        assertEquals(CellPhoneLoginActivity.class, host.front().getClass());
    }
}
