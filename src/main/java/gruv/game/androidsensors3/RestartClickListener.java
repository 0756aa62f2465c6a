package gruv.game.androidsensors3;

import android.view.View;

class RestartClickListener implements View.OnClickListener {
	final MainGameActivity activity;

	RestartClickListener(MainGameActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		// The popup is dismissed first, but the field is cleared only at the end, after the level
		// restarts.
		if (activity.popupWindow != null)
			activity.popupWindow.dismiss();

		if (LevelSelectorActivity.getInstance() != null
				&& activity.adView != null
				&& LevelSelectorActivity.gameView != null) {

			// Running sounds are stopped before the sound plays.
			if (LevelSelectorActivity.getInstance().getSoundManager() != null) {
				LevelSelectorActivity.getInstance().getSoundManager().stopSounds();
				LevelSelectorActivity.getInstance().getSoundManager()
						.play(4);
			}
			// The ad is shown again and the level fully restarts. resumed and pendingAction are
			// cleared before loadLevel, then play resumes.
			LevelSelectorActivity.gameView.bannerVisible = false;
			activity.adView.setVisibility(View.VISIBLE);
			LevelSelectorActivity.gameView.restart();
			LevelSelectorActivity.gameView.resumed = false;
			LevelSelectorActivity.gameView.pendingAction = 0;
			LevelSelectorActivity.gameView.loadLevel();
			LevelSelectorActivity.gameView.active = true;
			LevelSelectorActivity.gameView.playing = true;
		}

		if (activity.popupWindow != null) {
			activity.popupWindow.dismiss();
			activity.popupWindow = null;
		}
	}
}
