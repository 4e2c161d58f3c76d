package com.zenrodor.colombo.camera.view;

import org.junit.Test;

import start.JobTest;

import static org.junit.Assert.assertEquals;

/** The record button starts and stops a recording, and the clip goes on to the preview. */
public class VideoRecordTest extends JobTest {

    @Test
    public void aStoppedRecordingOpensItsPreview() throws Exception {
        run("+6590000003", VideoRecordActivity.class.getName(), "click:record_btn;wait:1000;click:record_btn;wait:500");
        assertEquals(VideoPreviewActivity.class, host.front().getClass());
    }
}
