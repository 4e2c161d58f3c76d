package app.visitor;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.recycler.items.FeedAdapter;
import app.recycler.items.ListItem;
import app.visitor.item.VagueVisitorItem;
import app.visitor.item.VisitorItem;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The visitors of the Me tab: the free count shows in full, the rest blurred, and "see more" starts the buy flow. */
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class VisitorTest extends JobTest {

    @Test
    public void visitorsPastTheFreeCountAreBlurredAndSeeMoreOpensTheBuyFlow() throws Exception {
        run("+6590000001", Host.LAUNCHER, "wait:2000;click:tab_name_user;wait:1000;click:go_visitor_btn;wait:3000");
        FeedAdapter list = (FeedAdapter) ((RecyclerView) host.find(host.front(), "recyclerView")).getAdapter();
        List<String> kinds = new ArrayList<>();
        for (ListItem<?> item : list.getModels()) {
            if (item instanceof VisitorItem || item instanceof VagueVisitorItem) kinds.add(item.getClass().getSimpleName());
        }
        // the server's free count is 3
        assertEquals(List.of("VisitorItem", "VisitorItem", "VisitorItem"), kinds.subList(0, 3));
        assertTrue(kinds.size() > 3);
        for (String kind : kinds.subList(3, kinds.size())) assertEquals("VagueVisitorItem", kind);
        steps("click:ll_see_more;wait:3000");
        assertNotNull(((FragmentActivity) host.front()).getSupportFragmentManager().findFragmentByTag("SimpleCommodityPayDialog"));
    }
}
