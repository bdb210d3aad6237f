// A plain stand-in for the ad consent service: no ad network is asked. The consent state stays
// unknown and the location counts as in the EEA or unknown.
package anywheresoftware.b4a.admobwrapper;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class ConsentManager {
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
	}

	// Raises <event>_infoupdated(success) on the main looper; success needs every publisher id.
	public void RequestInfoUpdate(List publisherIds) {
		final boolean success = !publisherIds.contains("");
		new Handler(Looper.getMainLooper()).post(() -> {
			if (!success) ba.setLastException(new Exception("A publisher id is empty."));
			ba.raiseEvent(this, eventName + "_infoupdated", success);
		});
	}

	public String getConsentState() {
		return "UNKNOWN";
	}

	public boolean getIsRequestLocationInEeaOrUnknown() {
		return true;
	}
}
