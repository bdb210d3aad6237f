/*
 * Lists every ghazal and opens the tapped one in fallhafez1. activity_create fills listview1 with
 * one row per entry of the ghazals array, in array order, so a row's position equals the ghazal's
 * index. The item click hands that position to fallhafez1 through its static _index.
 */
package ir.valdero.falhafez;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.ArrayList;

public class ghazalha extends Activity {
	public static ghazalha mostCurrent;
	public static BA processBA;
	public ListView _listview1 = null;

	public static Class<?> getObject() {
		return ghazalha.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		processBA = new BA(this, null, null, "ir.valdero.falhafez", "ir.valdero.falhafez.ghazalha");
		processBA.loadHtSubs(ghazalha.class);
		processBA.raiseEvent(null, "activity_create", true);
	}

	public static String _process_globals() throws Exception {
		return "";
	}

	// Lists every ghazal by its first line.
	public static String _activity_create(boolean _firsttime) throws Exception {
		LayoutBuilder.loadLayout("f1", processBA);
		ArrayList<String> _lines = new ArrayList<>();
		// split returns the whole text when it holds no line break, and an empty ghazal still
		// yields one empty row, so the row count always equals the array length.
		for (String _g : processBA.context.getResources().getStringArray(R.array.ghazals))
			_lines.add(_g.split("\n")[0]);
		mostCurrent._listview1.setAdapter(new ArrayAdapter<>(processBA.context, android.R.layout.simple_list_item_1, _lines));
		return "";
	}

	public static String _listview1_itemclick(int _position, Object _value) throws Exception {
		// This must come before StartActivity, because fallhafez1 reads _index while it is being
		// created.
		fallhafez1._index = _position;
		Common.StartActivity(processBA, fallhafez1.getObject());
		return "";
	}
}
