/*
 * Drives the screens reached from home by clicking and following the activity intents the app
 * queues. It covers three paths: the intention panel to a random fal and its share chooser, the
 * ghazal list to a chosen ghazal, and the about dialog to the group link. ghazals is read from the
 * app's resources, so the checks follow the data rather than fixed text.
 */
package ir.valdero.falhafez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private static final String[] ghazals = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.ghazals);

	private static String shown(ScrollView scrollview) {
		// The ghazal text is the scroll view's only child, as _showghazal adds it.
		return ((TextView) scrollview.getChildAt(0)).getText().toString();
	}

	@Test
	public void intentionPanelThenFalAndShare() throws Exception {
		home h = Host.startHome();
		// panel is the params object the view holds, so later reads see each new top margin.
		ViewGroup.MarginLayoutParams panel = (ViewGroup.MarginLayoutParams) h._panelneyat.getLayoutParams();
		h._button1.performClick();
		assertEquals(0, panel.topMargin);
		h._panelneyat.performClick();
		// 470 is the height of Robolectric's default screen, where PerYToCurrent(100) puts the
		// panel.
		assertEquals(470, panel.topMargin);
		fallhafez f = Host.next(fallhafez.class);
		String text = shown(f._scrollview1);
		// The pick is random, so the test looks up which ghazal was shown and checks the heading
		// against that index.
		int index = Arrays.asList(ghazals).indexOf(text);
		assertTrue(index >= 0);
		assertEquals("غزل " + (index + 1), f._label1.getText().toString());
		f._share.performClick();
		Intent chooser = Host.nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the SEND intent in EXTRA_INTENT, whose text must equal what the
		// screen showed.
		assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void ghazalListThenTheChosenOne() throws Exception {
		Host.startHome()._ghazal.performClick();
		ListView list = Host.next(ghazalha.class)._listview1;
		// Under the xhdpi qualifier the list's top margin is checked in that density's pixels.
		assertEquals(120, ((ViewGroup.MarginLayoutParams) list.getLayoutParams()).topMargin);
		assertEquals(ghazals.length, list.getAdapter().getCount());
		assertEquals(ghazals[1].split("\n")[0], list.getAdapter().getItem(1));
		// Position 1 is the second ghazal, so its heading must read 2.
		list.performItemClick(null, 1, 1);
		fallhafez1 f = Host.next(fallhafez1.class);
		assertEquals(ghazals[1], shown(f._scrollview1));
		assertEquals("غزل 2", f._label1.getText().toString());
	}

	@Test
	public void aboutShowsInfoAndOpensTheGroup() throws Exception {
		Host.startHome()._about.performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The dialog's message must equal codemodule._info as plain text.
		assertEquals(codemodule._info, shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idleFor(0);
		Intent view = Host.nextStarted();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://chat.example/joinchat/example-group", view.getDataString());
	}
}
