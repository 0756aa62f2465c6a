package gruv.game.androidsensors3;

import android.view.View;

/**
 * Restarts the level with pendingAction 0 but does not set playing or touch the ad.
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
				// Running sounds are stopped before the sound plays.
				LevelSelectorActivity.getInstance().getSoundManager().stopSounds();
				LevelSelectorActivity.getInstance().getSoundManager()
						.play(4);
			}

			if (LevelSelectorActivity.gameView != null) {
				LevelSelectorActivity.gameView.restart();
				LevelSelectorActivity.gameView.resumed = false;
				LevelSelectorActivity.gameView.pendingAction = 0;
				LevelSelectorActivity.gameView.loadLevel();
				LevelSelectorActivity.gameView.active = true;
			}
		}

		if (activity.popupWindow != null) {
			activity.popupWindow.dismiss();
			activity.popupWindow = null;
		}
	}
}
