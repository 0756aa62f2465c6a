/*
 * Posts a sound for playback: run starts a PlaySoundTask on a fresh thread, passing itself as
 * spawner along with the index.
 */
package gruv.game.androidsensors3;

class PlaySoundRunnable implements Runnable {
	final MainGameActivity activity;
	private final int index;

	PlaySoundRunnable(MainGameActivity a, int index) {
		activity = a;
		this.index = index;
	}

	@Override
	public void run() {
		// A new thread is used for each sound, so playWithRetry's sleeps do not block the poster.
		new Thread(new PlaySoundTask(this, index)).start();
	}
}
