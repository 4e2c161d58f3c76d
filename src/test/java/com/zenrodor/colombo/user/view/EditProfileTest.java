package com.zenrodor.colombo.user.view;

import org.junit.Test;

import start.Host;
import start.JobTest;

import static org.junit.Assert.assertTrue;

/** A nickname changed on the edit screen is saved on the server and shown on the Me tab. */
public class EditProfileTest extends JobTest {

    @Test
    public void aSavedNicknameShowsOnTheMeTab() throws Exception {
        run("+6590000002", Host.LAUNCHER, "wait:500;click:tab_name_user;wait:1000;click:edit_info_btn;wait:500;type:username=Arjun K;click:edit_save_btn;wait:1500");
        assertTrue(host.shows("Arjun K"));
    }
}
