package app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad network's banner, which is not rebuilt: the banner is a blank placeholder
 * view of the banner's size, shown where the ad would be.
 */
public class AdManager {

	public static View banner;

	/**
	 * Each new instance replaces the shared banner, so the static calls act on the latest one.
	 */
	public AdManager(Activity activity) {
		banner = new View(activity);
		banner.setBackgroundColor(Color.LTGRAY);
	}

	public static int bannerHeight(Context context) {
		// 50 dp in pixels: at density 2.0 the banner is 100 px high.
		return (int) (50 * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * Adds the banner to the layout, as wide as the display.
	 */
	public static void loadBanner(LinearLayout layout, Display display) {
		Point size = new Point();
		display.getSize(size);
		// The banner must have no parent yet, or addView throws.
		layout.addView(banner, new LinearLayout.LayoutParams(size.x, bannerHeight(layout.getContext())));
	}

	public static void pause() {
		if (banner != null) {
			// GONE, not INVISIBLE, so the banner takes no room while paused.
			banner.setVisibility(View.GONE);
		}
	}

	public static void resume() {
		if (banner != null) {
			banner.setVisibility(View.VISIBLE);
		}
	}
}
