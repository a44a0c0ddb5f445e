/*
 * Launches main under Robolectric with native graphics and lets the main looper run for 100 ms so
 * that posted work finishes. It then prints the runtime's B4A log lines, walks the view tree
 * printing each view that has an id with its text and check state, and renders the root layout
 * into a PNG at the path in the system property screen.picture. main() runs this test as a plain
 * program through JUnitCore and exits with 0 or 1.
 */
package com.priteria.tank.calculator.free;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: opens main under Robolectric as Android opens the launcher activity, prints what each
 * field, label and check box shows and writes a picture of the screen. Run it with
 * mvn -q test-compile exec:java@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(AppStart.class);
		for (Failure failure : result.getFailures())
			System.out.println(failure.getTrace());
		// Robolectric leaves threads that would keep the JVM alive.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void show() throws Exception {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// Runs the work posted to the main looper, including delayed posts, before the screen is
		// read.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
			System.out.println("log: " + item.msg);
		print(activity.layout, activity.getResources());
		Bitmap screen = Bitmap.createBitmap(activity.layout.getWidth(), activity.layout.getHeight(), Bitmap.Config.ARGB_8888);
		activity.layout.draw(new Canvas(screen));
		// Without a screen.picture property, file is null and FileOutputStream throws
		// NullPointerException, which fails the test.
		String file = System.getProperty("screen.picture");
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture of the screen: " + file);
	}

	private static void print(View view, Resources resources) {
		// Only views with an id are printed, since each line is named by the id's resource entry
		// name; containers are still walked.
		if (view.getId() != View.NO_ID && view instanceof TextView) {
			String text = ((TextView) view).getText().toString();
			// CompoundButton extends TextView, so check boxes reach this branch and get [x] or [ ]
			// after their text.
			if (view instanceof CompoundButton)
				text += ((CompoundButton) view).isChecked() ? " [x]" : " [ ]";
			System.out.println(resources.getResourceEntryName(view.getId()) + ": " + text);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), resources);
		}
	}
}
