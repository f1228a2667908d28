// B4A runtime replacement (stubs/): a Button of the layout.
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends ViewWrapper<Button> {
}
