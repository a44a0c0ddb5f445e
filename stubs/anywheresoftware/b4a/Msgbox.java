// A small replacement of the B4A runtime, written from main.java's calls: keeps the message boxes
// on screen so that a pause can close them.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	public static void add(Dialog dialog) {
		open.add(dialog);
		dialog.setOnDismissListener(d -> open.remove(d));
	}

	/** Closes every open message box, with isDismissing set as given. */
	public static void dismiss(boolean pausing) {
		isDismissing = pausing;
		for (Dialog d : new ArrayList<Dialog>(open))
			d.dismiss();
	}
}
