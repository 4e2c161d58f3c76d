package app.report;

import com.zenrodor.framework.http.BusinessException;

import org.junit.Test;
import org.junit.runner.RunWith;

import start.HostRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** The app's REST client (HttpClient + GraphqlResponseParser) against the API server stand-in. */
@RunWith(HostRunner.class)
public class RestApiTest {

    @Test
    public void signedOutCallFailsWithTheServersCode() throws Exception {
        try {
            UserApi.Companion.getInstance().fetchBlockDocument();
            fail("a signed-out call must fail");
        } catch (BusinessException e) {
            // 10001 is the code ErrorInterceptor turns into a logout
            assertEquals(10001, e.getErrorCode());
        }
    }
}
