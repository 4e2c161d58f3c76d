/*
 * Drives PurchaseCallback directly, with no store or UI, through a hand-made continuation that
 * records whatever it is resumed with. The callback and its PaySuccessSubscriber share one done
 * flag and one continuation. The tests check three outcomes: a cancel resumes nothing, a success
 * resumes once with true, and an error resumes once with a failure, after which a later success
 * adds nothing.
 */
package app.res;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import start.HostRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A purchase in flight ends as paid only on the server's confirmation: a cancel resumes nothing, a billing error fails it. */
@RunWith(HostRunner.class)
public class PurchaseCallbackTest {

    /**
     * JUnit builds a new instance for each test, so this list starts empty in each one.
     */
    private final List<Object> results = new ArrayList<>();

    private PurchaseCallback purchase() {
        // Both objects get this same Ref, so a flag set by one is seen by the other.
        Ref.ObjectRef<AtomicBoolean> done = new Ref.ObjectRef<>();
        done.element = new AtomicBoolean(false);
        Continuation<Boolean> continuation = new Continuation<Boolean>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                // Appends inline on the calling thread, so a result is present as soon as the
                // callback returns.
                results.add(result);
            }
        };
        PayCommodity commodity = new PayCommodity();
        commodity.setIdentity("vip_1m");
        Ref.ObjectRef<PaySuccessSubscriber> subscriber = new Ref.ObjectRef<>();
        subscriber.element = new PaySuccessSubscriber(done, continuation, commodity, new SoftReference<>(null));
        return new PurchaseCallback(done, subscriber, continuation, commodity, new SoftReference<>(null));
    }

    @Test
    public void aCancelIsNoPaymentButTheServersConfirmationIs() {
        PurchaseCallback purchase = purchase();
        purchase.onCancel();
        assertTrue(results.isEmpty());
        purchase.onSuccess();
        // The first callback that resumes is the success, with true.
        assertEquals(List.of(true), results);
    }

    @Test
    public void aBillingErrorFailsThePurchase() {
        PurchaseCallback purchase = purchase();
        purchase.onError(3, "no store on this host");
        purchase.onSuccess();
        assertEquals(1, results.size());
        assertTrue(!(results.get(0) instanceof Boolean));
    }
}
