// B4A runtime replacement (stubs/): a view animation.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;

public class AnimationWrapper extends ObjectWrapper<Animation> {
	//scales the view from (fromX, fromY) to (toX, toY) about its centre.
	public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View view) {
		object = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
	}
	public void setDuration(long duration) {
		object.setDuration(duration);
	}
	public void setRepeatCount(int count) {
		object.setRepeatCount(count);
	}
	public void setRepeatMode(int mode) {
		object.setRepeatMode(mode);
	}
	public void Start(View view) {
		view.startAnimation(object);
	}
}
