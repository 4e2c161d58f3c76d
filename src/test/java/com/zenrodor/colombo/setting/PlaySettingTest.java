package com.zenrodor.colombo.setting;

import org.junit.Test;

import prefs.user.UserPreferences;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Play settings keep the option picked, one at a time. */
public class PlaySettingTest extends JobTest {

    @Test
    public void thePickedPlayOptionIsKept() throws Exception {
        run("+6590000003", Host.LAUNCHER, "wait:1500;click:tab_name_user;wait:1000;click:go_setting_btn;wait:500;click:play_switch;wait:500");
        assertTrue(host.shows("Play videos automatically on Wi-Fi only"));
        steps("click:iv_close;wait:200");
        assertEquals(2, UserPreferences.getUserInt("key_play_setting", 0));
        // picking it again changes nothing; another option moves the mark
        steps("click:iv_close;click:iv_wifi_network;wait:200");
        assertEquals(1, UserPreferences.getUserInt("key_play_setting", 0));
        assertTrue(host.find(host.front(), "iv_wifi_network").isSelected());
        assertFalse(host.find(host.front(), "iv_close").isSelected());
    }
}
