package com.zenrodor.colombo.setting;

import android.os.Bundle;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.flash.paydialog.BasePrivilegeFragment;

import sg.olaa.chat.R;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;

/** The VIP store from the Me tab: its plans with the store's names and prices; buying one ends unpaid and grants nothing. */
public class PayListTest extends JobTest {

    @Test
    public void theStoreShowsItsPlansAndAnUnpaidPurchaseGrantsNothing() throws Exception {
        run("+6590000002", Host.LAUNCHER, "wait:1500;click:tab_name_user;wait:1000;click:go_psylist_btn;wait:3000");
        assertEquals(PayListActivity.class, host.front().getClass());
        assertTrue(host.shows("VIP 1 month"));
        assertTrue(host.shows("$9.99"));
        assertTrue(host.shows("Flash chat 1 month"));
        assertTrue(host.shows("$3.99"));

        // the VIP offer, then its pay button: the store takes no money
        steps("click:commodity_pay_vip_btn;wait:1500;click:privilege_pay_btn;wait:3000");
        assertTrue(ShadowToast.showedToast("Purchase failed"));
        steps("back;wait:500;click:go_psylist_btn;wait:3000");
        assertTrue(host.shows("$9.99"));
    }

    /** The VIP offer, rebuilt by the fragment manager (as on a rotation), closes instead of crashing the store. */
    @Test
    public void theVipOfferClosesWhenTheStoreIsRecreated() throws Exception {
        run("+6590000002", Host.LAUNCHER, "wait:1500;click:tab_name_user;wait:1000;click:go_psylist_btn;wait:3000;click:commodity_pay_vip_btn;wait:1500");
        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(host.front(), saved);
        PayListActivity again = Robolectric.buildActivity(PayListActivity.class, host.front().getIntent()).setup(saved).get();
        steps("wait:500");
        assertFalse(again.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BasePrivilegeFragment));
    }

    @Test
    public void theHistoryOfAnAccountWithoutOrdersIsEmpty() throws Exception {
        run("+6590000002", Host.LAUNCHER, "wait:1500;click:tab_name_user;wait:1000;click:go_psylist_btn;wait:2000;click:purchase_history_tv;wait:2000");
        assertEquals(PurchaseHistoryActivity.class, host.front().getClass());
        assertTrue(host.shows(getApplication().getString(R.string.tip_page_empty)));
    }
}
