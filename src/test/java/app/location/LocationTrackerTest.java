/*
 * Signs in a seeded user and lets the main screen run. It then asks the server, through the app's
 * Apollo client, for that user's distance from the device's fix. Only a position the app has sent
 * moves the distance to about zero.
 */
package app.location;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.account.AccountManager;
import app.graphql.GetUserDistanceQuery;
import app.net.error.ApiCallback;
import e.b.a.c.a_2;
import e.b.a.h_2;
import e.n.c.network.ApolloClientUtils;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static start.Servers.await;

/** Once the main screen runs, LocationTracker sends the device's position to the server (updateLocation). */
public class LocationTrackerTest extends JobTest {

    @Test
    public void theMainScreenSendsTheDevicePosition() throws Exception {
        // this seed user is kept 800 m from the device's fix until the app reports its position
        run("+6590000005", Host.LAUNCHER, "wait:3000");
        // Set from the callback thread and read by await, hence the atomic holder.
        AtomicReference<List<Double>> distance = new AtomicReference<>();
        ApolloClientUtils.getInstance().getApolloClient()
                .<GetUserDistanceQuery.Data>a(new GetUserDistanceQuery(List.of(AccountManager.getInstance().getUserId()), 1.2903, 103.8520))
                .a(a_2.a)
                .a(new h_2<>(new ApiCallback<GetUserDistanceQuery.Data>() {
                    @Override
                    public void onSuccess(GetUserDistanceQuery.Data data) {
                        distance.set(data.userDistance);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // A failed query is thrown as an assertion rather than left to leave
                        // distance unset.
                        throw new AssertionError(message);
                    }
                }, Handler.createAsync(Looper.getMainLooper())));
        // The tolerance of 1.0 allows rounding; get(0) is the single user asked for.
        assertEquals(0.0, await(distance::get).get(0), 1.0);
    }
}
