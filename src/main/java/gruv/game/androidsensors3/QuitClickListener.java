/*
 * Quits the game screen with separate null checks. If a sound manager exists, it stops sounds and
 * plays sound 4. The game and ad views are each removed only when non-null. Finally, the popup is
 * cleared and the activity finishes.
 */
package gruv.game.androidsensors3;

import android.view.View;

class QuitClickListener implements View.OnClickListener {
	final MainGameActivity activity;

	QuitClickListener(MainGameActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		if (activity.popupWindow != null)
			activity.popupWindow.dismiss();

		activity.resumed = false;

		if (LevelSelectorActivity.getInstance() != null) {
			if (LevelSelectorActivity.getInstance().getSoundManager() != null) {
				LevelSelectorActivity.getInstance().getSoundManager().stopSounds();
				LevelSelectorActivity.getInstance().getSoundManager()
						.play(4);
			}

			// If rootLayout is null, neither view is detached.
			if (activity.rootLayout != null) {
				if (LevelSelectorActivity.gameView != null)
					activity.rootLayout
							.removeView(LevelSelectorActivity.gameView);
				if (activity.adView != null)
					activity.rootLayout.removeView(activity.adView);
			}
		}

		if (activity.popupWindow != null) {
			activity.popupWindow.dismiss();
			activity.popupWindow = null;
		}

		activity.finish();
	}
}
