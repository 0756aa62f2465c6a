package gruv.game.androidsensors3;

/**
 * Wraps showPausePopup so it can be posted as a Runnable.
 */
class UpdateRunnable implements Runnable {
	final MainGameActivity activity;

	UpdateRunnable(MainGameActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.showPausePopup();
	}
}
