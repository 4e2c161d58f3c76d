package com.zenrodor.colombo.user.view;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;

import start.Host;
import start.HostRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A nickname changed on the edit screen is saved on the server and shown on the Me tab. */
@RunWith(HostRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditProfileTest {

    private final Host host;

    public EditProfileTest() throws Exception {
        host = Host.quiet();
    }

    @Test
    public void aSavedNicknameShowsOnTheMeTab() throws Exception {
        host.signIn("+6590000002");
        host.start(Host.LAUNCHER, "");
        for (String step : "wait:500;click:tab_name_user;wait:1000;click:edit_info_btn;wait:500;type:username=Arjun K;click:edit_save_btn;wait:1500".split(";")) {
            host.step(step);
        }
        assertTrue(host.shows("Arjun K"));
    }
}
