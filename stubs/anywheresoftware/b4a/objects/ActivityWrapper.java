// B4A runtime replacement (stubs/): the activity as main.java's subs see it.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;

public class ActivityWrapper {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
	}
	//inflates res/layout/layout<name>.xml; each view with an id goes to the activity's field _<id name>,
	//and its events to the subs <id name>_click and <id name>_valuechanged.
	public void LoadLayout(String name, BA ba) throws ReflectiveOperationException {
		int first = ba.vg.getChildCount();
		LayoutInflater.from(ba.context).inflate(ba.context.getResources().getIdentifier("layout" + name, "layout", ba.context.getPackageName()), ba.vg, true);
		for (int i = first; i < ba.vg.getChildCount(); i++) {
			View v = ba.vg.getChildAt(i);
			if (v.getId() == View.NO_ID)
				continue;
			String id = v.getResources().getResourceEntryName(v.getId());
			@SuppressWarnings("unchecked")
			ViewWrapper<View> w = (ViewWrapper<View>)ba.activity.getClass().getField("_" + id).get(ba.activity);
			w.setObject(v);
			w.events(ba, id);
		}
	}
	public void SetBackgroundImage(Bitmap bitmap) {
		ba.vg.setBackground(new BitmapDrawable(ba.context.getResources(), bitmap));
	}
	public void AddMenuItem2(String title, String eventName, Bitmap bitmap) {
		((B4AActivity)ba.activity).addMenuItem(new B4AMenuItem(title, new BitmapDrawable(ba.context.getResources(), bitmap), eventName));
	}
	public void AddView(View view, int left, int top, int width, int height) {
		ba.vg.addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}
}
