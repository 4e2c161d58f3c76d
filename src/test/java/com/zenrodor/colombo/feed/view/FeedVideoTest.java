/*
 * Drives one session from the launcher through recording, undoing, re-picking, cutting and
 * publishing, then checks the result in two places: the cropped file on disk and the player of the
 * feed video cell on the moments list. The file's length, read with MediaMetadataRetriever, is the
 * yardstick for the cell: the cell's duration must match it, and the wait for the clip's end is
 * worked out from it.
 */
package com.zenrodor.colombo.feed.view;

import android.media.MediaMetadataRetriever;

import com.zenrodor.colombo.video.OlaaVideoView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import app.player.MediaPreloader;
import app.player.PlayerManager;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A clip recorded with a pause, its last part undone, picked again from the album and cut to 3 s, is
 * published; on Wi-Fi it plays in its feed cell, muted and preloaded, to its end and on again.
 */
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class FeedVideoTest extends JobTest {

    @Test
    public void aRecordedClipCutToThreeSecondsPlaysInItsFeedCellToItsEnd() throws Exception {
        run("+6590000004", Host.LAUNCHER, "wait:1500;click:tab_name_user;wait:1000;click:go_moments_btn;wait:2000;click:feed_publish_ig;wait:500;"
                + "click:takeVideo;wait:1000;hold:record_btn=5000;wait:300;hold:record_btn=1000;wait:300;click:record_undo_tv;wait:300;"
                + "click:common_dialog_confirm;wait:300;click:record_done_tv;wait:2000;click:tv_done;wait:1500;"
                + "click:video_delete;wait:500;click:add;wait:500;click:localPhoto;wait:1000;pick:~/files/video/app_record_video-*.mp4;wait:3000;"
                + "drag:cut_frame_container=0.9>0.3;wait:500;click:cut_next_btn;wait:5000;click:publish_btn;wait:8000;"
                + "back;wait:1000;click:go_moments_btn;wait:3000");
        // Only files in the app's files/video folder whose names start with app_cropped_video-
        // count, and exactly one must be there.
        File[] cuts = new File(RuntimeEnvironment.getApplication().getFilesDir(), "video").listFiles((dir, name) -> name.startsWith("app_cropped_video-"));
        assertEquals(1, cuts.length);
        MediaMetadataRetriever cut = new MediaMetadataRetriever();
        cut.setDataSource(cuts[0].getPath());
        long length = Long.parseLong(cut.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        // Allows up to 100 ms over the cut: a 3040 ms file passes and a 3100 ms file fails.
        assertTrue("cut to 3 s: " + length, length >= 3000 && length < 3100);

        OlaaVideoView cell = (OlaaVideoView) host.find(host.front(), "feed_video_view");
        assertTrue(cell.isPlaying());
        assertEquals("the cut clip plays", length, cell.getDuration());
        assertTrue(cell.getMute());
        assertTrue(((MediaPreloader) PlayerManager.getCache()).isCachedUrl(cell.getVideoUrl()));
        // Waits the clip's length plus 500 ms, for example 3540 ms for a 3040 ms clip, so that
        // playback has passed its end.
        steps("wait:" + (cell.getDuration() + 500));
        assertEquals("completion reported", 6, cell.getPlayer().state);
        assertTrue("and played again", cell.isPlaying());
    }
}
