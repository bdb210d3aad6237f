/*
 * Checks the splash. Its views must sit where the splash layout puts them, and the font and info
 * text must be ready. Nothing may be started before 1500 ms; then home is started and main
 * finishes.
 */
package ir.valdero.falhafez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashThenHome() throws Exception {
		Host.startMain();
		Host.idleFor(0);
		View label = main.mostCurrent._label1;
		// LS_splash on Robolectric's 320x470 screen.
		assertEquals(64, label.getLeft());
		// These pixel values come from the splash layout, so changing that layout or the test's
		// screen changes them.
		assertEquals(352, label.getTop());
		assertEquals(192, label.getWidth());
		assertEquals(117, label.getHeight());
		assertEquals(32, main.mostCurrent._imageview1.getLeft());
		assertNotNull(basicapp._font.getObject());
		assertTrue(codemodule._info.contains("https://chat.example/joinchat/example-group"));
		// idleFor(0) did not reach the 1500 ms sleep, so no activity may be queued yet.
		assertNull(Host.nextStarted());
		Host.idleFor(1500);
		assertEquals(home.class.getName(), Host.nextStarted().getComponent().getClassName());
		assertTrue(main.mostCurrent.isFinishing());
	}
}
