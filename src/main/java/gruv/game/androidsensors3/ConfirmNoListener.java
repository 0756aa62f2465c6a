/*
 * Closes the confirmation screen without setting exitRequested or calling exitGame.
 */
package gruv.game.androidsensors3;

import android.view.View;

class ConfirmNoListener implements View.OnClickListener {
	final ConfirmExit activity;

	ConfirmNoListener(ConfirmExit a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
