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

			// The sound manager is released before the sound plays.
			if (LevelSelectorActivity.getInstance().getSoundManager() != null) {
				LevelSelectorActivity.getInstance().getSoundManager().release();
				LevelSelectorActivity.getInstance().getSoundManager()
						.play(4);
			}
			// The ad is shown again and the level fully restarts. Score and completion are reset
			// before startLevel, then drawing resumes.
			LevelSelectorActivity.gameView.hideAd = false;
			activity.adView.setVisibility(View.VISIBLE);
			LevelSelectorActivity.gameView.resetLevel();
			LevelSelectorActivity.gameView.completed = false;
			LevelSelectorActivity.gameView.score = 0;
			LevelSelectorActivity.gameView.startLevel();
			LevelSelectorActivity.gameView.running = true;
			LevelSelectorActivity.gameView.redraw = true;
		}

		if (activity.popupWindow != null) {
			activity.popupWindow.dismiss();
			activity.popupWindow = null;
		}
	}
}
