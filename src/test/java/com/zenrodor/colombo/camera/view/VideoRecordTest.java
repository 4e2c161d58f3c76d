package com.zenrodor.colombo.camera.view;

import org.junit.Test;

import start.JobTest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A recording given up leaves no clip (a recording with undo, published and played: FeedVideoTest). */
public class VideoRecordTest extends JobTest {

    @Test
    public void aGivenUpRecordingLeavesNoClip() throws Exception {
        run("+6590000003", VideoRecordActivity.class.getName(), "wait:300");
        VideoRecordActivity record = (VideoRecordActivity) host.front();
        steps("hold:record_btn=1000;wait:300;back;wait:300;click:common_dialog_confirm;wait:500");
        assertTrue(record.isFinishing());
        assertFalse(record.getOutputFile().exists());
        assertFalse(host.front() instanceof VideoPreviewActivity);
    }
}
