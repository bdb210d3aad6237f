/*
 * Shows the ghazal whose index ghazalha stored in the static _index and lets the user share it. It
 * reuses fallhafez's _showghazal and _sharetext on the same fal layout. The index reaches this
 * activity through a static field rather than the intent, so it must be set before the activity
 * starts.
 */
package ir.valdero.falhafez;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class fallhafez1 extends Activity {
	public static fallhafez1 mostCurrent;
	public static BA processBA;
	// The ghazal to show; ghazalha sets it before it starts this activity.
	public static int _index = 0;
	public static String _text = "";
	public TextView _label1 = null;
	public TextView _label2 = null;
	public Button _share = null;
	public ScrollView _scrollview1 = null;

	public static Class<?> getObject() {
		return fallhafez1.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		processBA = new BA(this, null, null, "ir.valdero.falhafez", "ir.valdero.falhafez.fallhafez1");
		processBA.loadHtSubs(fallhafez1.class);
		processBA.raiseEvent(null, "activity_create", true);
	}

	public static String _process_globals() throws Exception {
		// Resets the handed-over index to the first ghazal whenever the process globals run.
		_index = 0;
		return "";
	}

	public static String _activity_create(boolean _firsttime) throws Exception {
		LayoutBuilder.loadLayout("fal", processBA);
		// An _index outside the ghazals array makes the array lookup inside _showghazal throw.
		_text = fallhafez._showghazal(processBA, _index, mostCurrent._label1, mostCurrent._scrollview1);
		return "";
	}

	public static String _share_click() throws Exception {
		fallhafez._sharetext(processBA, _text);
		return "";
	}
}
