/*
 * Hides the game's overlay text once an animation ends, using GONE so the view also stops taking
 * layout space; the start and repeat events are ignored.
 */
package app.handlers;

import android.view.View;
import android.view.animation.Animation;

import com.evrolio.activty.KelimeBulmaca;

public class HideAnimationListener implements Animation.AnimationListener {

	private final KelimeBulmaca game;

	public HideAnimationListener(KelimeBulmaca game) {
		this.game = game;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		game.overlayText.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
