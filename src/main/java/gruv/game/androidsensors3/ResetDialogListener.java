package gruv.game.androidsensors3;

import android.view.View;

/**
 * Listener that clears the history and closes the popup window.
 */
class ResetDialogListener implements View.OnClickListener {
	final LevelSelectorActivity activity;

	ResetDialogListener(LevelSelectorActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View view) {
		// History is cleared before the popup closes. The popup must be open, or dismiss throws.
		activity.clearHistory();
		activity.popupWindow.dismiss();
		activity.popupWindow = null;
	}
}
