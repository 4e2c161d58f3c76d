package com.zenrodor.colombo.topic.view;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;

import start.Host;
import start.HostRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The topics screen lists the topics the server holds. */
@RunWith(HostRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TopicListTest {

    private final Host host;

    public TopicListTest() throws Exception {
        host = Host.quiet();
    }

    @Test
    public void theTopicsScreenListsTheServersTopics() throws Exception {
        host.signIn("+6581230001");
        host.start(TopicAllListActivity.class.getName(), "");
        host.step("wait:2000");
        assertTrue(host.shows("Weekend plans"));
    }
}
