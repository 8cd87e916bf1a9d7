/*
 * Keeps where a popup's anchor sits and writes that into a Bundle. Every key there starts with
 * "popupLocationInfo.".
 */
package play.services.sdk.core.internal.support;

import android.os.Bundle;
import android.os.IBinder;

/**
 * Where a popup's anchor stands: its window, display and bounds in the window.
 */
public class PopupLocationInfo {

	public final int mode;
	/**
	 * Stays -1 in the bundle unless a caller sets it.
	 */
	public int displayId = -1;
	public IBinder windowToken;
	public int left, top, right, bottom;

	public PopupLocationInfo(int mode) {
		this.mode = mode;
	}

	public Bundle toBundle() {
		Bundle bundle = new Bundle();
		// The mode value travels under the gravity key. toBundle writes the display id and the
		// four bounds, not the window token.
		bundle.putInt("popupLocationInfo.gravity", mode);
		bundle.putInt("popupLocationInfo.displayId", displayId);
		bundle.putInt("popupLocationInfo.left", left);
		bundle.putInt("popupLocationInfo.top", top);
		bundle.putInt("popupLocationInfo.right", right);
		bundle.putInt("popupLocationInfo.bottom", bottom);
		return bundle;
	}
}
