// Stands in for the B4A runtime's keywords (Common): the calls the app's modules make.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;

import java.util.Arrays;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final String CRLF = "\n";
	public static final float Density = Resources.getSystem().getDisplayMetrics().density;
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	private static final Random random = new Random();

	public static class Colors {
		public static final int Green = Color.GREEN;
		public static final int Magenta = Color.MAGENTA;
	}

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
	}

	/**
	 * Here id and color are ignored and text is logged plainly, whereas B4A's runtime colours the
	 * log line with color.
	 */
	public static void LogImpl(String id, String text, int color) {
		BA.LogInfo(text);
	}

	public static B4AException LastException(BA ba) {
		return new B4AException(ba.getLastException());
	}

	/**
	 * Here format is ignored and the value is only turned into a string, whereas B4A's runtime
	 * applies the format to it.
	 */
	public static String SmartStringFormatter(String format, Object o) {
		return String.valueOf(o);
	}

	public static List ArrayToList(Object[] items) {
		List l = new List();
		l.addAll(Arrays.asList(items));
		return l;
	}

	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.context.getResources().getDisplayMetrics().heightPixels);
	}

	// The BA of a module given by its class, or null while the module has none.
	public static BA getComponentBA(Object module) {
		try {
			return (BA) ((Class<?>) module).getField("processBA").get(null);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	public static boolean IsPaused(BA ba, Object module) {
		BA b = getComponentBA(module);
		return b == null || b.isActivityPaused();
	}

	public static void StartActivity(BA ba, Object activity) {
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity);
		if (!(ba.context instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(i);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		ba.waitFor(event, rs, sender);
	}

	public static void Sleep(final BA ba, BA.ResumableSub rs, int milliseconds) {
		final Object token = new Object();
		ba.waitFor("sleep", rs, token);
		new Handler(Looper.getMainLooper()).postDelayed(() -> ba.raiseEvent(token, "sleep"), milliseconds);
	}

	// Shows the dialog at once and raises msgbox_result with the pressed button.
	public static AlertDialog Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative, Object icon, final BA ba, boolean cancelable) {
		// Here icon is never passed to the builder, so no icon shows, whereas B4A's Msgbox2Async
		// shows the given icon.
		DialogInterface.OnClickListener l = (d, which) -> ba.raiseEvent(d, "msgbox_result", which);
		return new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title).setCancelable(cancelable)
				.setPositiveButton(positive, l).setNeutralButton(cancel, l).setNegativeButton(negative, l).show();
	}
}
