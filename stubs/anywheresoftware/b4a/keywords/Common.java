// B4A runtime replacement (stubs/): the keywords that main.java calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.Process;
import android.os.SystemClock;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

public class Common {
	public static final String CRLF = "\n";

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}
	public static int DipToCurrent(int length) {
		return (int)(length * BALayout.scale);
	}
	public static int PerXToCurrent(float percent, BA ba) {
		return (int)(ba.vg.getWidth() * percent / 100);
	}
	public static int PerYToCurrent(float percent, BA ba) {
		return (int)(ba.vg.getHeight() * percent / 100);
	}
	//at full size: no reduction covers an unbounded size.
	public static ObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws IOException {
		return LoadBitmapSample(dir, fileName, Integer.MAX_VALUE, Integer.MAX_VALUE);
	}
	//decodes the image at the largest power-of-two reduction that still covers maxWidth x maxHeight.
	public static ObjectWrapper<Bitmap> LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws IOException {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try (InputStream in = File.OpenInput(dir, fileName)) {
			BitmapFactory.decodeStream(in, null, o);
		}
		o.inJustDecodeBounds = false;
		o.inSampleSize = 1;
		while (o.outWidth / (o.inSampleSize * 2) >= maxWidth && o.outHeight / (o.inSampleSize * 2) >= maxHeight)
			o.inSampleSize *= 2;
		ObjectWrapper<Bitmap> b = new ObjectWrapper<Bitmap>();
		try (InputStream in = File.OpenInput(dir, fileName)) {
			b.setObject(BitmapFactory.decodeStream(in, null, o));
		}
		return b;
	}
	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
	public static void StartActivity(BA ba, Object intent) {
		ba.activity.startActivity((Intent)intent);
	}
	public static void ProgressDialogShow(BA ba, String text) {
		ProgressDialogHide();
		// Shown as not cancelable, so the Back key leaves it open, unlike B4A's
		// ProgressDialogShow, which the Back key closes.
		Msgbox.progress = ProgressDialog.show(ba.activity, "", text, true, false);
	}
	public static void ProgressDialogHide() {
		if (Msgbox.progress != null)
			Msgbox.progress.dismiss();
		Msgbox.progress = null;
	}
	//shows the items with the checked one marked and waits, modal, for the choice; returns its index.
	//a list closed without a choice (back key or a touch outside it) returns -1.
	public static int InputList(List items, String title, int checkedItem, BA ba) {
		final int[] result = {checkedItem};
		AlertDialog d = new AlertDialog.Builder(ba.activity).setTitle(title).setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				// A cancelled list gives -1 in this stub, where B4A's InputList returns
				// DialogResponse.CANCEL.
				result[0] = -1;
			}
		})
				.setSingleChoiceItems(items.getObject().toArray(new CharSequence[0]), checkedItem, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
				dialog.dismiss();
			}
		}).show();
		Msgbox.modal = d;
		while (d.isShowing())
			DoEvents();
		Msgbox.modal = null;
		return result[0];
	}
	//runs the main looper's due messages; with none due, lets 10 ms pass.
	public static void DoEvents() {
		MessageQueue q = Looper.myQueue();
		if (q.isIdle()) {
			SystemClock.sleep(10);
			return;
		}
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (!q.isIdle()) {
				Message m = (Message)next.invoke(q);
				m.getTarget().dispatchMessage(m);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
	public static void ExitApplication() {
		Activity a = BA.lastActivity == null ? null : BA.lastActivity.get();
		if (a != null)
			a.finish();
		Process.killProcess(Process.myPid());
	}
}
