// Stand-in for the B4A runtime (not the real library): a spinner of strings. A pick by the user
// raises <event>_ItemClick(position, value); setting SelectedIndex from code raises nothing.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private static class B4ASpinner extends Spinner {
		final ArrayAdapter<String> adapter;
		BA ba;
		String itemClick;
		boolean fromCode;

		B4ASpinner(Context context) {
			super(context);
			adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			setAdapter(adapter);
		}

		@Override
		public void setSelection(int position) {
			super.setSelection(position);
			if (!fromCode && ba != null && ba.subExists(itemClick))
				ba.raiseEvent(this, itemClick, position, adapter.getItem(position));
		}
	}

	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new B4ASpinner(ba.context));
		super.innerInitialize(ba, eventName, true);
		spinner().ba = ba;
		spinner().itemClick = this.eventName + "_itemclick";
	}

	private B4ASpinner spinner() {
		return (B4ASpinner) getObject();
	}

	public void Add(String item) {
		spinner().adapter.add(item);
	}

	public void AddAll(List items) {
		for (int i = 0; i < items.getSize(); i++)
			spinner().adapter.add(String.valueOf(items.Get(i)));
	}

	public void Clear() {
		spinner().adapter.clear();
	}

	public String GetItem(int index) {
		return spinner().adapter.getItem(index);
	}

	public int IndexOf(String value) {
		return spinner().adapter.getPosition(value);
	}

	public int getSize() {
		return spinner().adapter.getCount();
	}

	public int getSelectedIndex() {
		return getSize() == 0 ? -1 : getObject().getSelectedItemPosition();
	}

	public void setSelectedIndex(int index) {
		if (index < 0)
			return;
		spinner().fromCode = true;
		try {
			getObject().setSelection(index);
		} finally {
			spinner().fromCode = false;
		}
	}

	public String getSelectedItem() {
		int index = getSelectedIndex();
		return index < 0 ? "" : GetItem(index);
	}
}
