// Stands in for the B4A runtime's BA: a module's context, its subs, the events raised on it and the
// ResumableSubs that wait for them.
package anywheresoftware.b4a;

import android.app.Service;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class BA {
	public static Context applicationContext;
	private static Method applicationError;
	public final Context context;
	public BA processBA;
	public Service service;
	public final HashMap<String, Method> htSubs = new HashMap<>();
	private final ArrayList<Object[]> waiting = new ArrayList<>();
	private boolean paused = true;
	private Exception lastException;

	public BA(Context context, Object layout, BA processBA, String packageName, String className) {
		this.context = context;
		this.processBA = processBA;
		applicationContext = context.getApplicationContext();
	}

	public static abstract class ResumableSub {
		public int state;
		public int catchState;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String text) {
		Log.i("B4A", text);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	// Maps each sub _name to its Method; the starter's application_error gets the uncaught errors.
	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods())
			if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1), m);
		if (htSubs.containsKey("application_error")) applicationError = htSubs.get("application_error");
	}

	public void waitFor(String event, ResumableSub rs, Object sender) {
		waiting.add(new Object[] {event.toLowerCase(), rs, sender});
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	// A ResumableSub waiting on the event (and on this sender, unless it waited on null) resumes;
	// else the sub of that name runs, if the module has one.
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		// allowDuringPause and throwErrorIfMissingSub are ignored here, so events run even while
		// the activity is paused and a missing sub gives null. B4A's BA skips events for a paused
		// activity unless they are allowed, and can throw for a missing sub.
		event = event.toLowerCase();
		try {
			for (Object[] w : waiting)
				if (w[0].equals(event) && (w[2] == null || w[2] == sender)) {
					waiting.remove(w);
					((ResumableSub) w[1]).resume(this, params);
					return null;
				}
			Method m = htSubs.get(event);
			return m == null ? null : m.invoke(null, params);
		} catch (Exception e) {
			Throwable t = e instanceof InvocationTargetException ? e.getCause() : e;
			try {
				if (applicationError != null && !(Boolean) applicationError.invoke(null, new anywheresoftware.b4a.objects.B4AException(t), Log.getStackTraceString(t)))
					return null;
			} catch (ReflectiveOperationException ignored) {
			}
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
	}

	public void runHook(String name, Object target, Object[] args) {
		if (htSubs.containsKey(name)) raiseEvent(target, name, args);
	}

	public void setActivityPaused(boolean value) {
		paused = value;
	}

	public boolean isActivityPaused() {
		return paused;
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public Exception getLastException() {
		return lastException;
	}
}
