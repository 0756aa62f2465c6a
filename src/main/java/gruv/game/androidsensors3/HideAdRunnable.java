/*
 * Hides the game activity's ad view when run, reading the shared game view through
 * LevelSelectorActivity's static fields.
 */
package gruv.game.androidsensors3;

import android.view.View;

class HideAdRunnable implements Runnable {
	final MainGameActivity activity;

	HideAdRunnable(MainGameActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		// Hides the ad only when the game view has asked for that through bannerVisible.
		if (LevelSelectorActivity.getInstance() != null
				&& activity.adView != null
				&& LevelSelectorActivity.gameView.bannerVisible) {
			// GONE takes the ad out of the layout; NextLevelClickListener later sets it back to
			// VISIBLE.
			activity.adView.setVisibility(View.GONE);
		}
	}
}
