package com.zenrodor.colombo.video;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;

import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A picked clip's range is cut on the thumbnail strip, never below 3 s (the cut itself: FeedVideoTest). */
public class VideoCutTest extends JobTest {

    @Test
    public void aCutShorterThanThreeSecondsIsRefused() throws Exception {
        run("+6590000004", Host.LAUNCHER, "wait:1500;click:tab_name_user;wait:1000;click:go_moments_btn;wait:2000;"
                + "click:feed_publish_ig;wait:500;click:localPhoto;wait:1000;pick:" + Host.CLIP + ";wait:3000");
        VideoCutActivity cut = (VideoCutActivity) host.front();
        dragRightHandle(0.5f);
        long kept = length(cut);
        assertTrue("the strip takes a cut to 5 s: " + kept, kept < 10000 && kept >= 3000);
        // a drag that would leave about 1 s is refused: the range stays
        dragRightHandle(0.8f);
        assertEquals(kept, length(cut));
    }

    private static long length(VideoCutActivity cut) {
        Long[] range = VideoCutActivity.Companion.getScrollListener(cut).computeRange();
        return range[1] - range[0];
    }

    /** The person drags the strip's right handle leftwards by that share of the strip between the handles. */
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
