package com.zenrodor.colombo;

import androidx.recyclerview.widget.RecyclerView;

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
        // the Nearby page's list holds the people the server found near the device's fix
        RecyclerView people = (RecyclerView) host.find(host.front(), "recyclerView");
        assertTrue(people.getAdapter().getItemCount() > 0);
    }
}
