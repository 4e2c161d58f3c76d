package app.im2;

import org.junit.Test;

import server.ImServer;
import start.Host;
import start.JobTest;
import start.Servers;

import static org.junit.Assert.assertTrue;

/** The IM client logs in again after the server drops its connection. */
public class ImReconnectTest extends JobTest {

    @Test
    public void theImClientLogsInAgainAfterADroppedConnection() throws Exception {
        run("+6590000002", Host.LAUNCHER, "wait:2000");
        assertTrue(Servers.await(() -> ImServer.online("10005") ? true : null));
        ImServer.drop("10005");
        steps("wait:12000");
        assertTrue(ImServer.online("10005"));
    }
}
