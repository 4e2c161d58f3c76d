package com.zenrodor.colombo.address;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import start.JobTest;

import java.util.ArrayList;
import java.util.List;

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

    @Test
    public void theLastTypedWordIsSearchedWhenTypedQuickly() throws Exception {
        run("+6590000003", "com.zenrodor.colombo.FeedPublishActivity", "wait:3000");
        // "Ma" and then, within half a second, "Maxwell": the results are those of "Maxwell"
        steps("click:location_title_tv;wait:2000;click:cover_view;wait:500;"
                + "type:address_input_oet=Ma;type:address_input_oet=Maxwell;wait:2000");
        List<String> names = new ArrayList<>();
        names(host.find(host.front(), "address_search_result_rv"), names);
        assertEquals(List.of("Maxwell Food Centre"), names);
    }

    /** The place names the search result list shows. */
    private static void names(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && v.getId() == sg.olaa.chat.R.id.search_address_name_tv) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) names(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private String title() {
        return ((TextView) host.find(host.front(), "location_title_tv")).getText().toString();
    }
}
