/*
 * Resumes play from the pause popup. It dismisses the popup and plays sound 4 if a sound manager
 * exists. It then resumes the shared game view and marks it active and playing.
 */
package gruv.game.androidsensors3;

import android.view.View;

class ContinueClickListener implements View.OnClickListener {
	final MainGameActivity activity;

	ContinueClickListener(MainGameActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		if (activity.popupWindow != null)
			activity.popupWindow.dismiss();

		if (LevelSelectorActivity.getInstance() != null) {

			if (LevelSelectorActivity.getInstance().getSoundManager() != null) {
				LevelSelectorActivity.getInstance().getSoundManager()
						.play(4);
			}

			if (LevelSelectorActivity.gameView != null) {
				LevelSelectorActivity.gameView.resume();

				LevelSelectorActivity.gameView.active = true;
				LevelSelectorActivity.gameView.playing = true;
			}
		}

		// The popup is dismissed again and nulled, so later null checks see no open popup.
		if (activity.popupWindow != null) {
			activity.popupWindow.dismiss();
			activity.popupWindow = null;
		}
	}
}
