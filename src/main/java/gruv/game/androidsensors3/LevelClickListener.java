/*
 * Stores one level number at construction and passes it to the activity's onLevelClicked on every
 * click.
 */
package gruv.game.androidsensors3;

import android.view.View;

class LevelClickListener implements View.OnClickListener {
	final LevelSelectorActivity activity;
	private final int level;

	LevelClickListener(LevelSelectorActivity a, int level) {
		activity = a;
		this.level = level;
	}

	@Override
	public void onClick(View v) {
		activity.onLevelClicked(level);
	}
}
