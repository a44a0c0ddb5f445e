// A stand-in for the ad service, written from main.java's calls: no ad network is reachable here,
// so the banner is a plain view and every load fails.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
	private BA ba;
	private String eventName;
	private TextView view;

	public void Initialize(BA ba, String eventName, String adUnitId) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		view = new TextView(ba.activity);
		view.setText("Ad banner (stand-in)");
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(Color.LTGRAY);
		view.setTextColor(Color.BLACK);
	}

	public TextView getObject() {
		return view;
	}

	/** Raises <event>_failedtoreceivead once the current message is done, as a real load answers later. */
	public void LoadAd() {
		BA.handler.post(() -> ba.raiseEvent(this, eventName + "_failedtoreceivead",
				"no ad network is reachable (ad service stand-in)"));
	}

	/**
	 * Only writes a log line, where the real wrapper pauses its AdView.
	 */
	public void Pause() {
		BA.LogInfo("Ad banner paused");
	}

	public void Resume() {
		BA.LogInfo("Ad banner resumed");
	}
}
