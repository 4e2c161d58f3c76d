/*
 * Publishes one clip with the play option set to iv_close and checks that the clip does not play.
 * It then sets iv_wifi and checks that the same cell plays.
 */
package com.zenrodor.colombo.setting;

import com.zenrodor.colombo.video.OlaaVideoView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import start.Host;
import start.JobTest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The play option picked in the settings decides whether a feed's video cell plays by itself (the device is on Wi-Fi). */
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class PlaySettingTest extends JobTest {

    /**
     * Ends with a semicolon so that an option's click step can follow directly.
     */
    private static final String PICK = "click:tab_name_user;wait:1000;click:go_setting_btn;wait:500;click:play_switch;wait:500;";
    /**
     * Ends without a semicolon, so any steps added after it must start with one.
     */
    private static final String MOMENTS = "back;wait:300;back;wait:500;click:go_moments_btn;wait:3000";

    @Test
    public void aVideoCellPlaysByItselfOnlyAsThePickedOptionSays() throws Exception {
        run("+6590000004", Host.LAUNCHER, "wait:1500;" + PICK + "click:iv_close;wait:200;" + MOMENTS + ";click:feed_publish_ig;wait:500;"
                + "click:localPhoto;wait:1000;pick:" + Host.CLIP + ";wait:3000;click:cut_next_btn;wait:5000;click:publish_btn;wait:8000;"
                + "back;wait:1000;click:go_moments_btn;wait:3000");
        assertFalse("never", ((OlaaVideoView) host.find(host.front(), "feed_video_view")).isPlaying());
        // Leaves the moments list before PICK taps the Me tab again.
        steps("back;wait:500;" + PICK + "click:iv_wifi;wait:200;" + MOMENTS);
        assertTrue("on Wi-Fi", ((OlaaVideoView) host.find(host.front(), "feed_video_view")).isPlaying());
    }
}
