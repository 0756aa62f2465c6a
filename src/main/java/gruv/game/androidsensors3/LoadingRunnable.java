/*
 * Starts the main game through the task's activity; it is meant to run on the UI thread.
 */
package gruv.game.androidsensors3;

class LoadingRunnable implements Runnable {
	final LoadingTask loadingTask;

	LoadingRunnable(LoadingTask a) {
		loadingTask = a;
	}

	@Override
	public void run() {
		loadingTask.activity.startMainGame();
	}
}
