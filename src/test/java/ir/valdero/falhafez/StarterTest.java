/*
 * Tests the starter service against a local HTTP server that plays the ad-settings host. A JSON
 * answer must fill codemodule's four ad ids and set the ready flag, a failed download must blank
 * them, and a body that is not JSON must be logged and leave them. The tests also check that the
 * foreground ends only once home runs. They check that the broadcast receiver forwards its intent
 * to the starter, and that a bad event argument is thrown on. onRequest runs on the server's
 * thread during the request, so a test can plant old values that only the answer may change.
 */
package ir.valdero.falhafez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class StarterTest {
	private HttpServer server;
	// Runs when the request arrives: after the process globals are set, before the job completes.
	private Runnable onRequest = () -> {};

	// The ad-settings host, answering every request with this status and body.
	private String serve(int status, String body) throws IOException {
		// Port 0 lets the system pick a free port, which is read back below to build the link.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			onRequest.run();
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// bytes.length sets a fixed Content-Length. On a 404 the body is still sent, and the
			// app reads it from the error stream.
			exchange.sendResponseHeaders(status, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/gog/falhafez2.php";
	}

	@After
	public void stop() {
		// Stopping with no delay frees the port and the server thread before the next test.
		if (server != null) server.stop(0);
	}

	private static String ids() {
		// Joined with bars, an empty id shows as nothing between them, so a result of three bars
		// alone means all four ids are blank.
		return codemodule._publisher_id + "|" + codemodule._ad_unit_id_banner + "|" + codemodule._ad_unit_id_interstitial + "|" + codemodule._ad_unit_id_rewarded_video;
	}

	@Test
	public void jsonAnswerFillsTheIds() throws Exception {
		Host.startMain(serve(200, "{\"Publisher_ID\":\"pub-1\",\"Ad_unit_ID_Banner\":\"b\",\"Ad_unit_ID_Interstitial\":\"i\",\"Ad_unit_ID_Rewarded_Video\":\"v\"}"));
		// await returns after 5 s even if the flag never becomes true; in that case the id
		// assertion is the one that fails.
		Host.await(() -> codemodule._admob_api_is_ready);
		assertEquals("pub-1|b|i|v", ids());
	}

	@Test
	public void failedDownloadBlanksTheIds() throws Exception {
		// The old values are planted after the globals have run and before the answer, so only the
		// failed download can have cleared them.
		onRequest = () -> {
			codemodule._publisher_id = codemodule._ad_unit_id_banner = "old";
			codemodule._admob_api_is_ready = true;
		};
		Host.startMain(serve(404, "not here"));
		// Waits for a log line carrying the status code, showing the failure has been handled.
		Host.await(() -> Host.logged("404"));
		assertEquals("|||", ids());
		assertFalse(codemodule._admob_api_is_ready);
	}

	@Test
	public void bodyThatIsNotJsonIsLoggedAndChangesNothing() throws Exception {
		// Only publisher_id gets an old value, and it must survive, because a body that fails to
		// parse changes no id.
		onRequest = () -> codemodule._publisher_id = "old";
		Host.startMain(serve(200, "<html>"));
		Host.await(() -> Host.logged("JSONException"));
		assertTrue(Host.logged("JSONException"));
		assertEquals("old|||", ids());
		assertFalse(codemodule._admob_api_is_ready);
	}

	@Test
	public void foregroundStopsOnlyOnceHomeRuns() throws Exception {
		ServiceController<starter> service = Host.startMain();
		Host.idleFor(1000);
		// After 1000 ms the consent update has returned and logged its state.
		assertTrue(Host.logged("Consent state: UNKNOWN"));
		assertFalse(shadowOf(service.get()).isForegroundStopped());
		Host.idleFor(500);
		// Only once home is set up, plus 200 ms of looper time, may the foreground have been
		// stopped.
		Host.next(home.class);
		Host.idleFor(200);
		assertTrue(shadowOf(service.get()).isForegroundStopped());
	}

	@Test
	public void receiverStartsTheStarterAndErrorsAreHandedOn() throws Exception {
		ServiceController<starter> service = Host.startMain();
		// The receiver does not handle the intent itself; it starts the starter with the intent
		// inside as b4a_internal_intent.
		new starter.starter_BR().onReceive(RuntimeEnvironment.getApplication(), new Intent("ir.valdero.falhafez.TEST"));
		Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals("ir.valdero.falhafez.TEST", ((Intent) start.getParcelableExtra("b4a_internal_intent")).getAction());
		// Delivering that intent as a second start command must log the start line again, so it
		// appears twice in all.
		service.get().onStartCommand(start, 0, 2);
		assertEquals(2, ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.equals("** Service (starter) Start **")).count());
		// consent_infoupdated takes a boolean, so the reflective call rejects a String, and the
		// error must reach the caller rather than be swallowed.
		assertThrows(IllegalArgumentException.class, () -> starter.processBA.raiseEvent(null, "consent_infoupdated", "no boolean"));
	}
}
