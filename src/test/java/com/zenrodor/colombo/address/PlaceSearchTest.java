package com.zenrodor.colombo.address;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The publish screen's place: the nearest place to the device is its first choice; the address
 * search finds places by keyword, and the one picked shows on the publish screen.
 */
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class PlaceSearchTest extends JobTest {

    @Test
    public void aPlaceFoundByKeywordShowsOnThePublishScreen() throws Exception {
        run("+6590000003", "com.zenrodor.colombo.FeedPublishActivity", "wait:3000");
        assertEquals("National Gallery Singapore", title());
        steps("click:location_title_tv;wait:2000");
        assertTrue(host.front() instanceof AddressSearchActivity);
        assertTrue(host.shows("Esplanade Theatres"));
        steps("click:cover_view;wait:500;type:address_input_oet=food;wait:2000");
        assertTrue(host.shows("Maxwell Food Centre"));
        steps("click:search_address_name_tv;wait:1000");
        assertEquals("Lau Pa Sat Food Centre", title());
    }

    private String title() {
        return ((TextView) host.find(host.front(), "location_title_tv")).getText().toString();
    }
}
