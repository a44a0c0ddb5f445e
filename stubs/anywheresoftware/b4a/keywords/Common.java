// A small replacement of the B4A runtime, written from main.java's calls: the keywords that B4A
// code calls without a prefix.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final double PI = Math.PI;
	/** Pixels per dip, set by BALayout.setDeviceScale. */
	public static float Density = 1;
	public static final File File = new File();
	public static final DateTime DateTime = new DateTime();

	public static double Sqrt(double value) {
		return Math.sqrt(value);
	}

	public static double Power(double base, double exponent) {
		return Math.pow(base, exponent);
	}

	/** Rounds half up to the given number of decimal places. */
	public static double Round2(double number, int decimalPlaces) {
		double shift = Math.pow(10, decimalPlaces);
		return Math.round(number * shift) / shift;
	}

	/** True when the text reads as a number, so that Double.parseDouble takes it. */
	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** Shows an alert dialog; a pause closes it (Msgbox.dismiss). */
	public static void Msgbox(String message, String title, BA ba) {
		AlertDialog dialog = new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).create();
		Msgbox.add(dialog);
		// show returns at once, so the code after Msgbox runs while the box is still open, unlike
		// B4A's Msgbox, which is modal and waits for the user.
		dialog.show();
	}

	public static int DipToCurrent(int length) {
		return Math.round(length * Density);
	}

	/** Loads a bitmap from the assets when dir is File.getDirAssets(), else from the file system. */
	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
		try (InputStream in = dir.equals(File.getDirAssets()) ? BA.applicationContext.getAssets().open(fileName)
				: new java.io.FileInputStream(new java.io.File(dir, fileName))) {
			bitmap.setObject(BitmapFactory.decodeStream(in));
		}
		return bitmap;
	}

	public static void Log(String message) {
		BA.LogInfo(message);
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Starts the activity of that name in the app's package. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		// Only a module name works here, whereas B4A's StartActivity also accepts an Intent.
		ba.context.startActivity(new Intent(ba.context, Class.forName(ba.packageName + "." + activity)));
	}
}
