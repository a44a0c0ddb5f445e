// A small replacement of the B4A runtime, written from main.java's calls: a wrapper that B4A code
// holds in place of a view; ActivityWrapper.LoadLayout hands it the view.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ViewWrapper<T extends View> {
	/** A view id counter that main resets for each new layout; no view here takes its id from it. */
	public static int lastId;
	private T view;

	public void setObject(T view) {
		this.view = view;
	}

	public T getObject() {
		return view;
	}
}
