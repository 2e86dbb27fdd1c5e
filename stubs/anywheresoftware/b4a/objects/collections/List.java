// Stand-in for the B4A runtime (not the real library): B4A's List over an ArrayList.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Collections;

import anywheresoftware.b4a.AbsObjectWrapper;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public void AddAll(List list) {
		getObject().addAll(list.getObject());
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public int IndexOf(Object item) {
		return getObject().indexOf(item);
	}

	public void InsertAt(int index, Object item) {
		getObject().add(index, item);
	}

	public void RemoveAt(int index) {
		getObject().remove(index);
	}

	public void Clear() {
		getObject().clear();
	}

	public int getSize() {
		return getObject().size();
	}

	/** Sorts the items as text. */
	public void Sort(boolean ascending) {
		// Numbers are compared as text here, so 10 sorts before 9; B4A's Sort orders numbers by
		// value.
		Collections.sort(getObject(), (a, b) -> String.valueOf(a).compareTo(String.valueOf(b)));
		if (!ascending)
			Collections.reverse(getObject());
	}
}
