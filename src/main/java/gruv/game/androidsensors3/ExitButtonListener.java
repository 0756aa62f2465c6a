/*
 * Click handler on the level selector that asks the activity to exit, but only while its
 * popupWindow field is null.
 */
package gruv.game.androidsensors3;

import android.view.View;

/**
 * Exits only when no popup is open, so a click behind an open popup does nothing.
 */
class ExitButtonListener implements View.OnClickListener {
	final LevelSelectorActivity activity;

	ExitButtonListener(LevelSelectorActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View view) {
		if (activity.popupWindow == null) {
			activity.exitGame();
		}
	}
}
