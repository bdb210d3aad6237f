/*
 * Launcher activity: makes sure every module's process globals run once, starts the starter
 * service, then shows the splash before starting home and finishing itself. The timed wait is a
 * ResumableSub: case 0 loads the splash and asks Sleep to resume it after 1500 ms, and case 1
 * starts home. processGlobalsRun is package-visible so Host can clear it to mimic a new process.
 */
package ir.valdero.falhafez;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class main extends Activity {
	public static main mostCurrent;
	public static BA processBA;
	static boolean processGlobalsRun = false;
	public ImageView _imageview1 = null;
	public ImageView _imageview2 = null;
	public TextView _label1 = null;

	public static Class<?> getObject() {
		return main.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		processBA = new BA(this, null, null, "ir.valdero.falhafez", "ir.valdero.falhafez.main");
		processBA.loadHtSubs(main.class);
		// The globals run before the starter is even started, so a starter that calls this again
		// finds the flag already set.
		initializeProcessGlobals();
		startService(new Intent(this, starter.class));
		processBA.raiseEvent(null, "activity_create", true);
	}

	// Runs every module's process globals once, whether main or the starter calls first.
	public static synchronized void initializeProcessGlobals() {
		// The method is synchronized and the flag is tested first, so callers on two threads still
		// run the list only once.
		if (processGlobalsRun) return;
		processGlobalsRun = true;
		try {
			main._process_globals();
			home._process_globals();
			fallhafez._process_globals();
			ghazalha._process_globals();
			fallhafez1._process_globals();
			basicapp._process_globals();
			codemodule._process_globals();
			starter._process_globals();
			httputils2service._process_globals();
		} catch (Exception e) {
			// The flag was set before the try, so after a module's exception is rethrown
			// unchecked, later calls do not retry the list.
			throw new RuntimeException(e);
		}
	}

	public static String _process_globals() throws Exception {
		return "";
	}

	public static void _activity_create(boolean _firsttime) throws Exception {
		ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create();
		rsub.resume(processBA, null);
	}

	// Shows the splash, then after a short sleep starts home and closes.
	public static class ResumableSub_Activity_Create extends BA.ResumableSub {
		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			switch (state) {
				case 0:
					LayoutBuilder.loadLayout("splash", processBA);
					Common.Sleep(processBA, this, 1500);
					this.state = 1;
					return;
				case 1:
					this.state = -1;
					Common.StartActivity(processBA, home.getObject());
					// finish removes the splash, so Back from home does not return to it.
					mostCurrent.finish();
			}
		}
	}
}
