// A small replacement of the B4A runtime, written from main.java's calls: check boxes and radio
// buttons; each change of state reaches the sub <id>_checkedchange (ActivityWrapper.LoadLayout).
package anywheresoftware.b4a.objects;

import android.widget.CompoundButton;

public class CompoundButtonWrapper extends ViewWrapper<CompoundButton> {
	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	public static class CheckBoxWrapper extends CompoundButtonWrapper {
	}

	public static class RadioButtonWrapper extends CompoundButtonWrapper {
	}
}
