// A small replacement of the B4A runtime, written from main.java's calls: a button; its clicks
// reach the sub <id>_click (ActivityWrapper.LoadLayout).
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends ViewWrapper<Button> {
}
