// B4A runtime replacement (stubs/): an ImageView of the layout.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	public void setBitmap(Bitmap bitmap) {
		object.setImageBitmap(bitmap);
	}
}
