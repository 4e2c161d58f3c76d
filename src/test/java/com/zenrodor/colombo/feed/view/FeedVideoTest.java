package com.zenrodor.colombo.feed.view;

import com.zenrodor.colombo.video.OlaaVideoView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import app.player.MediaPreloader;
import app.player.PlayerManager;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** On Wi-Fi a video moment plays in its feed cell, muted and preloaded, to its end and on again. */
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class FeedVideoTest extends JobTest {

    @Test
    public void aVideoMomentPlaysInItsFeedCellToItsEnd() throws Exception {
        run("+6590000004", Host.LAUNCHER, "wait:1500;click:tab_name_user;wait:1000;click:go_moments_btn;wait:2000;click:feed_publish_ig;wait:500;"
                + "click:takeVideo;wait:1000;hold:record_btn=1500;wait:300;click:record_done_tv;wait:2000;click:tv_done;wait:1500;click:publish_btn;wait:8000;"
                + "back;wait:1000;click:go_moments_btn;wait:3000");
        OlaaVideoView cell = (OlaaVideoView) host.find(host.front(), "feed_video_view");
        assertTrue(cell.isPlaying());
        assertTrue(cell.getMute());
        assertTrue(((MediaPreloader) PlayerManager.getCache()).isCachedUrl(cell.getVideoUrl()));
        steps("wait:" + (cell.getDuration() + 500));
        assertEquals("completion reported", 6, cell.getPlayer().state);
        assertTrue("and played again", cell.isPlaying());
    }
}
