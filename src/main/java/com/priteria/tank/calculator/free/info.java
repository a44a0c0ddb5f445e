/*
 * Shows the info screen through the runtime's BA. The first onCreate in a process builds the
 * shared process BA and collects this class's underscore subs. Each instance then waits for its
 * root layout to get a width, builds its activity BA and raises activity_create, whose sub loads
 * the "info" layout. mostCurrent marks the live instance for the poller and the static subs, and
 * onPause clears it and pauses the shared BA.
 */
package com.priteria.tank.calculator.free;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * The info screen, started by main's Info button. It shows the layout "info", which tells what each
 * input and result is. Back finishes it and main resumes.
 */
public class info extends Activity implements B4AActivity{
	public static info mostCurrent;
	/**
	 * Static, so it stays false for the rest of the process once the first activity_create has
	 * run, even when the activity is recreated.
	 */
	static boolean isFirst = true;
	public static BA processBA;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.priteria.tank.calculator.free", "com.priteria.tank.calculator.free.info");
			processBA.loadHtSubs(this.getClass());
		}
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		// The layout has no width yet here, so creation is left to the poller.
		BA.handler.postDelayed(new WaitForLayout(this), 5);
	}
	/** Polls every 5 ms until the root layout has a size, then runs activity_create. */
	private static class WaitForLayout implements Runnable {
		private final info activity;
		WaitForLayout(info activity) {
			this.activity = activity;
		}
		public void run() {
			// Stops polling for an instance that was paused or replaced.
			if (activity != mostCurrent)
				return;
			if (activity.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			activity.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.priteria.tank.calculator.free", "com.priteria.tank.calculator.free.info");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		BA.LogInfo("** Activity (info) Create, isFirst = " + isFirst + " **");
		// Allowed during pause because the shared BA stays paused until the next line.
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		processBA.setActivityPaused(false);
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
	}
	@Override
	public void onPause() {
		super.onPause();
		if (_activity != null)
			processBA.setActivityPaused(true);
		mostCurrent = null;
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("info",mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
// info keeps no process globals.
return "";
}
}
