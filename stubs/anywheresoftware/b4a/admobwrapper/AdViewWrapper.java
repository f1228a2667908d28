// Stand-in for the AdMob banner (stubs/): an ad service is not rebuilt here, so the banner is a plain
// empty view and LoadAd asks no network for an ad.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	public void Initialize(BA ba, String eventName, String publisherId) {
		object = new View(ba.context);
	}
	public void LoadAd() {
	}
}
