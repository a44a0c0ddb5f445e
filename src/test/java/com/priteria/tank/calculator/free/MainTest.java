/*
 * Drives main through Robolectric as a user would. start builds the activity and idles the main
 * looper, view finds a view by its resource id name, type sets text, and tap clicks and then idles
 * so that posted events and dialogs settle before anything is asserted. Results are read from
 * three labels. A head picture is told apart by comparing its middle pixel with the asset file's,
 * and B4A log lines captured by ShadowLog show the pause and resume.
 */
package com.priteria.tank.calculator.free;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** main as a user runs it: type into the fields, tap, read the screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {
	private ActivityController<main> controller;
	private main activity;

	private void start() {
		// setup runs create, start, postCreate, resume and visible, as Android does for a launched
		// activity.
		controller = Robolectric.buildActivity(main.class).setup();
		activity = controller.get();
		idle();
	}

	private static void idle() {
		// idleFor advances the paused looper's clock, so runnables posted with a delay, such as
		// the 5 ms layout polls, run as well.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private <T extends View> T view(String id) {
		// getIdentifier returns 0 for an unknown name, so a misspelt id gives null here and fails
		// at its first use.
		return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
	}

	private void type(String id, String text) {
		// setText raises no event, since LoadLayout binds only click and checked-change listeners;
		// the typed value is used only at the next tap.
		this.<TextView>view(id).setText(text);
	}

	private void tap(String id) {
		view(id).performClick();
		idle();
	}

	private void assertResults(String capacity, String perimeter, String weight) {
		assertEquals(capacity, this.<TextView>view("label_capasity").getText().toString());
		assertEquals(perimeter, this.<TextView>view("label_cevre").getText().toString());
		assertEquals(weight, this.<TextView>view("label_agirlik").getText().toString());
	}

	/** The colour at the middle of a side's picture, which tells the placeholders apart. */
	private int pictureColour(String side) {
		Bitmap shown = ((BitmapDrawable) this.<ImageView>view("imageview_" + side).getDrawable()).getBitmap();
		return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
	}

	private int assetColour(String file) throws Exception {
		Bitmap asset = BitmapFactory.decodeStream(activity.getAssets().open(file));
		return asset.getPixel(asset.getWidth() / 2, asset.getHeight() / 2);
	}

	private List<String> log() {
		return ShadowLog.getLogsForTag("B4A").stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void startShowsTheResultsOfTheStartingValues() {
		start();
		// These are the rounded startup values; Round2 turns 3132.1679 into 3132.17 and 1552.0035
		// into 1552.0, as the isNumberAndRound2 test checks.
		assertResults("1552.0", "3132.17", "147.53");
	}

	@Test
	public void calculateUsesTheTypedValues() {
		start();
		type("textbox_diameter", "1200");
		type("textbox_l1", "3000");
		type("textbox_thickness", "4");
		tap("button_calculate");
		assertResults("3347.83", "3757.34", "353.94");
	}

	@Test
	public void aFieldThatIsNotANumberBecomesZeroWithAMessage() {
		start();
		type("textbox_l1", "abc");
		// An empty field counts as not a number, since Double.parseDouble rejects "".
		type("textbox_grav", "");
		tap("button_calculate");
		assertEquals("0", this.<TextView>view("textbox_l1").getText().toString());
		assertEquals("0", this.<TextView>view("textbox_grav").getText().toString());
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Each bad field gets its own box, in field order. Common.Msgbox returns as soon as the
		// box is shown, so the second check runs while the first box is still open.
		assertEquals(2, shown.size());
		assertEquals("ERROR", shadowOf((AlertDialog) shown.get(0)).getTitle().toString());
		assertEquals("L1: Not a number", shadowOf((AlertDialog) shown.get(0)).getMessage().toString());
		assertEquals("Gravity: Not a number", shadowOf((AlertDialog) shown.get(1)).getMessage().toString());
		// The perimeter keeps its starting 3132.17, so neither zeroed field changes it.
		assertResults("0.0", "3132.17", "0.0");

		// The pause must close both boxes; Common.Msgbox registered them with Msgbox so that they
		// can be dismissed.
		controller.pause();
		assertFalse(shown.get(0).isShowing() || shown.get(1).isShowing());
	}

	@Test
	public void isNumberAndRound2() {
		assertTrue(Common.IsNumber("7.85"));
		assertTrue(Common.IsNumber("-3"));
		assertFalse(Common.IsNumber(""));
		assertFalse(Common.IsNumber("12mm"));
		// Worked example: 3132.1679 × 100 = 313216.79, Math.round gives 313217, and dividing by
		// 100 gives 3132.17.
		assertEquals(3132.17, Common.Round2(3132.1679, 2), 0);
		assertEquals(147.53, Common.Round2(147.525, 2), 0);
		assertEquals(1552.0, Common.Round2(1552.0035, 2), 0);
	}

	@Test
	public void resetBringsBackTheStartingValues() throws Exception {
		start();
		type("textbox_diameter", "1200");
		type("textbox_l2", "500");
		type("textbox_grav", "2.7");
		// Checking heads before the reset lets the test show that the reset also restores the none
		// boxes and the none.png pictures.
		tap("checkbox_sol_conic");
		tap("checkbox_sag_flat");
		tap("button_reset");
		assertEquals("1000", this.<TextView>view("textbox_diameter").getText().toString());
		assertEquals("0", this.<TextView>view("textbox_l2").getText().toString());
		assertEquals("7.85", this.<TextView>view("textbox_grav").getText().toString());
		for (String side : new String[] {"sol", "sag"}) {
			assertTrue(this.<CheckBox>view("checkbox_" + side + "_none").isChecked());
			assertFalse(this.<CheckBox>view("checkbox_" + side + "_conic").isChecked());
			assertFalse(this.<CheckBox>view("checkbox_" + side + "_flat").isChecked());
			assertEquals(assetColour("none.png"), pictureColour(side));
		}
		assertResults("1552.0", "3132.17", "147.53");
	}

	@Test
	public void eachHeadChangesItsSidesPictureBoxesAndResults() throws Exception {
		start();
		type("textbox_l2", "500");
		tap("checkbox_sol_conic");
		assertEquals(assetColour("sol-koni.png"), pictureColour("sol"));
		assertEquals(assetColour("none.png"), pictureColour("sag"));
		// Checking conic unchecks none only on its own side; the right side stays none.
		assertFalse(this.<CheckBox>view("checkbox_sol_none").isChecked());
		assertTrue(this.<CheckBox>view("checkbox_sag_none").isChecked());
		assertResults("1681.34", "3132.17", "173.68");

		tap("checkbox_sag_sphere");
		assertEquals(assetColour("sag-kure.png"), pictureColour("sag"));
		assertResults("1940.0", "3132.17", "201.15");

		tap("checkbox_sol_flat");
		tap("checkbox_sag_flat");
		// A new head clears the previous box on its side, so each side holds a single choice.
		assertFalse(this.<CheckBox>view("checkbox_sol_conic").isChecked());
		assertFalse(this.<CheckBox>view("checkbox_sag_sphere").isChecked());
		assertEquals(assetColour("sol-flat.png"), pictureColour("sol"));
		assertEquals(assetColour("sag-flat.png"), pictureColour("sag"));
		// Flat heads raise the weight (184.52 against 147.53) but leave the capacity at 1552.0.
		assertResults("1552.0", "3132.17", "184.52");

		type("textbox_l2", "0");
		tap("checkbox_sol_sphere");
		tap("checkbox_sag_conic");
		// With L2 back at 0, sphere and conic heads give the starting results again.
		assertResults("1552.0", "3132.17", "147.53");
	}

	@Test
	public void saveWritesThePictureOfTheScreen() throws Exception {
		start();
		type("edittext_projectname", "tank1");
		tap("button_save");
		// Only names starting with tank1_ are counted, so other files in storage do not matter;
		// exactly one must exist.
		File[] saved = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.startsWith("tank1_"));
		assertEquals(1, saved.length);
		// After tank1_ comes a stamp of dotted number fields, 4, 2 and 2 digits, then a dash and 2
		// and 2 digits.
		assertTrue(saved[0].getName().matches("tank1_\\d{4}\\.\\d{2}\\.\\d{2}-\\d{2}\\.\\d{2}\\.png"));
		Bitmap picture = BitmapFactory.decodeStream(new FileInputStream(saved[0]));
		assertEquals(activity.layout.getWidth(), picture.getWidth());
		assertEquals(activity.layout.getHeight(), picture.getHeight());
		// Child 1 of the root is the banner. Its ColorDrawable colour must show 2 px from the top
		// of the saved picture, which shows that the picture covers the screen's top edge.
		View banner = activity.layout.getChildAt(1);
		assertEquals(((android.graphics.drawable.ColorDrawable) banner.getBackground()).getColor(),
				picture.getPixel(banner.getWidth() / 2, 2));
		assertEquals("Screenshot saved at " + saved[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void infoOpensTheInfoScreenAndBackResumesMain() {
		start();
		tap("button_info");
		// Robolectric records the intent that StartActivity sent but does not launch it, so the
		// test builds info from that intent.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(info.class.getName(), started.getComponent().getClassName());
		// Pauses main as Android does when another activity covers it.
		controller.pause();
		ActivityController<info> infoScreen = Robolectric.buildActivity(info.class, started).setup();
		idle();
		View content = infoScreen.get().findViewById(android.R.id.content);
		// innerText gathers the text of every view under the content view, which shows that the
		// info layout was loaded.
		assertTrue(shadowOf(content).innerText().contains("outer diameter"));

		infoScreen.get().onBackPressed();
		assertTrue(infoScreen.get().isFinishing());
		// Clearing the log ensures that the lines checked next come from this resume and not from
		// startup.
		ShadowLog.clear();
		controller.resume();
		idle();
		assertTrue(log().contains("** Activity (main) Resume **"));
		assertTrue(log().contains("Ad banner resumed"));
	}

	@Test
	public void theAdBannerFailsToLoadAndFollowsPauseAndRecreate() {
		start();
		// AdViewWrapper.LoadAd posts the failure event and the idle in start runs it; the line
		// logged for it carries the failure text.
		assertTrue(log().contains("failed: no ad network is reachable (ad service stand-in)"));
		controller.pause();
		assertTrue(log().contains("Ad banner paused"));
		main first = activity;
		// Building a second main must leave the first one finishing.
		start();
		assertTrue(first.isFinishing());
	}
}
