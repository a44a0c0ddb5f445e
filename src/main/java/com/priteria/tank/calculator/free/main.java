/*
 * Runs a single-screen tank calculator. It hosts the Android activity lifecycle through a BA
 * runtime and computes the capacity, circumference and weight of a cylindrical tank, with an
 * optional head on each end. onCreate defers setup until WaitForLayout sees a measured width. Then
 * afterFirstLayout raises the globals, activity_create and activity_resume events, which land in
 * the underscore-prefixed static methods. Input goes from the text boxes through _sayi_degilse
 * (validation), then _function_sol_sag (head volumes and weights), then _function_calculate
 * (totals written to labels). Results live in public static doubles, and every view is reached
 * through the static mostCurrent, so the handlers assume there is a live, laid-out instance.
 */
package com.priteria.tank.calculator.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance in the foreground. onCreate and onResume set it and onPause clears it. The
	 * posted runnables and static handlers compare against it so they act only on that instance.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false on every create so WaitForLayout finishes setup once per instance. It is set
	 * to true just before afterFirstLayout runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has been raised in this process. It selects
	 * process-wide setup in onCreate and is passed on as the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the static calculator values are zeroed once per process,
     * not on every rotation or re-creation.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only on the first onCreate and kept across instances, so events and subExists
	 * lookups always go through the same object.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA, null until afterFirstLayout. onResume uses that null to tell a create still
	 * waiting for layout apart from a real resume.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Created lazily by addMenuItem. It stays null when no item was added, which makes
	 * onCreateOptionsMenu report no menu.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak, so a paused but unfinished instance is not kept alive only by this field. It is
     * cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first creation builds the process BA with the application context rather than this
		// activity, and loads its handler table once.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.priteria.tank.calculator.free", "com.priteria.tank.calculator.free.main");					
            processBA.loadHtSubs(this.getClass());
            // Stored once for layout scaling. For example, a density of 2.0 makes 50 dip span 100
            // pixels.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		// no title bar, full screen
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
        mostCurrent = this;
        // Drops the link to the old instance's BA until afterFirstLayout installs a fresh one for
        // this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        afterFirstLayout = false;
		// Setup cannot run until the layout has a size, so polling starts 5 ms from now.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Polls until the root layout has been measured. It stops quietly if setup already ran or if
	 * the activity was paused meanwhile (mostCurrent null).
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means no layout pass has happened yet, so the runnable re-posts itself
			// and checks again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Freezes the layout params at the measured pixel size before any views are added by
			// activity_create.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation once a size is known: it builds the activity BA, the globals and the
	 * activity wrapper, then raises create and resume in that order.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current between the post and now. In that case this
        // stale instance does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.priteria.tank.calculator.free", "com.priteria.tank.calculator.free.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity. The wrapper is then re-created
        // against the shell before any user event runs.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.priteria.tank.calculator.free.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run only once per process. Instance globals run on every create, because
        // each new instance needs fresh view wrappers before _activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // activity_create receives isFirst before it is cleared, for example true on first launch
        // and false after a rotation.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again so activity_resume is raised only if this instance is still current after
		// the create event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called through reflection. This
        // rebuilds the menu with any items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Collects items in order. They become real menu entries only when onCreateOptionsMenu runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false tells Android not to show a menu when nothing was added.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // The call goes through reflection because the method only exists from API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, so an item with event "Save" raises
			// "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		
		return true;
	}   
 /**
  * Turns a tap on a menu item into an eventName_click event, with the item title as the sender.
  */
 private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The event is raised only when a handler exists, so a missing handler costs nothing
		// beyond the lookup.
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * null means "not looked up yet". The first key event fills the value in, and later events
	 * reuse it.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is handled asynchronously. The press is reported as
			// consumed at once, and HandleKeyDelayed.run later decides whether the activity
			// finishes.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				// Other keys are raised synchronously, so the handler's answer decides whether
				// Android's default handling still runs.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (!res)
					return super.onKeyDown(keyCode, event);
				else
					return true;
			}
		}
		else
			return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the activity_keypress event either immediately or posted to the handler. kc carries the
	 * key code for the posted case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result means the handler consumed the key. False on the back key
			// finishes the activity here, because the default back action was already swallowed.
			// False on any other key returns false so the default applies.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // Same rule as keypress: a null or true result consumes the key-up, and false falls
            // through to the default.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one, not the one that
		// started the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        
        // _activity is null when afterFirstLayout never ran, so no pause event is raised for a
        // create that never completed.
        if (_activity == null)
            return;
		// Any open message box is dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the user-closed flag: true on back or finish, false on rotation
        // or when another activity covers this one.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops any pending WaitForLayout or ResumeMessage from acting on
        // this paused instance.
        mostCurrent = null;

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised directly, so the event runs after the current
        	// lifecycle call returns.
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    /**
     * Holds only a weak reference, and raises activity_resume only if the instance it was made for
     * is still mostCurrent when it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results from activities started for a result are handed to the process BA, which routes
		// them to the waiting caller.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the "globals" event, which lands in _globals and creates this instance's empty view
	 * wrappers.
	 */
	private static void initializeGlobals()  {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * True if main or info has a current instance. For example, with both paused it is false.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (info.mostCurrent != null);
return vis;}

