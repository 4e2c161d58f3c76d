package com.zenrodor.colombo;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import start.Host;
import start.HostRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A signed-in start opens the main screen on the Nearby tab with the people the server finds near the device. */
@RunWith(HostRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class MainScreenTest {

    private final Host host;

    public MainScreenTest() throws Exception {
        host = Host.quiet();
    }

    @Test
    public void aSignedInStartShowsNearbyPeople() throws Exception {
        host.signIn("+6581230001");
        host.start(Host.LAUNCHER, "");
        host.step("wait:3000");
        assertEquals(MainActivity.class, host.front().getClass());
        // the first card: a person the server found near the device's fix, with the distance to them
        TextView distance = (TextView) host.find(host.front(), "distance");
        assertTrue(distance.getText().toString().endsWith("km · Singapore"));
    }
}
