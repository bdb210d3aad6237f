/*
 * Home screen: loads the main layout and routes its clicks. button1 slides panelneyat up into
 * view. A click on that panel slides it back below the screen and opens fallhafez for a random
 * fal. ghazal opens the list in ghazalha, and about shows the info dialog through a ResumableSub.
 * onResume and onPause keep processBA's paused flag in step with the activity.
 */
package ir.valdero.falhafez;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class home extends Activity {
	public static home mostCurrent;
	public static BA processBA;
	public TextView _label1 = null;
	public TextView _label3 = null;
	public TextView _label4 = null;
	public TextView _label5 = null;
	public TextView _label6 = null;
	public TextView _about = null;
	public TextView _ghazal = null;
	public TextView _slidemenue = null;
	public Button _button1 = null;
	public FrameLayout _panel1 = null;
	public FrameLayout _panelneyat = null;
	public ImageView _imageview1 = null;

	public static Class<?> getObject() {
		return home.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		processBA = new BA(this, null, null, "ir.valdero.falhafez", "ir.valdero.falhafez.home");
		processBA.loadHtSubs(home.class);
		processBA.raiseEvent(null, "activity_create", true);
	}

	@Override
	public void onResume() {
		super.onResume();
		processBA.setActivityPaused(false);
	}

	@Override
	public void onPause() {
		super.onPause();
		processBA.setActivityPaused(true);
	}

	public static String _process_globals() throws Exception {
		return "";
	}

	public static String _activity_create(boolean _firsttime) throws Exception {
		LayoutBuilder.loadLayout("main", processBA);
		return "";
	}

	// Brings up the intention panel, which LS_main puts just below the screen.
	public static String _button1_click() throws Exception {
		// The wrapper sets the panel's top edge; 0 puts it at the top of its parent, covering the
		// screen.
		new LayoutBuilder.ViewWrapper(mostCurrent._panelneyat).setTop(0);
		return "";
	}

	public static String _panelneyat_click() throws Exception {
		// PerYToCurrent(100) is the full screen height (470 on Robolectric's default screen, as
		// ScreensTest checks), which puts the panel just below the visible area again.
		new LayoutBuilder.ViewWrapper(mostCurrent._panelneyat).setTop(Common.PerYToCurrent(100f, processBA));
		Common.StartActivity(processBA, fallhafez.getObject());
		return "";
	}

	public static String _ghazal_click() throws Exception {
		Common.StartActivity(processBA, ghazalha.getObject());
		return "";
	}

	public static void _about_click() throws Exception {
		// resume runs case 0 immediately and returns; case 1 runs later, when msgbox_result is
		// raised on processBA.
		ResumableSub_about_Click rsub = new ResumableSub_about_Click();
		rsub.resume(processBA, null);
	}

	// Shows the info text; its positive button opens the group link that the text names.
	public static class ResumableSub_about_Click extends BA.ResumableSub {
		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			// state starts at 0 on a new instance, is 1 while the dialog's answer is awaited, and
			// -1 once the sub is done.
			switch (state) {
				case 0:
					Common.Msgbox2Async(basicapp._cs(processBA, codemodule._info), "درباره", "گروه", "", "بستن", null, processBA, true);
					// WaitFor registers this sub for msgbox_result, and returning right after
					// leaves the dialog up without blocking the main thread.
					Common.WaitFor("msgbox_result", processBA, this, null);
					this.state = 1;
					return;
				case 1:
					this.state = -1;
					// result[0] is the pressed button, and only the positive group button opens
					// the link; closing the dialog does nothing.
					if ((Integer) result[0] == Common.DialogResponse.POSITIVE)
						basicapp._openurl(processBA, "https://chat.example/joinchat/example-group");
			}
		}
	}
}
