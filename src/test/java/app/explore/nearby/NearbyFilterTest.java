/*
 * Drives the Nearby filter sheet after a signed-in launch, finding gender conditions by their
 * visible text in the latest dialog. It then checks the saved preference, the reloaded list and
 * the sheet's state on reopening. The second test swaps in a server filter config whose distance
 * entry has no conditions. It puts the earlier config back whatever the outcome.
 */
package app.explore.nearby;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.nearby.ui.NearbyCellItem;
import app.recycler.items.FeedAdapter;
import app.recycler.items.ListItem;
import prefs.user.UserPreferences;
import server.ApiServer;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.Servers.await;

/** The Nearby filter sheet: a gender picked there is saved, the list reloads with only that gender, and the sheet shows it picked again. */
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class NearbyFilterTest extends JobTest {

    @Test
    public void aPickedGenderReloadsTheListWithOnlyThatGender() throws Exception {
        run("+6590000002", Host.LAUNCHER, "wait:3000");
        FeedAdapter people = (FeedAdapter) ((RecyclerView) host.find(host.front(), "recyclerView")).getAdapter();
        // The list must hold a man first; otherwise the later women-only check could pass without
        // any reload.
        assertTrue(genders(people).contains("MALE"));
        steps("click:nearbyFilterBtn;wait:500");
        condition("Women").performClick();
        steps("click:tv_done");
        // The saved value is the condition's name, female, not its label Women.
        assertEquals("female", UserPreferences.getUserString("nearby_filter_gender", ""));
        // the list reloads with women only
        assertEquals(Set.of("FEMALE"), await(() -> genders(people).contains("MALE") ? null : genders(people)));
        // the sheet opens again with the saved choice picked
        steps("click:nearbyFilterBtn;wait:500");
        assertTrue(condition("Women").isSelected());
        assertFalse(condition("All").isSelected());
    }

    @Test
    public void aFilterWithoutConditionsDoesNotStopTheDoneButton() throws Exception {
        // setConfig hands back the config it replaced, which the finally block restores so later
        // tests see the usual filters.
        String seed = ApiServer.setConfig("feedChannelFilter", "[{\"name\": \"distance\", \"type\": 2, \"displayName\": \"Distance\"},"
                + "{\"name\": \"gender\", \"type\": 1, \"displayName\": \"Gender\", \"conditions\": ["
                + "{\"name\": \"all\", \"displayName\": \"All\", \"default\": true},"
                + "{\"name\": \"female\", \"displayName\": \"Women\", \"default\": false},"
                + "{\"name\": \"male\", \"displayName\": \"Men\", \"default\": false}]}]");
        try {
            run("+6590000002", Host.LAUNCHER, "wait:3000;click:nearbyFilterBtn;wait:500");
            condition("Women").performClick();
            steps("click:tv_done;wait:500");
            assertEquals("female", UserPreferences.getUserString("nearby_filter_gender", ""));
            // A closed sheet shows Done went through, although the distance filter has no
            // conditions list.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            ApiServer.setConfig("feedChannelFilter", seed);
        }
    }

    /** The genders of the people the list shows. */
    private static Set<String> genders(FeedAdapter adapter) {
        Set<String> out = new HashSet<>();
        for (ListItem<?> item : adapter.getModels()) {
            if (item instanceof NearbyCellItem) {
                // Only NearbyCellItem rows carry a user; the gender is taken by its enum name, so
                // values read MALE or FEMALE.
                out.add(((NearbyCellItem) item).getNearbyUser().getGender().name());
            }
        }
        return out;
    }

    private static View condition(String text) {
        // Searches only the most recent dialog's view tree, so the filter sheet must be the last
        // dialog shown.
        View found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertTrue("no condition " + text, found != null);
        return found;
    }

    private static View find(View v, String text) {
        // Depth-first; the first TextView whose text equals the label exactly wins, so a longer
        // text containing it does not match.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null means no match in this subtree; condition turns that into a failed assertion naming
        // the label.
        return null;
    }
}
