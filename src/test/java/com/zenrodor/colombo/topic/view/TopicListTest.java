package com.zenrodor.colombo.topic.view;

import org.junit.Test;
import org.robolectric.annotation.Config;

import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The moments feed leads with the topic card; its all-topics entry opens the topics screen, which lists the server's topics. */
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class TopicListTest extends JobTest {

    @Test
    public void theFeedsTopicCardOpensTheTopicsScreen() throws Exception {
        // the person taps the Nearby tab's "Moments", swipes the topic card to its end and taps "All topics"
        run("+6590000004", Host.LAUNCHER, "wait:3000;click:tab_title=Moments;wait:2500;drag:tv_title=Sunsets=0.5>-3;wait:1000;click:topic_all_tv;wait:2000");
        assertEquals(TopicAllListActivity.class, host.front().getClass());
        assertTrue(host.shows("Night markets"));
    }
}
