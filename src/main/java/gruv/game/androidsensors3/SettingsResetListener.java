package gruv.game.androidsensors3;

import android.view.View;

/**
 * Despite its name, a click here only toggles the sound setting.
 */
class SettingsResetListener implements View.OnClickListener {
	final Settings settings;

	SettingsResetListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(View view) {
		settings.toggleSound();
	}
}