/**
 * Calculator state shared by every handler. The fields are static, so values persist across
 * instances and rotations, and _process_globals zeroes them once per process.
 */
public static double _g_cube = 0;
public static double _g_koni_b_kenar = 0;
public static double _g_koni_a_kenar = 0;
public static double _g_koni_c_kenar = 0;
public static double _g_cure = 0;
public static double _g_sag_kure_agirlik = 0;
public static double _g_sag_koni_agirlik = 0;
public static double _g_sol_kure_agirlik = 0;
public static double _g_sol_koni_agirlik = 0;
public static double _g_gravity = 0;
public static double _g_capasity = 0;
public static double _g_diameter = 0;
public static double _g_l1 = 0;
public static double _g_l2 = 0;
public static double _g_cevre = 0;
public static double _g_thickness = 0;
public static double _g_sag = 0;
public static double _g_sol = 0;
public static double _g_mass = 0;
public static double _g_toplam_agirlik = 0;
public static double _g_sol_flat_agirlik = 0;
public static double _g_sag_flat_agirlik = 0;
public static long _now = 0L;
public static long _i = 0L;
public static String _dt = "";
/**
 * Instance fields. _globals gives each one a fresh empty wrapper on every creation, before
 * _activity_create runs.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _obj1 = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _obj2 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
public anywheresoftware.b4a.objects.EditTextWrapper _textbox_diameter = null;
public anywheresoftware.b4a.objects.EditTextWrapper _textbox_l1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _textbox_l2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button_info = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button_reset = null;
public anywheresoftware.b4a.objects.EditTextWrapper _textbox_grav = null;
public anywheresoftware.b4a.objects.EditTextWrapper _textbox_thickness = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_capasity = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_cevre = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_results = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_agirlik = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_projectname = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_sol = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_sag = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radio_sol_conic = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radio_sol_none = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radio_sol_sphere = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radio_sag_conic = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radio_sag_none = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radio_sag_sphere = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox_sol_conic = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox_sol_none = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox_sol_sphere = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox_sag_conic = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox_sag_none = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox_sag_sphere = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox_sag_flat = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox_sol_flat = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button_save = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button_calculate = null;
public com.priteria.tank.calculator.free.info _info = null;
/**
 * Loads layout ly1 and adds a 320 by 50 dip banner ad at the top-left corner. It then computes
 * results from the values the layout's boxes start with.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("ly1",mostCurrent.activityBA);
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","ca-app-pub-0000000000000000/0000000000");
mostCurrent._activity.AddView(mostCurrent._adview1.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(320),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._adview1.LoadAd();
_function_sol_sag();
_function_calculate();
return "";
}
/**
 * Forwards the pause to the ad view so it stops work while the activity is not visible.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._adview1.Pause();
return "";
}
/**
 * Counterpart of _activity_pause: resumes the ad view.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._adview1.Resume();
return "";
}
/**
 * The ad callbacks below only write to the log and change no calculator state.
 */
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("screen dismissed");
return "";
}
public static String  _ad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("failed: "+_errorcode);
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("received");
return "";
}
public static String  _button_calculate_click() throws Exception{
_function_calculate();
return "";
}
public static String  _button_info_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"info");
return "";
}
/**
 * Restores the default inputs. With no heads, these defaults give a capacity of 1552, a
 * circumference of 3132.18 and a weight of 147.53.
 */
