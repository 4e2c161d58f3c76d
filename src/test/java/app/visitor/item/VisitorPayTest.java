package app.visitor.item;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Visitors past the free count send the person to the visitors' pay page; its purchase ends unpaid and the list stays locked. */
public class VisitorPayTest extends JobTest {

    @Test
    public void seeingMoreVisitorsAsksForAPurchaseThatEndsUnpaid() throws Exception {
        run("+6590000001", Host.LAUNCHER, "wait:1500;click:tab_name_user;wait:1000;click:go_visitor_btn;wait:2000");
        assertEquals(View.VISIBLE, host.find(host.front(), "ll_see_more").getVisibility());
        steps("click:ll_see_more;wait:1500");
        assertEquals(View.VISIBLE, host.find(host.front(), "privilege_pay_btn").getVisibility());
        steps("click:privilege_pay_btn;wait:3000");
        assertTrue(ShadowToast.showedToast("Purchase failed"));
        assertEquals(View.VISIBLE, host.find(host.front(), "ll_see_more").getVisibility());
    }
}
