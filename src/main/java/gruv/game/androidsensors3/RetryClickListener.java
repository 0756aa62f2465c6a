package gruv.game.androidsensors3;

import android.view.View;

/**
 * Restarts the level with score 0 but does not set redraw or touch the ad.
 */
class RetryClickListener implements View.OnClickListener {
	final MainGameActivity activity;

	RetryClickListener(MainGameActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		if (activity.popupWindow != null)
			activity.popupWindow.dismiss();

		if (LevelSelectorActivity.getInstance() != null) {

			if (LevelSelectorActivity.getInstance().getSoundManager() != null) {
				// The sound manager is released before the sound plays.
				LevelSelectorActivity.getInstance().getSoundManager().release();
				LevelSelectorActivity.getInstance().getSoundManager()
						.play(4);
			}

			if (LevelSelectorActivity.gameView != null) {
				LevelSelectorActivity.gameView.resetLevel();
				LevelSelectorActivity.gameView.completed = false;
				LevelSelectorActivity.gameView.score = 0;
				LevelSelectorActivity.gameView.startLevel();
				LevelSelectorActivity.gameView.running = true;
			}
		}

		if (activity.popupWindow != null) {
			activity.popupWindow.dismiss();
			activity.popupWindow = null;
		}
	}
}