public static String  _button_reset_click() throws Exception{
// The text boxes are filled before any checkbox changes. Any change handler that setChecked
// triggers therefore calculates from these defaults.
mostCurrent._textbox_diameter.setText("1000");
mostCurrent._textbox_l1.setText("2000");
mostCurrent._textbox_l2.setText("0");
mostCurrent._textbox_thickness.setText("3");
mostCurrent._textbox_grav.setText("7.85");
mostCurrent._label_cevre.setText("");
mostCurrent._label_agirlik.setText("");
mostCurrent._label_capasity.setText("");
// The none box is checked first. Unchecking the others afterwards does nothing, because their
// handlers act only when checked.
mostCurrent._checkbox_sol_none.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview_sol.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"none.png").getObject());
mostCurrent._checkbox_sol_conic.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkbox_sol_sphere.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkbox_sag_none.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview_sag.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"none.png").getObject());
mostCurrent._checkbox_sag_conic.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkbox_sag_sphere.setChecked(anywheresoftware.b4a.keywords.Common.False);
_function_sol_sag();
_function_calculate();
return "";
}
public static String  _button_save_click() throws Exception{
_takescreenshot();
return "";
}
/**
 * The checkboxes of each side act like a radio group. Checking one swaps the side image, unchecks
 * the other three and recalculates. Unchecking does nothing, so a side can end with no box
 * checked, and _function_sol_sag then keeps that side's earlier values.
 */
public static String  _checkbox_sag_conic_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._checkbox_sag_conic.getChecked()) { 
mostCurrent._imageview_sag.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sag-koni.png").getObject());
mostCurrent._checkbox_sag_none.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkbox_sag_sphere.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkbox_sag_flat.setChecked(anywheresoftware.b4a.keywords.Common.False);
// Validation runs first, so any text that is not a number is replaced with 0 before calculating.
_sayi_degilse();
_function_calculate();
 };
return "";
}
/**
 * Same pattern as the conic handler, with the flat image. The flat head weight is then computed in
 * _function_sol_sag.
 */
public static String  _checkbox_sag_flat_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._checkbox_sag_flat.getChecked()) { 
mostCurrent._imageview_sag.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sag-flat.png").getObject());
mostCurrent._checkbox_sag_none.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkbox_sag_sphere.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkbox_sag_conic.setChecked(anywheresoftware.b4a.keywords.Common.False);
_sayi_degilse();
_function_calculate();
 };
return "";
}
/**
 * Selecting none on this side zeroes its head volume and weights on the next calculation.
 */
public static String  _checkbox_sag_none_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._checkbox_sag_none.getChecked()) { 
mostCurrent._imageview_sag.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"none.png").getObject());
mostCurrent._checkbox_sag_conic.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkbox_sag_sphere.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkbox_sag_flat.setChecked(anywheresoftware.b4a.keywords.Common.False);
_sayi_degilse();
_function_calculate();
 };
return "";
}
public static String  _checkbox_sag_sphere_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._checkbox_sag_sphere.getChecked()) { 
mostCurrent._imageview_sag.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sag-kure.png").getObject());
mostCurrent._checkbox_sag_none.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkbox_sag_conic.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkbox_sag_flat.setChecked(anywheresoftware.b4a.keywords.Common.False);
_sayi_degilse();
_function_calculate();
 };
return "";
}
/**
 * Mirror of the sag conic handler for the sol side. It swaps imageview_sol and unchecks the other
 * sol boxes.
 */
