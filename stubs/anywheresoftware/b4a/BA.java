// B4A runtime replacement (stubs/): the event hub that main.java raises its subs through.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static Context applicationContext;
	public static WeakReference<Activity> lastActivity;
	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public WeakReference<BA> activityBA;
	private final HashMap<String, Method> htSubs = new HashMap<String, Method>();
	private boolean paused = true;

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.vg = vg;
		this.processBA = processBA == null ? this : processBA;
		applicationContext = context.getApplicationContext();
		activity = context instanceof Activity ? (Activity)context : null;
		if (activity != null)
			lastActivity = new WeakReference<Activity>(activity);
	}
	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}
	public void setActivityPaused(boolean value) {
		processBA.paused = value;
	}
	public boolean subExists(String sub) {
		return processBA.htSubs.containsKey(sub.toLowerCase(cul));
	}
	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		if (processBA.paused && !allowDuringPause)
			return null;
		Method m = processBA.htSubs.get(event.toLowerCase(cul));
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		try {
			return m.invoke(null, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
	//no sub of main starts an activity for a result, so there is nothing to hand the result to.
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	public static String NumberToString(int value) {
		return String.valueOf(value);
	}
	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}
}
