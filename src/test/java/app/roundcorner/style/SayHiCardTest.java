package app.roundcorner.style;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import app.chat.im.SayHiManager;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Greetings from a Nearby card are sent through SayHiDialog within the daily quota; past it the card starts the buy flow. */
public class SayHiCardTest extends JobTest {

    @Test
    public void greetingsFromACardAreSentUntilTheDailyQuotaThenTheBuyFlowStarts() throws Exception {
        run("+6590000003", Host.LAUNCHER, "wait:3000");
        // the first card is the team's official account, which takes no greetings: the next one
        nearbyCards(host.front().getWindow().getDecorView()).smoothScrollToPosition(1);
        steps("wait:1000");
        for (int i = 1; i <= 5; i++) {
            steps("click:nearby_say_hi;wait:1000");
            assertNotNull(dialog());
            steps("type:say_hi_dialog_input=Hello " + i + ";click:say_hi_dialog_btn;wait:2000");
            assertNull(dialog());
        }
        // five a day: the server answered none left, so the card offers the greeting plan instead of the dialog
        assertFalse(SayHiManager.INSTANCE.hasSayHiPrivilege());
        steps("click:nearby_say_hi;wait:2000");
        assertNull(dialog());
        assertNotNull(((FragmentActivity) host.front()).getSupportFragmentManager().findFragmentByTag("SimpleCommodityPayDialog"));
    }

    private SayHiDialog dialog() {
        return (SayHiDialog) ((FragmentActivity) host.front()).getSupportFragmentManager().findFragmentByTag("SayHiDialog");
    }

    private static RecyclerView nearbyCards(View v) {
        if (v instanceof RecyclerView && v.isShown() && v.getId() != View.NO_ID && "recyclerView".equals(v.getResources().getResourceEntryName(v.getId()))) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = nearbyCards(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
