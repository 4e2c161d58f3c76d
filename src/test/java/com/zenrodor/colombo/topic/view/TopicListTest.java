package com.zenrodor.colombo.topic.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The moments feed leads with the topic card; its all-topics entry opens the topics screen, which lists the server's topics. */
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class TopicListTest extends JobTest {

    @Test
    public void theFeedsTopicCardOpensTheTopicsScreen() throws Exception {
        run("+6590000004", Host.LAUNCHER, "wait:3000");
        // the person taps the Nearby tab's "Moments" and swipes the topic card to its end
        ((TabLayout) host.find(host.front(), "tablayout_id")).getTabAt(1).view.performClick();
        steps("wait:2500");
        View topic = text(host.front().getWindow().getDecorView(), "Weekend plans");
        RecyclerView card = (RecyclerView) topic.getParent().getParent();
        card.scrollToPosition(card.getAdapter().getItemCount() - 1);
        steps("wait:500;click:topic_all_tv;wait:2000");
        assertEquals(TopicAllListActivity.class, host.front().getClass());
        assertTrue(host.shows("Night markets"));
    }

    private static View text(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = text(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
