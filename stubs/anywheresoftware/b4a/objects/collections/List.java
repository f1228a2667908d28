// B4A runtime replacement (stubs/): a list of objects.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.ObjectWrapper;

import java.util.ArrayList;

public class List extends ObjectWrapper<java.util.List<Object>> {
	public void Initialize() {
		object = new ArrayList<Object>();
	}
	public void Add(Object item) {
		object.add(item);
	}
	public Object Get(int index) {
		return object.get(index);
	}
}
