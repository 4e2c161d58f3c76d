package com.zenrodor.colombo.camera.view;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.io.File;

import start.Host;
import start.JobTest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Held record button: segments with a pause, undo, next to the preview; or the recording given up. */
public class VideoRecordTest extends JobTest {

    @Test
    public void aClipOfTwoSegmentsLessTheUndoneOneGoesToItsPreview() throws Exception {
        run("+6590000003", VideoRecordActivity.class.getName(), "wait:300;hold:record_btn=1500;wait:300;hold:record_btn=1000;wait:300;"
                + "click:record_undo_tv;wait:300;click:common_dialog_confirm;wait:300;click:record_done_tv;wait:2000");
        VideoPreviewActivity preview = (VideoPreviewActivity) host.front();
        File clip = new File(preview.getVideoData().getPath());
        assertTrue(clip.length() > 0);
        long duration = preview.getVideoData().getDuration();
        assertTrue("kept only the first segment: " + duration, duration >= 1200 && duration < 2200);
    }

    @Test
    public void aGivenUpRecordingLeavesNoClip() throws Exception {
        run("+6590000003", VideoRecordActivity.class.getName(), "wait:300");
        VideoRecordActivity record = (VideoRecordActivity) host.front();
        steps("hold:record_btn=1000;wait:300;back;wait:300;click:common_dialog_confirm;wait:500");
        assertTrue(record.isFinishing());
        assertFalse(record.getOutputFile().exists());
        assertFalse(host.front() instanceof VideoPreviewActivity);
    }

    @Test
    public void aRecordedClipIsPublishedAsAVideoMoment() throws Exception {
        run("+6590000004", Host.LAUNCHER, "wait:1500;click:tab_name_user;wait:1000;click:go_moments_btn;wait:2000");
        int before = moments();
        steps("click:feed_publish_ig;wait:500;click:takeVideo;wait:1000;hold:record_btn=1500;wait:300;click:record_done_tv;wait:2000;click:tv_done;wait:1500;type:feed_content_et=My clip;click:publish_btn;wait:8000");
        assertTrue(moments() > before);
    }

    private int moments() {
        return ((RecyclerView) host.find(host.front(), "recyclerView")).getAdapter().getItemCount();
    }
}
