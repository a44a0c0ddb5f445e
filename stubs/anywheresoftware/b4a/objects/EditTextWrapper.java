// A small replacement of the B4A runtime, written from main.java's calls: an input field, read and
// set as a label's text.
package anywheresoftware.b4a.objects;

public class EditTextWrapper extends LabelWrapper {
}
