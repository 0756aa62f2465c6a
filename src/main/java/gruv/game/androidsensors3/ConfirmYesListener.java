/*
 * Confirms exit: sets exitRequested, asks the level selector instance to exit the game, then
 * closes the confirmation screen.
 */
package gruv.game.androidsensors3;

import android.view.View;

class ConfirmYesListener implements View.OnClickListener {
	final ConfirmExit activity;

	ConfirmYesListener(ConfirmExit a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.exitRequested = true;
		LevelSelectorActivity.getInstance().exitGame();
		activity.finish();
	}
}