public static String  _checkbox_sol_conic_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._checkbox_sol_conic.getChecked()) { 
mostCurrent._imageview_sol.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sol-koni.png").getObject());
mostCurrent._checkbox_sol_none.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkbox_sol_sphere.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkbox_sol_flat.setChecked(anywheresoftware.b4a.keywords.Common.False);
_sayi_degilse();
_function_calculate();
 };
return "";
}
public static String  _checkbox_sol_flat_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._checkbox_sol_flat.getChecked()) { 
mostCurrent._imageview_sol.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sol-flat.png").getObject());
mostCurrent._checkbox_sol_none.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkbox_sol_sphere.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkbox_sol_conic.setChecked(anywheresoftware.b4a.keywords.Common.False);
_sayi_degilse();
_function_calculate();
 };
return "";
}
public static String  _checkbox_sol_none_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._checkbox_sol_none.getChecked()) { 
mostCurrent._imageview_sol.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"none.png").getObject());
mostCurrent._checkbox_sol_conic.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkbox_sol_sphere.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkbox_sol_flat.setChecked(anywheresoftware.b4a.keywords.Common.False);
_sayi_degilse();
_function_calculate();
 };
return "";
}
/**
 * The sphere choice uses the cone weight formula scaled by 1.05, and a volume of two thirds of the
 * matching cylinder.
 */
public static String  _checkbox_sol_sphere_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._checkbox_sol_sphere.getChecked()) { 
mostCurrent._imageview_sol.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sol-kure.png").getObject());
mostCurrent._checkbox_sol_none.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkbox_sol_conic.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkbox_sol_flat.setChecked(anywheresoftware.b4a.keywords.Common.False);
_sayi_degilse();
_function_calculate();
 };
return "";
}
/**
 * Recomputes the head values, validates, reads the main inputs and writes the three results to
 * labels, each rounded to 2 decimals.
 */
public static String  _function_calculate() throws Exception{
_function_sol_sag();
_sayi_degilse();
// By this point _sayi_degilse has replaced any text that is not a number with 0, so these parses
// read numbers.
_g_l1 = Double.parseDouble(mostCurrent._textbox_l1.getText());
_g_diameter = Double.parseDouble(mostCurrent._textbox_diameter.getText());
_g_thickness = Double.parseDouble(mostCurrent._textbox_thickness.getText());
_g_gravity = Double.parseDouble(mostCurrent._textbox_grav.getText());
_g_koni_b_kenar = _g_diameter/2;
_g_koni_c_kenar = _g_l2;
_g_koni_a_kenar = anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power(_g_koni_b_kenar,2)+anywheresoftware.b4a.keywords.Common.Power(_g_koni_c_kenar,2));
// inner cross-section times length (mm^3 -> litres) plus head volumes
_g_capasity = (((_g_diameter-_g_thickness-_g_thickness)/2)*((_g_diameter-_g_thickness-_g_thickness)/2))*anywheresoftware.b4a.keywords.Common.PI*_g_l1/1000000+(_g_sol+_g_sag);
// Round2 keeps 2 decimals. For example, a 1000 diameter, 3 thickness and 2000 L1 give 1552.00332,
// shown as 1552.
_g_capasity = anywheresoftware.b4a.keywords.Common.Round2(_g_capasity,2);
mostCurrent._label_capasity.setText(_g_capasity);
// Circumference at mid-wall, (diameter - thickness)·π. For example, 997·π gives 3132.18.
_g_cevre = (_g_diameter-_g_thickness)*anywheresoftware.b4a.keywords.Common.PI;
_g_cevre = anywheresoftware.b4a.keywords.Common.Round2(_g_cevre,2);
mostCurrent._label_cevre.setText(_g_cevre);
// shell ring area times length and gravity, plus head weights
_g_toplam_agirlik = (((_g_diameter/2)*(_g_diameter/2))-(((_g_diameter-(_g_thickness*2))/2)*((_g_diameter-(_g_thickness*2))/2)))*anywheresoftware.b4a.keywords.Common.PI*_g_l1/1000000*_g_gravity+_g_sol_koni_agirlik+_g_sag_koni_agirlik+_g_sol_kure_agirlik+_g_sag_kure_agirlik+_g_sol_flat_agirlik+_g_sag_flat_agirlik;
// With the defaults, the ring area 2991·π times 2000 / 1e6 times 7.85 gives 147.53 before any head
// weight is added.
_g_toplam_agirlik = anywheresoftware.b4a.keywords.Common.Round2(_g_toplam_agirlik,2);
mostCurrent._label_agirlik.setText(_g_toplam_agirlik);
return "";
}
/**
 * Computes the head contribution for each side from whichever box is checked, tried in the order
 * conic, sphere, none, flat. It writes _g_sol/_g_sag (volume) and that side's weight statics,
 * which _function_calculate then adds to the totals.
 */
