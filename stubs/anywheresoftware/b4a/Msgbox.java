// B4A runtime replacement (stubs/): the dialogs that are open, closed when the activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
	public static boolean isDismissing;
	public static Dialog modal, progress;

	public static void dismiss(boolean pausing) {
		isDismissing = pausing;
		for (Dialog d : new Dialog[] {modal, progress}) {
			if (d != null)
				d.dismiss();
		}
		modal = progress = null;
	}
}
