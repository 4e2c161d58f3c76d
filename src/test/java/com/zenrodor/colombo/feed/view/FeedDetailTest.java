package com.zenrodor.colombo.feed.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.annotation.Config;

import start.JobTest;

import static org.junit.Assert.assertEquals;

/** A moment's detail: its like toggles, its likes list shows every liker, its photos page in the preview. */
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class FeedDetailTest extends JobTest {

    private static final String DETAIL = "com.zenrodor.colombo.feed.view.Activity.FeedDetailsActivity";

    @Test
    public void aLikeTogglesOnAndOff() throws Exception {
        // Siti likes Arjun's ride moment, which nobody has liked yet, then takes the like back
        host.signIn("+6590000003");
        host.start(DETAIL, "feed_id=m3,uid=10005");
        steps("wait:2000;click:feed_like_icon;wait:1500");
        assertEquals("1 Likes", likes());
        steps("click:feed_like_icon;wait:1500");
        assertEquals("Likes", likes());
    }

    @Test
    public void theLikesListShowsEveryLiker() throws Exception {
        host.signIn("+6590000001");
        host.start(FeedLikesActivity.class.getName(), "key_feed_like_id=m4,key_feed_ower_id=10003");
        steps("wait:2500");
        RecyclerView list = (RecyclerView) host.find(host.front(), "recyclerView");
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(3, list.getChildCount());
    }

    @Test
    public void thePreviewPagesThroughTheMomentsPhotos() throws Exception {
        host.signIn("+6590000001");
        host.start(DETAIL, "feed_id=m4,uid=10003");
        steps("wait:2000;click:feed_one_image;wait:1000");
        assertEquals(FeedImagePreviewActivity.class, host.front().getClass());
        assertEquals("1/2", ((TextView) host.find(host.front(), "tv_progress")).getText().toString());
        // the person swipes to the second photo
        ((ViewPager) host.find(host.front(), "image_preview_viewpager")).setCurrentItem(1);
        steps("wait:300");
        assertEquals("2/2", ((TextView) host.find(host.front(), "tv_progress")).getText().toString());
    }

    @Test
    public void theSayHiBoxStaysWhenTheMomentIsShownAgain() throws Exception {
        // Mira likes Siti's banana bread moment: the say-hi button gives way to the comment box
        host.signIn("+6590000001");
        host.start(DETAIL, "feed_id=m5,uid=10003");
        steps("wait:2000;click:feed_like_icon;wait:3000");
        // the moment scrolls away and back: the list binds its row again
        RecyclerView list = (RecyclerView) host.find(host.front(), "feed_detail_list");
        list.getAdapter().notifyDataSetChanged();
        steps("wait:500");
        assertEquals(View.VISIBLE, host.find(host.front(), "say_hi_comment_container").getVisibility());
        assertEquals(View.GONE, host.find(host.front(), "feed_say_hi_btn").getVisibility());
        steps("click:feed_like_icon;wait:1500");
    }

    private String likes() {
        return ((TextView) host.find(host.front(), "feed_like_text")).getText().toString();
    }
}
