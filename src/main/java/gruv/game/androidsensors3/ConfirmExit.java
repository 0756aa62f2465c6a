/*
 * Shows an exit confirmation screen whose text and yes/no buttons are sized from the shared
 * GameSettings scale and screen width. On resume it closes itself when no game view exists or when
 * an exit was already requested.
 */
package gruv.game.androidsensors3;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

public class ConfirmExit extends Activity {

	boolean exitRequested = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.confirm_exit);

		// The value is 0.45 of the shared scale, which LevelSelectorActivity fills through
		// GameSettings.setScale.
		float textScale = GameSettings.getScale() * 0.45f;

		TextView exitText = (TextView) findViewById(R.id.confirmExitInfo1);
		exitText.setTextSize(textScale);

		exitText = (TextView) findViewById(R.id.confirmExitInfo2);
		exitText.setTextSize(textScale);

		Button buttonYes = (Button) findViewById(R.id.yesButton);
		Button buttonNo = (Button) findViewById(R.id.noButton);

		// Buttons take 40% of GameSettings.screenWidth, which LevelSelectorActivity sets to the
		// screen width in pixels.
		buttonYes.setWidth((int) (0.4f * GameSettings.screenWidth));
		buttonYes.setTextSize(GameSettings.getScale() * 0.45f);
		buttonYes.setOnClickListener(new ConfirmYesListener(this));

		buttonNo.setWidth((int) (0.4f * GameSettings.screenWidth));
		buttonNo.setTextSize(GameSettings.getScale() * 0.45f);
		buttonNo.setOnClickListener(new ConfirmNoListener(this));

		exitRequested = false;

	}
	
	@Override
	public void onResume() {

		// When the static game view was never created, the screen finishes at once; super.onResume
		// is still called in both branches, as Activity requires.
		if (LevelSelectorActivity.gameView == null) {
			super.finish();
			super.onResume();
		} else {
			// exitRequested is cleared in onCreate, so only a request made while this instance
			// lives makes the next resume finish it.
			if (exitRequested) {
				super.finish();
			}

			super.onResume();
		}
	}

}
