/*
 * Saves rows through OlaaDatabase's DAO on a worker thread and reads them back through the DAO's
 * LiveData by user id, running the main looper until a value arrives. The first test sets the
 * current user before opening the database and checks the file named from it. The second saves one
 * order twice.
 */
package e.n.c.purchase;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.zenrodor.framework.database.OlaaDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import e.n.c.purchase.dao.PurchaseHistoryDao;
import e.n.c.purchase.model.PurchaseHistoryBean;
import start.HostRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The purchase cache (OlaaDatabase on Room): one database file per user, rows by user, one row per order. */
@RunWith(HostRunner.class)
public class PurchaseCacheTest {

    /**
     * Shut down in tearDown before the database is reset. Every save is awaited with get within 10
     * s, so a save that throws or hangs fails its test.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        worker.shutdownNow();
        OlaaDatabase.reset();
    }

    private static PurchaseHistoryBean bean(String orderId, String userId, String price) {
        return new PurchaseHistoryBean(orderId, "vip_month", "USD", price, "{}", "sig", userId);
    }

    /** Reads a user's rows as the app does, through the DAO's LiveData. */
    private static List<PurchaseHistoryBean> rows(PurchaseHistoryDao dao, String userId) throws InterruptedException {
        LiveData<List<PurchaseHistoryBean>> live = dao.observePurchaseHistory(userId);
        // Room's LiveData runs its query only while it has an active observer, so this empty
        // observer is what starts the read.
        live.observeForever(list -> { });
        long end = System.currentTimeMillis() + 10_000;
        // Loops for up to 10 s: idleFor delivers values posted to the main looper, and the sleep
        // gives Room's query thread time. On timeout null is returned, and the caller's size()
        // then throws.
        while (live.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return live.getValue();
    }

    @Test
    public void savedPurchasesComeBackForTheirUserOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With user "42" the database file is olaa_42.db, as the last assertion checks.
        OlaaDatabase.setCurrentUserId("42");
        PurchaseHistoryDao dao = OlaaDatabase.getInstance(app).getDao();
        // Room refuses the main thread, so the app saves on a worker, as here
        worker.submit(() -> dao.savePurchaseHistory(bean("o-1", "42", "9.99"), bean("o-2", "7", "9.99"))).get(10, TimeUnit.SECONDS);

        // o-2 belongs to user "7", so a read for "42" holds only o-1.
        List<PurchaseHistoryBean> mine = rows(dao, "42");
        assertEquals(1, mine.size());
        assertEquals("o-1", mine.get(0).getOrderId());
        assertTrue(app.getDatabasePath("olaa_42.db").exists());
    }

    @Test
    public void anOrderSavedAgainKeepsItsFirstRow() throws Exception {
        PurchaseHistoryDao dao = OlaaDatabase.getInstance(RuntimeEnvironment.getApplication()).getDao();
        worker.submit(() -> dao.savePurchaseHistory(bean("o-9", "42", "9.99"))).get(10, TimeUnit.SECONDS);
        // Same order id at a new price: one row with the first price is expected, so the second
        // save must not replace the first.
        worker.submit(() -> dao.savePurchaseHistory(bean("o-9", "42", "19.99"))).get(10, TimeUnit.SECONDS);

        List<PurchaseHistoryBean> mine = rows(dao, "42");
        assertEquals(1, mine.size());
        assertEquals("9.99", mine.get(0).getPrice());
    }
}
