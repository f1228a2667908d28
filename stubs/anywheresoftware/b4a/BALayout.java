// B4A runtime replacement (stubs/): the activity's view group, views placed at left, top, width and height.
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.AbsoluteLayout;

public class BALayout extends AbsoluteLayout {
	public static float scale = 1;

	public BALayout(Context context) {
		super(context);
	}
	public static void setDeviceScale(float density) {
		scale = density;
	}
}
