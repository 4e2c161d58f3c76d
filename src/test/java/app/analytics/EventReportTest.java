/*
 * Checks that launching with no phone number makes the server log a LOGIN_PV event.
 */
package app.analytics;

import org.junit.Test;

import server.ApiServer;
import start.Host;
import start.JobTest;
import start.Servers;

import static org.junit.Assert.assertTrue;

/** The login page's view event reaches the server's event report (EventReportAction → /event/report). */
public class EventReportTest extends JobTest {

    @Test
    public void theLoginPageViewIsReported() throws Exception {
        // Reports already counted are skipped, so a LOGIN_PV from an earlier test cannot pass this
        // one; a miss maps to null so await keeps waiting.
        int before = ApiServer.reports("/event/report").size();
        run(null, Host.LAUNCHER, "wait:2000");
        assertTrue(Servers.await(() -> ApiServer.reports("/event/report").stream().skip(before)
                .anyMatch(r -> "LOGIN_PV".equals(r.get("action"))) ? true : null));
    }
}
