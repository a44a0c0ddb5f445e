// A small replacement of the B4A runtime, written from main.java's calls: the mark of an activity
// that the runtime drives.
package anywheresoftware.b4a;

public interface B4AActivity {
}