public static String  _function_sol_sag() throws Exception{
_sayi_degilse();
if (mostCurrent._checkbox_sol_conic.getChecked()) { 
_g_sol_kure_agirlik = 0;
_g_sol_flat_agirlik = 0;
_g_l2 = Double.parseDouble(mostCurrent._textbox_l2.getText());
// An L2 of 0 means the head has no depth, so both its volume and its weight are 0.
if (_g_l2==0) { 
_g_sol_koni_agirlik = 0;
_g_sol = 0;
 }else {
_g_diameter = Double.parseDouble(mostCurrent._textbox_diameter.getText());
_g_thickness = Double.parseDouble(mostCurrent._textbox_thickness.getText());
// A cone holds one third of the inner cylinder of depth L2. With a 1000 diameter, 3 thickness and
// 500 L2: 994/2 squared·π·500/1e6/3 ≈ 129.33.
_g_sol = (((_g_diameter-_g_thickness-_g_thickness)/2)*((_g_diameter-_g_thickness-_g_thickness)/2))*anywheresoftware.b4a.keywords.Common.PI*_g_l2/1000000/3;
_g_gravity = Double.parseDouble(mostCurrent._textbox_grav.getText());
_g_koni_b_kenar = _g_diameter/2;
_g_koni_c_kenar = _g_l2;
_g_koni_a_kenar = anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power(_g_koni_b_kenar,2)+anywheresoftware.b4a.keywords.Common.Power(_g_koni_c_kenar,2));
// Half the outer circumference times the slant side a, times thickness and gravity. With 1000,
// 500, 3 and 7.85: slant ≈ 707.11, weight ≈ 26.16.
_g_sol_koni_agirlik = ((_g_diameter*anywheresoftware.b4a.keywords.Common.PI/2)*_g_koni_a_kenar*_g_thickness*_g_gravity)/1000000;
 };
 }else 
{
if (mostCurrent._checkbox_sol_sphere.getChecked()) { 
_g_sol_koni_agirlik = 0;
_g_sol_flat_agirlik = 0;
_g_l2 = Double.parseDouble(mostCurrent._textbox_l2.getText());
// As with the cone, a zero L2 zeroes this side's volume and leaves no head.
if (_g_l2==0) { 
_g_sol_kure_agirlik = 0;
_g_sol = 0;
 }else {
_g_diameter = Double.parseDouble(mostCurrent._textbox_diameter.getText());
_g_thickness = Double.parseDouble(mostCurrent._textbox_thickness.getText());
_g_sol = (((_g_diameter-_g_thickness-_g_thickness)/2)*((_g_diameter-_g_thickness-_g_thickness)/2))*anywheresoftware.b4a.keywords.Common.PI*_g_l2/1000000/1.5;
_g_gravity = Double.parseDouble(mostCurrent._textbox_grav.getText());
_g_koni_b_kenar = _g_diameter/2;
_g_koni_c_kenar = _g_l2;
_g_koni_a_kenar = anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power(_g_koni_b_kenar,2)+anywheresoftware.b4a.keywords.Common.Power(_g_koni_c_kenar,2));
// sphere head weight is kept in the cone weight variable
_g_sol_koni_agirlik = ((_g_diameter*anywheresoftware.b4a.keywords.Common.PI/2)*_g_koni_a_kenar*_g_thickness*_g_gravity)/1000000*1.05;
 };
 }else 
{
// No head: every weight and the volume on this side are 0, and no input is read.
if (mostCurrent._checkbox_sol_none.getChecked()) { 
_g_sol_koni_agirlik = 0;
_g_sol_kure_agirlik = 0;
_g_sol_flat_agirlik = 0;
_g_sol = 0;
 }else 
{
// A flat end adds weight but no volume. Its weight comes from the full outer disc area, not the
// inner one.
if (mostCurrent._checkbox_sol_flat.getChecked()) { 
_g_sol_koni_agirlik = 0;
_g_sol_kure_agirlik = 0;
_g_sol = 0;
_g_diameter = Double.parseDouble(mostCurrent._textbox_diameter.getText());
_g_thickness = Double.parseDouble(mostCurrent._textbox_thickness.getText());
_g_gravity = Double.parseDouble(mostCurrent._textbox_grav.getText());
// Outer disc area times thickness and gravity. With a 1000 diameter, 3 thickness and 7.85:
// 500²·π·3/1e6·7.85 ≈ 18.50.
_g_sol_flat_agirlik = (_g_diameter/2*(_g_diameter/2))*anywheresoftware.b4a.keywords.Common.PI*_g_thickness/1000000*_g_gravity;
 };
 };
 };
 };
