package com.zenrodor.colombo.video;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zenrodor.colombo.FeedPublishActivity;

import org.junit.Test;

import java.io.File;

import app.feed.upload.FeedPublishModel;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** A picked clip is cut on the thumbnail strip (at least 3 s) and goes on to the publish screen. */
public class VideoCutTest extends JobTest {

    private static final String CUT_SCREEN = "wait:1500;click:tab_name_user;wait:1000;click:go_moments_btn;wait:2000;"
            + "click:feed_publish_ig;wait:500;click:localPhoto;wait:1000;pick:" + Host.CLIP + ";wait:3000";

    @Test
    public void aClipCutToItsLastSecondsGoesToThePublishScreen() throws Exception {
        run("+6590000004", Host.LAUNCHER, CUT_SCREEN);
        dragRightHandle(0.65f);
        steps("click:cut_next_btn;wait:5000");
        FeedPublishModel.VideoInfo2 video = ((FeedPublishActivity) host.front()).getVideoHolder().getVideoData();
        assertNotEquals(Host.CLIP.getPath(), video.getPath());
        assertTrue(new File(video.getPath()).length() > 0);
    }

    @Test
    public void aCutShorterThanThreeSecondsIsRefused() throws Exception {
        run("+6590000004", Host.LAUNCHER, CUT_SCREEN);
        VideoCutActivity cut = (VideoCutActivity) host.front();
        dragRightHandle(0.9f);
        Long[] range = VideoCutActivity.Companion.getScrollListener(cut).computeRange();
        assertEquals(10000L, range[1] - range[0]);
    }

    /** The person drags the strip's right handle leftwards by that share of the strip. */
    private void dragRightHandle(float share) {
        View strip = host.find(host.front(), "cut_frame_container");
        float x = strip.getWidth() - strip.getPaddingRight() - VideoCutActivity.Companion.getHandleWidth();
        float to = x - share * (strip.getWidth() - strip.getPaddingLeft() - strip.getPaddingRight() - 2 * VideoCutActivity.Companion.getHandleWidth());
        long down = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_UP, to, 10, 0));
        steps("wait:500");
    }
}
