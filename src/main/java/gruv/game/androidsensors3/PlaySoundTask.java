/*
 * Worker that PlaySoundRunnable runs on its own thread; it plays the index through the selector's
 * sound manager and blocks while playWithRetry retries.
 */
package gruv.game.androidsensors3;

class PlaySoundTask implements Runnable {
	final PlaySoundRunnable spawner;
	private final int index;

	PlaySoundTask(PlaySoundRunnable a, int index) {
		spawner = a;
		this.index = index;
	}

	@Override
	public void run() {
		// Requires both the selector instance and its sound manager to be non-null.
		LevelSelectorActivity.getInstance().getSoundManager().play(index);
	}
}
