package gruv.game.androidsensors3;

class SelectRunnable implements Runnable {
	final SpawnRunnable spawner;
	private final int index;

	SelectRunnable(SpawnRunnable a, int index) {
		spawner = a;
		this.index = index;
	}

	@Override
	public void run() {
		// Requires both the selector instance and its sound manager to be non-null.
		LevelSelectorActivity.getInstance().getSoundManager().play(index);
	}
}
