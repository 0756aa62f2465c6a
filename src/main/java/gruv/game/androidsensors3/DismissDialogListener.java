package gruv.game.androidsensors3;

import android.view.View;

/**
 * Listener for dismissing the popup window.
 */
class DismissDialogListener implements View.OnClickListener {
	final LevelSelectorActivity activity;

	DismissDialogListener(LevelSelectorActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View view) {
		// Requires an open popup. Clearing the field lets ExitButtonListener act again.
		activity.popupWindow.dismiss();
		activity.popupWindow = null;
	}
}
