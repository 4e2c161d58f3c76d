package com.zenrodor.colombo.feed.view;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import app.feed.cell.BaseFeedItem;
import app.recycler.items.FeedAdapter;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;

/** The own moments list shows a page of moments and the next page when the person scrolls to its end. */
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class FeedListTest extends JobTest {

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // Siti has posted 23 moments; a page holds 20
        run("+6590000003", Host.LAUNCHER, "wait:1500;click:tab_name_user;wait:1000;click:go_moments_btn;wait:2500");
        RecyclerView list = (RecyclerView) host.find(host.front(), "recyclerView");
        assertEquals(20, moments(list));
        steps("scroll:recyclerView;wait:2500");
        assertEquals(23, moments(list));
    }

    private static int moments(RecyclerView list) {
        int n = 0;
        for (Object item : ((FeedAdapter) list.getAdapter()).getModels()) {
            if (item instanceof BaseFeedItem) n++;
        }
        return n;
    }
}
