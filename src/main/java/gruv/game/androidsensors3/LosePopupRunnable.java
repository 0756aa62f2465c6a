/*
 * Defers the lose popup: the boolean captured at construction goes unchanged to
 * MainGameActivity.showLosePopup when run.
 */
package gruv.game.androidsensors3;

/**
 * Wraps showLosePopup with a fixed flag so it can be posted as a Runnable.
 */
class LosePopupRunnable implements Runnable {
	final MainGameActivity activity;
	private final boolean flag;

	LosePopupRunnable(MainGameActivity a, boolean b) {
		activity = a;
		flag = b;
	}

	@Override
	public void run() {
		activity.showLosePopup(flag);
	}
}
