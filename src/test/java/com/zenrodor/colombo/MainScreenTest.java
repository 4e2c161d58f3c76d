package com.zenrodor.colombo;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.nearby.ui.NearbyCellItem;
import app.recycler.items.FeedAdapter;
import server.ApiServer;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A signed-in start opens the main screen on the Nearby tab with the people the server finds near the device. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class MainScreenTest extends JobTest {

    @Test
    public void aSignedInStartShowsNearbyPeople() throws Exception {
        run("+6590000003", Host.LAUNCHER, "wait:3000");
        assertEquals(MainActivity.class, host.front().getClass());
        // the Nearby page's list holds the people the server found near the device's fix (not only its location cell)
        FeedAdapter people = (FeedAdapter) ((RecyclerView) host.find(host.front(), "recyclerView")).getAdapter();
        assertTrue(people.getModels().stream().anyMatch(m -> m instanceof NearbyCellItem));
    }

    @Test
    public void aStartWithNoFeedChannelsShowsTheNearbyPage() throws Exception {
        String seed = ApiServer.setConfig("feedChannel", "[]");
        try {
            run("+6590000003", Host.LAUNCHER, "wait:3000");
            assertEquals(MainActivity.class, host.front().getClass());
            // the one untitled page the tab falls back to is shown
            assertNotNull(host.find(host.front(), "recyclerView"));
        } finally {
            ApiServer.setConfig("feedChannel", seed);
        }
    }
}
