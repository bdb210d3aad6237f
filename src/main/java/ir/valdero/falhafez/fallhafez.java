/*
 * Shows one ghazal picked at random and lets the user share its text. onCreate records this
 * instance in mostCurrent, builds processBA over this class's underscore subs and raises
 * activity_create through it. activity_create loads the fal layout, picks an index and hands it to
 * _showghazal, keeping the returned text in _text. A share click passes that text to _sharetext.
 * fallhafez1 calls both static helpers too, so a change to their parameters reaches two
 * activities.
 */
package ir.valdero.falhafez;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class fallhafez extends Activity {
	public static fallhafez mostCurrent;
	public static BA processBA;
	public static String _text = "";
	public TextView _label1 = null;
	public TextView _label2 = null;
	public Button _share = null;
	public ScrollView _scrollview1 = null;

	public static Class<?> getObject() {
		return fallhafez.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		processBA = new BA(this, null, null, "ir.valdero.falhafez", "ir.valdero.falhafez.fallhafez");
		processBA.loadHtSubs(fallhafez.class);
		processBA.raiseEvent(null, "activity_create", true);
	}

	public static String _process_globals() throws Exception {
		return "";
	}

	public static String _activity_create(boolean _firsttime) throws Exception {
		LayoutBuilder.loadLayout("fal", processBA);
		// The pick is bounded by the array's size, and Rnd excludes its upper bound, so with 10
		// ghazals the index runs from 0 to 9.
		int _count = processBA.context.getResources().getStringArray(R.array.ghazals).length;
		// The views come from mostCurrent, which loadLayout has just filled. Until this assignment
		// runs, _text is still empty, and a share would send an empty string.
		_text = _showghazal(processBA, Common.Rnd(0, _count), mostCurrent._label1, mostCurrent._scrollview1);
		return "";
	}

	// Shows ghazal _index (label1 says which, its text in a label inside scrollview1) and returns
	// its text; fallhafez1 shows the chosen one through it too.
	public static String _showghazal(BA ba, int _index, TextView _label1, ScrollView _scrollview1) throws Exception {
		String _ghazal = ba.context.getResources().getStringArray(R.array.ghazals)[_index];
		// The heading counts from 1, so index 0 shows as ghazal 1.
		_label1.setText("غزل " + (_index + 1));
		TextView _lbl = new TextView(ba.context);
		_lbl.setGravity(Gravity.CENTER_HORIZONTAL);
		_lbl.setTextSize(18);
		_lbl.setText(basicapp._cs(ba, _ghazal));
		// A ScrollView takes only one direct child, so this throws if scrollview1 already holds a
		// view.
		_scrollview1.addView(_lbl);
		return _ghazal;
	}

	public static String _share_click() throws Exception {
		_sharetext(processBA, _text);
		return "";
	}

	public static String _sharetext(BA ba, String _t) {
		// The text travels as EXTRA_TEXT of a plain-text SEND intent, and the chooser lets the
		// user pick the receiving app.
		Intent _i = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, _t);
		Common.StartActivity(ba, Intent.createChooser(_i, "اشتراک"));
		return "";
	}
}
