// Stands in for the B4A runtime's CSBuilder: styled text whose spans cover what is appended while
// they are open.
package anywheresoftware.b4a.objects;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TypefaceSpan;

import java.util.ArrayList;

public class CSBuilder extends SpannableStringBuilder {
	private final ArrayList<Object[]> open = new ArrayList<>();

	public CSBuilder Initialize() {
		clear();
		open.clear();
		return this;
	}

	public CSBuilder Typeface(android.graphics.Typeface typeface) {
		open.add(new Object[] {new TypefaceSpan(typeface), length()});
		return this;
	}

	public CSBuilder Append(CharSequence text) {
		append(text);
		return this;
	}

	public CSBuilder PopAll() {
		for (Object[] o : open) setSpan(o[0], (Integer) o[1], length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		open.clear();
		return this;
	}
}
