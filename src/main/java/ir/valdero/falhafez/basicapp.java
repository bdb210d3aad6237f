/*
 * Holds shared UI helpers: _process_globals loads a typeface from the app assets into the static
 * _font, _cs applies it to styled text, and _openurl passes a URL to the system as a view intent.
 * _process_globals must run before _cs, because _cs reads _font without checking it for null.
 */
package ir.valdero.falhafez;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IntentWrapper;

public class basicapp {
	private static basicapp mostCurrent = new basicapp();
	public Common __c;
	public main _main;
	public home _home;
	public fallhafez _fallhafez;
	public ghazalha _ghazalha;
	public fallhafez1 _fallhafez1;
	public static TypefaceWrapper _font = null;
	public codemodule _codemodule;
	public starter _starter;
	public httputils2service _httputils2service;

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	public static CSBuilder _cs(BA ba, final String _text) throws Exception {
		CSBuilder _csb = new CSBuilder();

		// The typeface is pushed before the text is appended, so the whole string takes the font;
		// PopAll then closes every open style.
		_csb.Initialize().Typeface(_font.getObject()).Append(BA.ObjectToCharSequence(_text)).PopAll();

		return _csb;
	}

	public static String  _dialog(BA ba, String _message, String _cancel, String _look, String _baby, String _word) throws Exception {

		return "";
	}

	public static String  _openurl(BA ba, final String _url) throws Exception{
		IntentWrapper _i = new IntentWrapper();

		_i.Initialize("android.intent.action.VIEW", _url);
		// Uses the process-level BA when one is set and the caller's BA otherwise, so the start
		// gets a valid context from either.
		Common.StartActivity(ba.processBA != null ? ba.processBA : ba, _i.getObject());
		return "";
	}

	public static String  _process_globals() throws Exception {
		_font = new TypefaceWrapper();
		_font.setObject(Common.Typeface.LoadFromAssets("font.ttf"));
		return "";
	}


}
