package com.zenrodor.colombo.topic.view;

import org.junit.Test;
import org.robolectric.annotation.Config;

import com.zenrodor.colombo.feed.view.MomentList;

import start.Host;
import start.JobTest;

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
}
