/*
 * Waits about one second as ten 100 ms sleeps, then opens the level selector and finishes the
 * splash activity. The finally block does this even if sleeping throws.
 */
package gruv.game.androidsensors3;

import android.content.Intent;

class SplashThread extends Thread {
	int elapsed = 0;
	final LoadingActivity activity;

	SplashThread(LoadingActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		try {
			while (elapsed < 1000) {
				sleep(100);
				elapsed += 100;
			}
		} catch (Exception e) {
			// go on to the level selector anyway
		} finally {
			activity.startActivity(new Intent(activity,
					LevelSelectorActivity.class));

			activity.finish();
		}
	}
}