// The sag side repeats the sol formulas. For example, two conic ends with an L2 of 500 add about 2
// × 129.33 to the capacity.
if (mostCurrent._checkbox_sag_conic.getChecked()) { 
_g_sag_kure_agirlik = 0;
_g_sag_flat_agirlik = 0;
_g_l2 = Double.parseDouble(mostCurrent._textbox_l2.getText());
if (_g_l2==0) { 
_g_sag_koni_agirlik = 0;
_g_sag = 0;
 }else {
_g_diameter = Double.parseDouble(mostCurrent._textbox_diameter.getText());
_g_thickness = Double.parseDouble(mostCurrent._textbox_thickness.getText());
_g_sag = (((_g_diameter-_g_thickness-_g_thickness)/2)*((_g_diameter-_g_thickness-_g_thickness)/2))*anywheresoftware.b4a.keywords.Common.PI*_g_l2/1000000/3;
_g_gravity = Double.parseDouble(mostCurrent._textbox_grav.getText());
_g_koni_b_kenar = _g_diameter/2;
_g_koni_c_kenar = _g_l2;
_g_koni_a_kenar = anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power(_g_koni_b_kenar,2)+anywheresoftware.b4a.keywords.Common.Power(_g_koni_c_kenar,2));
_g_sag_koni_agirlik = ((_g_diameter*anywheresoftware.b4a.keywords.Common.PI/2)*_g_koni_a_kenar*_g_thickness*_g_gravity)/1000000;
 };
 }else 
{
// Sphere on this side: the volume is divided by 1.5 and the weight is the cone formula times 1.05,
// the same as on the sol side.
if (mostCurrent._checkbox_sag_sphere.getChecked()) { 
_g_sag_koni_agirlik = 0;
_g_sag_flat_agirlik = 0;
_g_l2 = Double.parseDouble(mostCurrent._textbox_l2.getText());
if (_g_l2==0) { 
_g_sag_kure_agirlik = 0;
_g_sag = 0;
 }else {
_g_diameter = Double.parseDouble(mostCurrent._textbox_diameter.getText());
_g_thickness = Double.parseDouble(mostCurrent._textbox_thickness.getText());
_g_sag = (((_g_diameter-_g_thickness-_g_thickness)/2)*((_g_diameter-_g_thickness-_g_thickness)/2))*anywheresoftware.b4a.keywords.Common.PI*_g_l2/1000000/1.5;
_g_gravity = Double.parseDouble(mostCurrent._textbox_grav.getText());
_g_koni_b_kenar = _g_diameter/2;
_g_koni_c_kenar = _g_l2;
_g_koni_a_kenar = anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power(_g_koni_b_kenar,2)+anywheresoftware.b4a.keywords.Common.Power(_g_koni_c_kenar,2));
// sphere head weight is kept in the cone weight variable
_g_sag_koni_agirlik = ((_g_diameter*anywheresoftware.b4a.keywords.Common.PI/2)*_g_koni_a_kenar*_g_thickness*_g_gravity)/1000000*1.05;
 };
 }else 
{
if (mostCurrent._checkbox_sag_none.getChecked()) { 
_g_sag_koni_agirlik = 0;
_g_sag_kure_agirlik = 0;
_g_sag_flat_agirlik = 0;
_g_l2 = Double.parseDouble(mostCurrent._textbox_l2.getText());
_g_sag = 0;
 }else 
{
// Flat on this side: only the weight is set, from the outer disc area, and the volume stays 0.
if (mostCurrent._checkbox_sag_flat.getChecked()) { 
_g_sag_koni_agirlik = 0;
_g_sag_kure_agirlik = 0;
_g_sag = 0;
_g_diameter = Double.parseDouble(mostCurrent._textbox_diameter.getText());
_g_thickness = Double.parseDouble(mostCurrent._textbox_thickness.getText());
_g_gravity = Double.parseDouble(mostCurrent._textbox_grav.getText());
_g_sag_flat_agirlik = (_g_diameter/2*(_g_diameter/2))*anywheresoftware.b4a.keywords.Common.PI*_g_thickness/1000000*_g_gravity;
 };
 };
 };
 };
