// A small replacement of the B4A runtime, written from main.java's calls: a text view whose text
// B4A code reads and sets.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
	public String getText() {
		return getObject().getText().toString();
	}

	/** Shows the value as String.valueOf gives it (a double 1552.0 reads "1552.0"). */
	public void setText(Object text) {
		getObject().setText(String.valueOf(text));
	}
}
