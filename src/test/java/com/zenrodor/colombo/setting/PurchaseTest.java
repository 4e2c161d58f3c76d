package com.zenrodor.colombo.setting;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.exit.ProcessState;
import app.res.BillingManager;
import server.ApiServer;
import start.Host;
import start.JobTest;
import start.Servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Purchases the store holds, set by this test's own call: the server verifies them, the app consumes them and the
 * privilege opens, whether bought in the store or left from before the start; one the server refuses grants nothing
 * and is kept.
 */
public class PurchaseTest extends JobTest {

    private static final String STORE = "wait:1500;click:tab_name_user;wait:1000;click:go_psylist_btn;wait:3000";

    private static boolean storeHolds(String sku) {
        for (Purchase p : BillingManager.getInstance().getBillingClient().queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList()) {
            if (p.getSku().equals(sku)) return true;
        }
        return false;
    }

    @Test
    public void aVerifiedPurchaseIsConsumedAndOpensVip() throws Exception {
        run("+6590000005", Host.LAUNCHER, STORE);
        Purchase paid = BillingClient.setPurchased("vip_1m", false);
        ApiServer.acceptPurchase(paid.getOriginalJson());
        steps("click:commodity_pay_vip_btn;wait:1500;click:privilege_pay_btn;wait:6000");

        assertTrue(!storeHolds("vip_1m"));
        // the store shows VIP as bought: its time left instead of a price
        steps("back;wait:500;click:go_psylist_btn;wait:3000");
        assertEquals(View.GONE, host.find(host.front(), "commodity_price_tv").getVisibility());
        steps("click:purchase_history_tv;wait:2000");
        assertTrue(host.shows("vip_1m"));

        // in a test environment the debug screen's call ends the privilege on the server
        ProcessState.processCount = 2;
        host.start("com.zenrodor.colombo.debug.DebugActivity", "");
        steps("click:deletePrivilege_vip;wait:2000");
        host.start(PayListActivity.class.getName(), "");
        steps("wait:3000");
        assertTrue(host.shows("$9.99"));
    }

    @Test
    public void aPurchaseTheServerRefusesGrantsNothingAndIsKept() throws Exception {
        run("+6590000001", Host.LAUNCHER, STORE);
        BillingClient.setPurchased("greet_1m", false);
        steps("click:commodity_pay_sayhi_btn;wait:1500;click:privilege_pay_btn;wait:4000");

        // the store took it and the server refused it
        assertTrue(ShadowToast.showedToast("Purchase failed"));
        assertTrue(storeHolds("greet_1m"));
        steps("back;wait:500;click:go_psylist_btn;wait:3000");
        assertTrue(host.shows("$2.99"));
    }

    @Test
    public void aPurchaseLeftUnverifiedIsVerifiedAndConsumedAtTheStart() throws Exception {
        Purchase left = BillingClient.setPurchased("flash_1m", false);
        ApiServer.acceptPurchase(left.getOriginalJson());
        run("+6590000003", Host.LAUNCHER, "wait:5000");
        // the server's answers come as fast as the machine gives them
        Servers.await(() -> storeHolds("flash_1m") ? null : true);
        steps("click:tab_name_user;wait:1000;click:go_psylist_btn;wait:3000");
        Servers.await(() -> host.find(host.front(), "flash_commodity_price_tv").getVisibility() == View.GONE ? true : null);
    }
}
