/*
 * Checks three helpers from codemodule and basicapp on a started app, using the starter's BA as
 * their context. start runs Host.startMain, which waits for the refused ad-settings download to
 * end, so its result cannot land during a test.
 */
package ir.valdero.falhafez;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.style.TypefaceSpan;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.CSBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {
	private BA ba;

	@Before
	public void start() throws Exception {
		Host.startMain();
		// The starter's BA exists once startMain has run the service.
		ba = starter.processBA;
	}

	@Test
	public void checkConnectionFollowsTheActiveNetwork() throws Exception {
		assertTrue(codemodule._check_connection(ba));
		// Clearing the shadow's active network is how Robolectric reports no connection; by
		// default it has one, which the first assertion relies on.
		shadowOf(ba.context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertFalse(codemodule._check_connection(ba));
	}

	@Test
	public void openurlStartsAView() throws Exception {
		basicapp._openurl(ba, "https://example.org/page");
		Intent view = Host.nextStarted();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.org/page", view.getDataString());
	}

	@Test
	public void csSetsTheAppFontOverTheWholeText() throws Exception {
		CSBuilder text = basicapp._cs(ba, "سلام");
		TypefaceSpan span = text.getSpans(0, text.length(), TypefaceSpan.class)[0];
		assertEquals("سلام", text.toString());
		// The span must cover the whole text: the word has 4 chars, so it runs from 0 to 4.
		assertArrayEquals(new int[] {0, 4}, new int[] {text.getSpanStart(span), text.getSpanEnd(span)});
		// assertSame requires the very typeface object basicapp holds, not just an equal one.
		assertSame(basicapp._font.getObject(), span.getTypeface());
	}
}
