package com.zenrodor.colombo.feed.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The like notifications list one row for each like on the person's moments, and a row opens the moment. */
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class LikeNotificationTest extends JobTest {

    private static final String NOTIFICATIONS = "com.zenrodor.colombo.feed.view.Activity.NotificationActivity";

    @Test
    public void everyLikeIsListedAndOpensTheMoment() throws Exception {
        // Mira's harbour moment is liked by Arjun and Wei (EditProfileTest renames Arjun: the tests share one server)
        host.signIn("+6590000001");
        host.start(NOTIFICATIONS, "");
        steps("wait:2500");
        RecyclerView list = (RecyclerView) host.find(host.front(), "recyclerView");
        int rows = list.getAdapter().getItemCount();
        assertTrue(rows >= 2);
        assertEquals(rows, list.getChildCount());
        assertTrue(host.shows("Wei liked your moment"));
        steps("click:like_notify_image;wait:2000");
        assertEquals("FeedDetailsActivity", host.front().getClass().getSimpleName());
        assertEquals("Morning light at the harbour.", MomentList.texts(host, "feed_detail_list").get(0));
    }
}
