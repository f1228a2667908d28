// B4A runtime replacement (stubs/): a label (TextView) of the layout.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
}
