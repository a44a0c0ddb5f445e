// A small replacement of the B4A runtime, written from main.java's calls: the folders that B4A
// code names and the files it writes.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class File {
	/** Stands for the app's assets, which are no folder on disk. */
	public String getDirAssets() {
		return "AssetsDir";
	}

	public String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		OutputStreamWrapper out = new OutputStreamWrapper();
		out.stream = new FileOutputStream(new java.io.File(dir, fileName), append);
		return out;
	}

	public static class OutputStreamWrapper {
		private OutputStream stream;

		public OutputStream getObject() {
			return stream;
		}

		public void Close() throws IOException {
			stream.close();
		}
	}
}
