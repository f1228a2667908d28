// B4A runtime replacement (stubs/): a SeekBar that raises eventName_valuechanged(value, userChanged).
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
	public void Initialize(BA ba, String eventName) {
		object = new SeekBar(ba.context);
		events(ba, eventName);
	}
	@Override
	void events(final BA ba, final String eventName) {
		super.events(ba, eventName);
		object.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				ba.raiseEvent(seekBar, eventName + "_valuechanged", progress, fromUser);
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}
	public int getValue() {
		return object.getProgress();
	}
	public void setValue(int value) {
		object.setProgress(value);
	}
}
