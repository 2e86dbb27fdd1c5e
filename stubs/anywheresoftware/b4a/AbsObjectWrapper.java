// Stand-in for the B4A runtime (not the real library): the base of every wrapper, holding the
// wrapped object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private T object;

	public static AbsObjectWrapper<?> ConvertToWrapper(AbsObjectWrapper<?> wrapper, Object o) {
		((AbsObjectWrapper<Object>) wrapper).setObject(o);
		return wrapper;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public T getObject() {
		return object;
	}

	public boolean IsInitialized() {
		return object != null;
	}
}
