// Stands in for the B4A runtime's LayoutBuilder: loads res/layout/NAME into the activity, binds the
// views to the module's fields and subs by their tags, then runs the designer script LS_NAME.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;
	private static int width, height;
	private static float density;

	// Places a view in its parent FrameLayout, in pixels.
	public static class ViewWrapper {
		private final View view;

		public ViewWrapper(View view) {
			this.view = view;
		}

		private ViewGroup.MarginLayoutParams lp() {
			view.requestLayout();
			return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		}

		public void setLeft(int left) {
			lp().leftMargin = left;
		}

		public void setTop(int top) {
			lp().topMargin = top;
		}

		public void setWidth(int width) {
			lp().width = width;
		}

		public void setHeight(int height) {
			lp().height = height;
		}
	}

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper vw;

		ViewWrapperAndAnchor(View view) {
			vw = new ViewWrapper(view);
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	// Scales places, sizes and text by the designer's auto-scale factor.
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double f = 1 + scaleRate * ((width + height) / (density * 750) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewGroup.MarginLayoutParams lp = v.vw.lp();
			lp.leftMargin *= f;
			lp.topMargin *= f;
			lp.width *= f;
			lp.height *= f;
			if (v.vw.view instanceof TextView) {
				TextView t = (TextView) v.vw.view;
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * f));
			}
		}
	}

	public static void loadLayout(String name, BA ba) throws Exception {
		Activity a = (Activity) ba.context;
		ViewGroup root = (ViewGroup) a.getLayoutInflater().inflate(a.getResources().getIdentifier(name, "layout", a.getPackageName()), null);
		// Here setContentView replaces everything the activity showed, whereas B4A's
		// Activity.LoadLayout adds the layout's views to those already there.
		a.setContentView(root);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		bind(root, ba, views);
		DisplayMetrics dm = a.getResources().getDisplayMetrics();
		width = dm.widthPixels;
		height = dm.heightPixels;
		density = dm.density;
		Class.forName(a.getPackageName() + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, width, height, density);
	}

	// Sets the module's field _tag to each tagged view and hands its clicks to the tag_click and
	// tag_itemclick subs.
	private static void bind(ViewGroup parent, BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws IllegalAccessException {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View v = parent.getChildAt(i);
			String tag = (String) v.getTag();
			views.put(tag, new ViewWrapperAndAnchor(v));
			try {
				ba.context.getClass().getField("_" + tag).set(ba.context, v);
			} catch (NoSuchFieldException ignored) {
			}
			if (ba.htSubs.containsKey(tag + "_click")) v.setOnClickListener(x -> ba.raiseEvent(x, tag + "_click"));
			if (ba.htSubs.containsKey(tag + "_itemclick"))
				((ListView) v).setOnItemClickListener((p, x, position, id) -> ba.raiseEvent(p, tag + "_itemclick", position, p.getItemAtPosition(position)));
			if (v instanceof ViewGroup) bind((ViewGroup) v, ba, views);
		}
	}
}
