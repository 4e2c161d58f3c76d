package com.zenrodor.colombo.camera.view;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;

import start.Host;
import start.HostRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The record button starts and stops a recording, and the clip goes on to the preview. */
@RunWith(HostRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VideoRecordTest {

    private final Host host;

    public VideoRecordTest() throws Exception {
        host = Host.quiet();
    }

    @Test
    public void aStoppedRecordingOpensItsPreview() throws Exception {
        host.signIn("+6581230001");
        host.start(VideoRecordActivity.class.getName(), "");
        host.step("click:record_btn");
        host.step("wait:1000");
        host.step("click:record_btn");
        host.step("wait:500");
        assertEquals(VideoPreviewActivity.class, host.front().getClass());
    }
}
