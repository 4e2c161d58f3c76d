package com.zenrodor.colombo;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import start.Host;
import start.JobTest;

import static org.junit.Assert.assertTrue;

/** A moment published with a photo from the own moments list is stored by the server and joins that list. */
public class FeedPublishTest extends JobTest {

    @Test
    public void aPublishedMomentJoinsTheOwnMomentsList() throws Exception {
        run("+6590000004", Host.LAUNCHER, "wait:1500;click:tab_name_user;wait:1000;click:go_moments_btn;wait:2000");
        int before = moments();
        steps("click:feed_publish_ig;wait:500;click:localPhoto;wait:1000;pick:" + Host.PHOTO
                + ";wait:5000;type:feed_content_et=Sunset walk;click:publish_btn;wait:5000");
        assertTrue(moments() > before);
    }

    private int moments() {
        return ((RecyclerView) host.find(host.front(), "recyclerView")).getAdapter().getItemCount();
    }
}
