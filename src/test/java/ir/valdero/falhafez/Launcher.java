/*
 * Runs the app as a test that only reports and checks nothing. The adhost system property chooses
 * the ad-settings address. The run waits, at most 5 s, for the ad settings to be ready. show walks
 * each screen's decor view depth first before writing its image.
 */
package ir.valdero.falhafez;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;

// Starts the app under Robolectric (mvn test -Dtest=Launcher, see README): the splash, then home.
// Prints each shown view's tag, text and bounds and saves target/NAME.png of each screen.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	@Test
	public void launch() throws Exception {
		// Sends every log line, the B4A ones included, to the console next to the view listing.
		ShadowLog.stream = System.out;
		Host.startMain(System.getProperty("adhost", "http://127.0.0.1:8080/gog/falhafez2.php"));
		// Runs what is already posted, so the splash layout is in place before it is drawn,
		// without reaching the 1500 ms sleep.
		Host.idleFor(0);
		show(main.mostCurrent, "splash");
		Host.idleFor(1500);
		show(Host.next(home.class), "home");
		// await gives up after 5 s without failing, so a host that never answers still lets the
		// run end.
		Host.await(() -> codemodule._admob_api_is_ready);
		Host.idleFor(200);
	}

	static void show(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + name);
		print(root);
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The target folder must already exist, as it does after a Maven build; otherwise
		// FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	static void print(View v) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		// Views without a tag, or not shown, are left out of the listing, but their children are
		// still walked below.
		if (v.getTag() != null && v.isShown())
			System.out.println(v.getTag() + " \"" + (v instanceof TextView ? ((TextView) v).getText() : "") + "\" left "
					+ at[0] + " top " + at[1] + " width " + v.getWidth() + " height " + v.getHeight());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
	}
}
