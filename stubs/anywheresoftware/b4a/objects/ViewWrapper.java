// B4A runtime replacement (stubs/): a view of the activity, placed in its BALayout.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;

public class ViewWrapper<T extends View> extends ObjectWrapper<T> {
	public static int lastId;

	//raises eventName_click when the view is clicked.
	void events(final BA ba, final String eventName) {
		object.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ba.raiseEvent(v, eventName + "_click");
			}
		});
	}
	private AbsoluteLayout.LayoutParams lp() {
		return (AbsoluteLayout.LayoutParams)object.getLayoutParams();
	}
	public boolean getVisible() {
		return object.getVisibility() == View.VISIBLE;
	}
	public void setVisible(boolean visible) {
		object.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	public int getLeft() {
		return lp().x;
	}
	public void setLeft(int left) {
		lp().x = left;
		object.requestLayout();
	}
	public int getTop() {
		return lp().y;
	}
	public void setTop(int top) {
		lp().y = top;
		object.requestLayout();
	}
	public int getWidth() {
		return lp().width;
	}
	public void setWidth(int width) {
		lp().width = width;
		object.requestLayout();
	}
	public int getHeight() {
		return lp().height;
	}
	public void setHeight(int height) {
		lp().height = height;
		object.requestLayout();
	}
	public void BringToFront() {
		object.bringToFront();
	}
	public void SendToBack() {
		ViewGroup parent = (ViewGroup)object.getParent();
		parent.removeView(object);
		parent.addView(object, 0);
	}
	public void setTag(Object tag) {
		object.setTag(tag);
	}
}
