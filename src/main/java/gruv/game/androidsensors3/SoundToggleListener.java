/*
 * Forwards clicks on its view to Settings.toggleSound; it keeps no state besides the Settings
 * reference.
 */
package gruv.game.androidsensors3;

import android.view.View;

/**
 * A click here toggles the sound setting.
 */
class SoundToggleListener implements View.OnClickListener {
	final Settings settings;

	SoundToggleListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(View view) {
		settings.toggleSound();
	}
}
