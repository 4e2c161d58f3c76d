package com.zenrodor.colombo.topic.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import com.zenrodor.colombo.feed.view.MomentList;

import sg.olaa.chat.R;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A topic's page shows the topic and lists its moments. */
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class TopicDetailTest extends JobTest {

    @Test
    public void aTopicsPageListsItsMoments() throws Exception {
        // the main screen finds where the device is first
        run("+6590000001", Host.LAUNCHER, "wait:2500");
        host.start(TopicDetailActivity.class.getName(), "topicid_key=tp1");
        steps("wait:2500");
        assertTrue(host.shows("Weekend plans"));
        assertTrue(MomentList.texts(host, "recyclerView").contains("Ride around the island this Saturday."));
    }

    /** Recreated (e.g. on rotation), the page shows one feed, not a new one over the restored one. */
    @Test
    public void aRecreatedTopicsPageShowsOneFeed() throws Exception {
        run("+6590000001", Host.LAUNCHER, "wait:2500");
        host.start(TopicDetailActivity.class.getName(), "topicid_key=tp1");
        steps("wait:2500");
        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(host.front(), saved);
        TopicDetailActivity again = Robolectric.buildActivity(TopicDetailActivity.class, host.front().getIntent()).setup(saved).get();
        assertEquals(1, ((ViewGroup) again.findViewById(R.id.feed_container)).getChildCount());
    }

    /** A new intent for another topic shows that topic's feed in place of the old one. */
    @Test
    public void aNewTopicReplacesTheShownFeed() throws Exception {
        run("+6590000001", Host.LAUNCHER, "wait:2500");
        TopicDetailActivity page = (TopicDetailActivity) host.start(TopicDetailActivity.class.getName(), "topicid_key=tp1");
        steps("wait:2500");
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(page, new Intent(page, TopicDetailActivity.class).putExtra("topicid_key", "tp2"));
        steps("wait:2500");
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.feed_container)).getChildCount());
        assertTrue(MomentList.texts(host, "recyclerView").contains("Best laksa in town, who's in?"));
    }
}
