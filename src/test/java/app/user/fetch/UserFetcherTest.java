package app.user.fetch;

import android.os.Looper;

import com.zenrodor.framework.domain.User;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import start.HostRunner;
import start.Servers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user through the GraphQL client's HTTP cache, as the chat screen loads one: the cache stage's
 * HTTP error (a miss answers 504) reaches no caller, and the network stage answers.
 */
@RunWith(HostRunner.class)
public class UserFetcherTest {

    @Test
    public void cacheMissIsNotReportedAndTheNetworkAnswersThenTheCacheDoes() throws Exception {
        Servers.signIn("+6581230004");
        assertEquals(List.of("network Mira"), load("10001", 1));
        assertEquals(List.of("cache Mira", "network Mira"), load("10001", 2));
    }

    private static List<String> load(String userId, int answers) {
        List<String> seen = new ArrayList<>();
        UserFetcher.INSTANCE.loadUserWithPolicy(userId, new UserFetcher.UserLoadCallback() {
            @Override
            public void onSuccess(User user, boolean fromCache) {
                seen.add((fromCache ? "cache " : "network ") + user.getUsername());
            }

            @Override
            public void onFailure(int errorCode, String message) {
                seen.add("failure " + errorCode);
            }
        }, 2);
        Servers.await(() -> seen.size() >= answers ? seen : null);
        shadowOf(Looper.getMainLooper()).idle();
        return seen;
    }
}
