package com.zenrodor.colombo.debug;

import org.junit.Test;

import app.location.LocationHelper;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;

/** A developer account (the server's app/mcheck says so) reaches the debug screen from About us, and a mock location set there is where the app is. */
public class DebugTest extends JobTest {

    @Test
    public void aDeveloperReachesTheDebugScreenAndMocksTheLocation() throws Exception {
        run("+6590000005", Host.LAUNCHER, "wait:1500;click:tab_name_user;wait:1000;click:go_setting_btn;wait:500;click:aboutUs;wait:1500;"
                + "click:ic_about_app;wait:500");
        assertEquals(DebugActivity.class, host.front().getClass());
        steps("click:btn_Bangkok;back;wait:500");
        assertEquals(13.72, LocationHelper.INSTANCE.getCurrentLocation().getLatitude(), 0.01);
    }
}
