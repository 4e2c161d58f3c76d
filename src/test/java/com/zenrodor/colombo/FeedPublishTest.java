package com.zenrodor.colombo;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrodor.colombo.feed.view.MomentList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.feed.cell.BaseFeedItem;
import start.Host;
import start.JobTest;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Moments published from the own moments list: stored by the server and first in that list, or, when an upload fails, the failure banner; the owner deletes one from its more menu. */
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class FeedPublishTest extends JobTest {

    private static final String OWN_MOMENTS = "wait:1500;click:tab_name_user;wait:1000;click:go_moments_btn;wait:2000";
    private static final String ADD_PHOTO = "click:localPhoto;wait:1000;pick:";

    @Test
    public void aMomentWithTwoPhotosAndATopicComesFirst() throws Exception {
        run("+6590000004", Host.LAUNCHER, OWN_MOMENTS);
        int before = moments().getAdapter().getItemCount();
        steps("click:feed_publish_ig;wait:500;" + ADD_PHOTO + Host.PHOTO + ";wait:3000");
        // the person taps the grid's add tile, after the photo
        ViewGroup grid = (ViewGroup) host.find(host.front(), "select_photo_gl");
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        steps("wait:500;" + ADD_PHOTO + Host.PHOTO + ";wait:3000;type:feed_content_et=Sunset walk");
        // the topic row opens the picker; a tap on its first topic picks it and closes the picker
        steps("click:topic_title_tv;wait:2000;click:topic_name_tv;wait:1000");
        assertEquals("Weekend plans", ((TextView) host.find(host.front(), "topic_title_tv")).getText().toString());
        steps("click:publish_btn;wait:5000");
        assertTrue(moments().getAdapter().getItemCount() > before);
        BaseFeedItem first = MomentList.moments(host, "recyclerView").get(0);
        assertEquals("Sunset walk", first.getFeedData().getText());
        assertEquals("Weekend plans", first.getFeedData().getFirstTopic().getName());
        assertEquals(2, first.getFeedData().getMediumUrls().size());
    }

    @Test
    public void aFailedUploadLeavesTheMomentUnpublishedWithRetry() throws Exception {
        run("+6590000002", Host.LAUNCHER, OWN_MOMENTS);
        // a damaged photo on the device: the server refuses its upload
        File damaged = new File(Host.PHOTO.getParentFile(), "damaged.jpg");
        Files.write(damaged.toPath(), new byte[] {1, 2, 3, 4});
        steps("click:feed_publish_ig;wait:500;" + ADD_PHOTO + damaged + ";wait:3000;click:publish_btn;wait:3000");
        assertTrue(host.shows("Your moment could not be published"));
        assertTrue(host.find(host.front(), "publish_reload_fail_ig").isShown());
    }

    @Test
    public void aVideoWhoseUploadFailsLeavesTheMomentUnpublishedWithRetry() throws Exception {
        run("+6590000002", Host.LAUNCHER, OWN_MOMENTS);
        steps("click:feed_publish_ig;wait:500;" + ADD_PHOTO + Host.CLIP + ";wait:3000;drag:cut_frame_container=0.9>0.3;wait:500;click:cut_next_btn;wait:5000");
        // the cut clip is gone from the device before it is sent: its upload fails
        for (File cut : new File(RuntimeEnvironment.getApplication().getFilesDir(), "video").listFiles((dir, name) -> name.startsWith("app_cropped_video-"))) {
            assertTrue(cut.delete());
        }
        steps("click:publish_btn;wait:3000");
        // the wait for the upload ends: the person is told, and the banner offers the retry
        assertTrue(ShadowToast.showedToast("Your moment could not be published"));
        assertTrue(host.find(host.front(), "publish_reload_fail_ig").isShown());
    }

    @Test
    public void theOwnerDeletesAMomentFromTheMoreMenu() throws Exception {
        // an account whose moments show their more menu (an official author's show none)
        run("+6590000004", Host.LAUNCHER, OWN_MOMENTS);
        steps("click:feed_publish_ig;wait:500;" + ADD_PHOTO + Host.PHOTO + ";wait:3000;type:feed_content_et=Office hours today;click:publish_btn;wait:5000");
        assertEquals("Office hours today", MomentList.texts(host, "recyclerView").get(0));
        // the more menu of the moment: delete, and confirm
        steps("click:feed_more;click:feed_more_delete;wait:300;click:common_dialog_confirm;wait:3000");
        assertFalse(MomentList.texts(host, "recyclerView").contains("Office hours today"));
    }

    private RecyclerView moments() {
        return (RecyclerView) host.find(host.front(), "recyclerView");
    }
}
