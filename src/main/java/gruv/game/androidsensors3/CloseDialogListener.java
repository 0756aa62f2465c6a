/*
 * Dismisses the level selector's popup and clears its field. It dereferences popupWindow without a
 * null check, so a popup must be open.
 */
package gruv.game.androidsensors3;

import android.view.View;

/**
 * Listener that closes the popup window.
 */
class CloseDialogListener implements View.OnClickListener {
	final LevelSelectorActivity activity;

	CloseDialogListener(LevelSelectorActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View view) {
		activity.popupWindow.dismiss();
		activity.popupWindow = null;
	}
}
