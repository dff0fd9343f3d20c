/*
 * One server run and one registered customer serve both tests. Each test builds an account API
 * through ApiClientFactory with the same token and calls getCustomer, so only the flag decides the
 * result.
 */
package api;

import static org.junit.Assert.assertEquals;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.AppServer;

/** ApiClientFactory against the stand-in: flag bit 4 leaves the token out even when one is given. */
public class ApiClientFactoryTest {

    private static final String BASE = "https://wlastipayagen-api.lanmerio.id/";
    private static AppServer server;
    private static String token;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start(443);
        token = "Bearer " + server.register("Budi", "081234567890", "rahasia1", "123456", 5000);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void tokenIsSentWithoutFlagFour() throws Exception {
        assertEquals(200, ApiClientFactory.createAccountApi(null, BASE, token, 8).getCustomer().execute().code());
    }

    @Test
    public void flagFourDropsTheToken() throws Exception {
        // 12 is 8 plus 4, the same flags as the test above with bit 4 added, so the token is
        // dropped and the server answers 401.
        assertEquals(401, ApiClientFactory.createAccountApi(null, BASE, token, 12).getCustomer().execute().code());
    }
}