return "";
}

/**
 * Runs main's and info's process-level setup once per process. The flag is set before the calls,
 * so a failure is not retried, and checked exceptions are rethrown wrapped in RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		    main._process_globals();
            info._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Gives the current instance fresh, empty wrappers for every view and helper. mostCurrent is
 * already this instance, because afterFirstLayout checked it.
 */
public static String  _globals() throws Exception{
mostCurrent._adview1 = new AdViewWrapper();
mostCurrent._obj1 = new Reflection();
mostCurrent._obj2 = new Reflection();
mostCurrent._bmp = new CanvasWrapper.BitmapWrapper();
mostCurrent._c = new CanvasWrapper();
_now = 0L;
_i = 0L;
_dt = "";
mostCurrent._textbox_diameter = new EditTextWrapper();
mostCurrent._textbox_l1 = new EditTextWrapper();
mostCurrent._textbox_l2 = new EditTextWrapper();
mostCurrent._button_info = new ButtonWrapper();
mostCurrent._button_reset = new ButtonWrapper();
mostCurrent._textbox_grav = new EditTextWrapper();
mostCurrent._textbox_thickness = new EditTextWrapper();
mostCurrent._label_capasity = new LabelWrapper();
mostCurrent._label_cevre = new LabelWrapper();
mostCurrent._label_results = new LabelWrapper();
mostCurrent._label_agirlik = new LabelWrapper();
mostCurrent._edittext_projectname = new EditTextWrapper();
mostCurrent._imageview_sol = new ImageViewWrapper();
mostCurrent._imageview_sag = new ImageViewWrapper();
mostCurrent._radio_sol_conic = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radio_sol_none = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radio_sol_sphere = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radio_sag_conic = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radio_sag_none = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radio_sag_sphere = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._checkbox_sol_conic = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkbox_sol_none = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkbox_sol_sphere = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkbox_sag_conic = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkbox_sag_none = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkbox_sag_sphere = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkbox_sag_flat = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkbox_sol_flat = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._button_save = new ButtonWrapper();
mostCurrent._button_calculate = new ButtonWrapper();
return "";
}
/**
 * Zeroes every static calculator value. Through initializeProcessGlobals this happens once per
 * process, so values survive rotations.
 */
public static String  _process_globals() throws Exception{
_g_cube = 0;
_g_koni_b_kenar = 0;
_g_koni_a_kenar = 0;
_g_koni_c_kenar = 0;
_g_cure = 0;
_g_sag_kure_agirlik = 0;
_g_sag_koni_agirlik = 0;
_g_sol_kure_agirlik = 0;
_g_sol_koni_agirlik = 0;
_g_gravity = 0;
_g_capasity = 0;
_g_diameter = 0;
_g_l1 = 0;
_g_l2 = 0;
_g_cevre = 0;
_g_thickness = 0;
_g_sag = 0;
_g_sol = 0;
_g_mass = 0;
_g_toplam_agirlik = 0;
_g_sol_flat_agirlik = 0;
_g_sag_flat_agirlik = 0;
return "";
}
/**
 * Checks the five boxes in the order L1, diameter, thickness, gravity, L2. A number is parsed into
 * its static. Anything else sets the box to 0 and shows a message naming the field.
 */
