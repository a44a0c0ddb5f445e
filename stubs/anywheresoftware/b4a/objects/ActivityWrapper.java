// A small replacement of the B4A runtime, written from main.java's calls: the activity as B4A code
// sees it, which loads layouts and places views.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper {
	private BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	/** The activity's own events are not raised here, so only the BA is kept. */
	public void reinitializeForShell(BA ba, String eventName) {
		this.ba = ba;
	}

	/**
	 * Inflates res/layout/<name>.xml over the whole activity. Each view with an id goes to the
	 * activity's field _<id>, and its events to the subs <id>_click and <id>_checkedchange.
	 */
	public void LoadLayout(String layoutFile, BA ba) throws ReflectiveOperationException {
		Activity activity = ba.activity;
		int layoutId = activity.getResources().getIdentifier(layoutFile, "layout", activity.getPackageName());
		// Inflates an Android XML layout, whereas B4A's LoadLayout reads a designer .bal file from
		// the assets.
		View root = LayoutInflater.from(activity).inflate(layoutId, ba.vg, false);
		AddView(root, 0, 0, getWidth(), getHeight());
		bind(root, ba);
	}

	@SuppressWarnings("unchecked")
	private static void bind(View view, BA ba) throws ReflectiveOperationException {
		if (view.getId() != View.NO_ID) {
			String name = view.getResources().getResourceEntryName(view.getId()).toLowerCase(BA.cul);
			try {
				((ViewWrapper<View>) ba.activity.getClass().getField("_" + name).get(ba.activity)).setObject(view);
			} catch (NoSuchFieldException e) {
				// the activity declares no such view: it stays unbound
			}
			if (ba.subExists(name + "_click"))
				view.setOnClickListener(v -> ba.raiseEvent(v, name + "_click"));
			if (view instanceof CompoundButton && ba.subExists(name + "_checkedchange"))
				((CompoundButton) view).setOnCheckedChangeListener((b, checked) ->
						ba.raiseEvent(b, name + "_checkedchange", checked));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				bind(((ViewGroup) view).getChildAt(i), ba);
		}
	}

	public void AddView(View view, int left, int top, int width, int height) {
		ba.vg.addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public int getWidth() {
		return ba.vg.getWidth();
	}

	public int getHeight() {
		return ba.vg.getHeight();
	}
}
