package com.zenrodor.colombo.topic.view;

import org.junit.Test;

import start.JobTest;

import static org.junit.Assert.assertTrue;

/** The topics screen lists the topics the server holds. */
public class TopicListTest extends JobTest {

    @Test
    public void theTopicsScreenListsTheServersTopics() throws Exception {
        run("+6590000004", TopicAllListActivity.class.getName(), "wait:2000");
        assertTrue(host.shows("Weekend plans"));
    }
}
