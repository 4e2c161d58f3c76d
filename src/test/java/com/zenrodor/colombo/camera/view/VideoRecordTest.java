/*
 * Opens VideoRecordActivity directly and holds the record button for a second. One test gives up
 * the recording and checks that the output file is gone and the activity finishes without reaching
 * the preview. The other checks that the first recorded segment is an encoded clip.
 */
package com.zenrodor.colombo.camera.view;

import android.media.MediaExtractor;

import org.junit.Test;

import java.io.File;

import start.JobTest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A recording given up leaves no clip (a recording with undo, published and played: FeedVideoTest). */
public class VideoRecordTest extends JobTest {

    @Test
    public void aGivenUpRecordingLeavesNoClip() throws Exception {
        run("+6590000003", VideoRecordActivity.class.getName(), "wait:300");
        VideoRecordActivity record = (VideoRecordActivity) host.front();
        // Back during the recording asks to give it up; the confirm button accepts.
        steps("hold:record_btn=1000;wait:300;back;wait:300;click:common_dialog_confirm;wait:500");
        assertTrue(record.isFinishing());
        assertFalse(record.getOutputFile().exists());
        assertFalse(host.front() instanceof VideoPreviewActivity);
    }

    @Test
    public void aRecordedPartIsEncodedVideo() throws Exception {
        run("+6590000003", VideoRecordActivity.class.getName(), "wait:300");
        VideoRecordActivity record = (VideoRecordActivity) host.front();
        steps("hold:record_btn=1000;wait:300");
        File part = new File(record.getRecorder().encoder.segments.get(0).name);
        MediaExtractor clip = new MediaExtractor();
        clip.setDataSource(part.getPath());
        // csd-0 is a MediaFormat's codec-specific data key, which an encoded track carries.
        assertTrue("its track carries the codec config", clip.getTrackFormat(0).containsKey("csd-0"));
        // A raw YUV 4:2:0 frame of 288x512 takes 288*512*3/2 = 221184 bytes; a second of video
        // below that size must be compressed.
        assertTrue("a second of it is smaller than one raw 288x512 frame: " + part.length(), part.length() < 288 * 512 * 3 / 2);
    }
}