public static String  _sayi_degilse() throws Exception{
// _function_calculate runs this twice, once through _function_sol_sag. A bad box reads 0 on the
// second pass, so its message appears only once.
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._textbox_l1.getText())) { 
_g_l1 = Double.parseDouble(mostCurrent._textbox_l1.getText());
 }else {
mostCurrent._textbox_l1.setText(0);
anywheresoftware.b4a.keywords.Common.Msgbox("L1: Not a number","ERROR",mostCurrent.activityBA);
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._textbox_diameter.getText())) { 
_g_diameter = Double.parseDouble(mostCurrent._textbox_diameter.getText());
 }else {
mostCurrent._textbox_diameter.setText(0);
anywheresoftware.b4a.keywords.Common.Msgbox("Diameter: Not a number","ERROR",mostCurrent.activityBA);
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._textbox_thickness.getText())) { 
_g_thickness = Double.parseDouble(mostCurrent._textbox_thickness.getText());
 }else {
mostCurrent._textbox_thickness.setText(0);
anywheresoftware.b4a.keywords.Common.Msgbox("Thickness: Not a number","ERROR",mostCurrent.activityBA);
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._textbox_grav.getText())) { 
_g_gravity = Double.parseDouble(mostCurrent._textbox_grav.getText());
 }else {
mostCurrent._textbox_grav.setText(0);
anywheresoftware.b4a.keywords.Common.Msgbox("Gravity: Not a number","ERROR",mostCurrent.activityBA);
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._textbox_l2.getText())) { 
_g_l2 = Double.parseDouble(mostCurrent._textbox_l2.getText());
 }else {
mostCurrent._textbox_l2.setText(0);
anywheresoftware.b4a.keywords.Common.Msgbox("L2: Not a number","ERROR",mostCurrent.activityBA);
 };
return "";
}
/**
 * Draws the whole screen into a bitmap and saves it as a PNG named from the project box and the
 * current time, then shows the path in a toast.
 */
public static String  _takescreenshot() throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
// Sets the date format used by the following DateTime.Date call, so the timestamp in the file name
// has minute resolution.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy.MM.dd-HH.mm");
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_dt = anywheresoftware.b4a.keywords.Common.DateTime.Date(_now);
// draw the activity's root view ("vg") onto a canvas backed by the bitmap
mostCurrent._obj1.Target = mostCurrent._obj1.GetActivityBA(processBA);
mostCurrent._obj1.Target = mostCurrent._obj1.GetField("vg");
// The bitmap is sized to the activity's current width and height, so the image matches the visible
// screen.
mostCurrent._bmp.InitializeMutable(mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._c.Initialize2(mostCurrent._bmp.getObject());
// The canvas wrapper's "canvas" field holds the android.graphics.Canvas that draw needs. The
// parameter type is given explicitly so the right draw overload is found.
mostCurrent._obj2.Target = mostCurrent._c;
mostCurrent._obj2.Target = mostCurrent._obj2.GetField("canvas");
mostCurrent._obj1.RunMethod4("draw",new Object[]{mostCurrent._obj2.Target},new String[]{"android.graphics.Canvas"});
// Written to the external storage root with append set to false. A second save in the same minute
// with the same project name overwrites the earlier file, and an empty project name gives a file
// name that starts with "_".
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._edittext_projectname.getText()+"_"+_dt+".png",anywheresoftware.b4a.keywords.Common.False);
// The stream is closed in finally, so it is released even if compressing the bitmap throws.
try {
mostCurrent._bmp.WriteToStream(_out.getObject(),100,BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
} finally {
_out.Close();
}
// The toast rebuilds the same path and name that OpenOutput used, so it shows where the file went.
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Screenshot saved at "+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+mostCurrent._edittext_projectname.getText()+"_"+_dt+".png",anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
