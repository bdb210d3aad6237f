/*
 * Each test begins with startMain or startHome. newProcess clears the flags Robolectric kept, main
 * is set up, and the starter intent that main queued is built into a running service. Background
 * downloads post their results to the main looper, so await polls and idles it. next takes the
 * next queued activity intent, checks its class and sets up that activity.
 */
package ir.valdero.falhafez;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

// Does the host's part for the tests and the launcher: starts main as a new process would, and
// builds the service and the activities that the app asks Android to start.
public class Host {
	// Starts main; the ad-settings host is pointed at the given address before the starter runs.
	public static ServiceController<starter> startMain(String adHost) {
		newProcess();
		Robolectric.buildActivity(main.class).setup();
		// The host is set after main's setup has run the process globals and before startCommand
		// runs the starter.
		codemodule._php_address_myhost = adHost;
		// main's onCreate only queued the starter's intent and Robolectric does not run it, so the
		// intent is taken here and the service is built from it.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		return Robolectric.buildService(starter.class, service).create().startCommand(0, 0);
	}

	// Starts main with no ad-settings host and waits until the refused download has ended, so
	// that it ends in no later test.
	public static ServiceController<starter> startMain() throws InterruptedException {
		// Port 1 on the loopback address refuses the connection, so the starter's download fails
		// quickly.
		ServiceController<starter> service = startMain("http://127.0.0.1:1/");
		await(() -> logged("refused"));
		return service;
	}

	public static boolean logged(String text) {
		return ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.contains(text));
	}

	// Robolectric keeps the app's statics between tests; a new process would not have them.
	public static void newProcess() {
		// With the flag false, main runs every module's process globals again on its next
		// onCreate.
		main.processGlobalsRun = false;
		starter.processBA = null;
		home.processBA = null;
	}

	public static void idleFor(long milliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	// Runs the main looper until the condition holds (background work posts to it), for 5 s at most.
	public static void await(BooleanSupplier condition) throws InterruptedException {
		// 100 rounds of 50 ms give the 5 s. When time runs out the loop just returns without
		// failing, so callers must assert the outcome themselves.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			// idleFor(0) runs whatever the background threads have posted so far, without
			// advancing the clock.
			idleFor(0);
		}
	}

	public static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	public static <T extends Activity> T next(Class<T> cls) {
		Intent intent = nextStarted();
		// The test fails if the app started a different activity than expected; if none was
		// started, the intent is null and this throws.
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	// main, the splash, then home.
	public static home startHome() throws InterruptedException {
		startMain();
		// 1500 ms matches the splash's Sleep, after which main has asked for home.
		idleFor(1500);
		return next(home.class);
	}
}
