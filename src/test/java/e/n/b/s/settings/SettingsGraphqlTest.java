/*
 * Two tests sign in with different numbers, call the view model and wait on its LiveData with
 * await. The last test calls the shared GraphQL client directly without signing in and reads the
 * failure code its callback receives.
 */
package e.n.b.s.settings;

import android.os.Looper;

import com.zenrodor.framework.domain.UserSetting;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.atomic.AtomicReference;

import app.graphql.GetUserSettingQuery;
import app.net.error.ApiCallback;
import e.b.a.c.a_2;
import e.b.a.h_2;
import e.n.c.network.ApolloClientUtils;
import start.HostRunner;
import start.Servers;

import static start.Servers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The settings screen's query and mutation through the GraphQL client that ColomboApplication
 * builds, against the API server stand-in, and the client's error path as a callback sees it.
 */
@RunWith(HostRunner.class)
public class SettingsGraphqlTest {

    /**
     * JUnit builds a new test instance for each method, so each test gets its own view model and
     * LiveData.
     */
    private final SettingsViewModel viewModel = new SettingsViewModel();

    @Test
    public void queryReadsTheUsersSettings() throws Exception {
        Servers.signIn("+6581230001");
        viewModel.loadUserSetting();
        UserSetting setting = await(() -> viewModel.getUserSetting().getValue());
        assertTrue(setting.getMessagePushEnabled());
        assertTrue(setting.getNearbyVisibility());
    }

    @Test
    public void mutationIsStoredAndReadBack() throws Exception {
        Servers.signIn("+6581230002");
        viewModel.updateSetting("messagePushEnabled", false);
        assertNotNull(await(() -> viewModel.getSettingOpt().getValue()));
        // The second load is a new query, so reading false back shows that the mutation was
        // stored, not just held by the view model.
        viewModel.loadUserSetting();
        assertFalse(await(() -> viewModel.getUserSetting().getValue()).getMessagePushEnabled());
    }

    @Test
    public void signedOutQueryFailsWithTheServersCode() {
        AtomicReference<Integer> code = new AtomicReference<>();
        ApolloClientUtils.getInstance().getApolloClient().<GetUserSettingQuery.GetUserSettingData>a(GetUserSettingQuery.builder().build()).a(a_2.a)
                .a(new h_2<>(new ApiCallback<GetUserSettingQuery.GetUserSettingData>() {
                    @Override
                    public void onSuccess(GetUserSettingQuery.GetUserSettingData data) {
                        // A success sets 0, so it fails the assertion below instead of leaving
                        // await with nothing to return.
                        code.set(0);
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        code.set(errorCode);
                    }
                }, android.os.Handler.createAsync(Looper.getMainLooper())));
        // 10001 is the code this signed-out query is expected to hand to onFailure.
        assertEquals(10001, (int) await(code::get));
    }
}
