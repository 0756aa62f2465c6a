/*
 * Holds only the game activity; run calls showPausePopup with no arguments and no checks.
 */
package gruv.game.androidsensors3;

/**
 * Wraps showPausePopup so it can be posted as a Runnable.
 */
class PausePopupRunnable implements Runnable {
	final MainGameActivity activity;

	PausePopupRunnable(MainGameActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.showPausePopup();
	}
}
