/*
 * Leaves the game screen. It dismisses the popup and clears resumed. Only when the instance, ad
 * view and game view all exist does it stop sounds, play sound 4, clear bannerVisible and detach
 * both views. It then finishes the activity.
 */
package gruv.game.androidsensors3;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
	final MainGameActivity activity;

	ExitClickListener(MainGameActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		if (activity.popupWindow != null)
			activity.popupWindow.dismiss();

		activity.resumed = false;

		if (LevelSelectorActivity.getInstance() != null
				&& activity.adView != null
				&& LevelSelectorActivity.gameView != null) {

			if (LevelSelectorActivity.getInstance().getSoundManager() != null) {
				LevelSelectorActivity.getInstance().getSoundManager().stopSounds();
				LevelSelectorActivity.getInstance().getSoundManager()
						.play(4);
			}

			LevelSelectorActivity.gameView.bannerVisible = false;
			activity.adView.setVisibility(View.VISIBLE);
			// The static gameView must be detached, because an Android view that still has a
			// parent cannot be added to another layout.
			activity.rootLayout.removeView(LevelSelectorActivity.gameView);
			activity.rootLayout.removeView(activity.adView);
		}

		if (activity.popupWindow != null) {
			activity.popupWindow.dismiss();
			activity.popupWindow = null;
		}

		activity.finish();
	}
}
