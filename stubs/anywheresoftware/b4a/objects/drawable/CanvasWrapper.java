// A small replacement of the B4A runtime, written from main.java's calls: a canvas that draws onto
// a bitmap, and the bitmap.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.IOException;
import java.io.OutputStream;

public class CanvasWrapper {
	public Canvas canvas;

	public void Initialize2(Bitmap bitmap) {
		canvas = new Canvas(bitmap);
	}

	public static class BitmapWrapper {
		private Bitmap bitmap;

		public void InitializeMutable(int width, int height) {
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}

		public void setObject(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		public Bitmap getObject() {
			return bitmap;
		}

		/** Bitmap.compress returns false when the stream fails, so that failure is thrown here. */
		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) throws IOException {
			if (!bitmap.compress(format, quality, out))
				throw new IOException("The bitmap could not be written.");
		}
	}
}
