// B4A runtime replacement (stubs/): a wrapper that hands on the Android object it holds.
package anywheresoftware.b4a;

public class ObjectWrapper<T> {
	protected T object;

	public T getObject() {
		return object;
	}
	public void setObject(T object) {
		this.object = object;
	}
}
