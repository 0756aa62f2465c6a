package gruv.game.androidsensors3;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.util.Log;
import android.view.SurfaceHolder;

public class GameLoop extends Thread {
	private static final String TAG = GameLoop.class.getSimpleName();
	
	private float frameDelay;
	private SurfaceHolder holder;
	private boolean running;
	private boolean started = false;
	public float timeScale = 1.0F;
	private static final int DELAY_DIVISOR = 200;

	public GameLoop(SurfaceHolder surfaceHolder, int screenHeight) {
		holder = surfaceHolder;
		updateScale(screenHeight);
		started = false;
	}

	
	/**
	 * Frame delay is a quadratic in the ball speed, stretched on shorter screens; the compound
	 * multiply truncates back to int. At speed 0 and height 1280, nDelay is 1531, timeScale is
	 * 50/1531, and frameDelay is 7 because integer division drops the fraction.
	 */
	public void updateScale(int screenHeight) {
		int speed = GameSettings.getBallSpeed();
    	int nDelay = (int)(0.190394*speed*speed - (speed*32.15906) + 1531.968666);
    	nDelay *= Math.sqrt(1280F/screenHeight);
    	timeScale = (float)((int)(50*Math.sqrt(1280F/screenHeight)))/nDelay;
    	frameDelay = nDelay/DELAY_DIVISOR;
	}
	
	
	public void setRunning(boolean run) {
		running = run;
	}

	public boolean isStarted() {
		return started;
	}
	
	@SuppressLint("WrongCall")
	@Override
	public void run() {
		started = true;
		Log.d(TAG, "Starting game loop");
		long nFrameStartTime;
		long nFrameDuration;
		int nSleepTime;
		int nTimesToSkipRender;

		while (running) {
			
			Canvas c = null;
			try {
				c = holder.lockCanvas();

				synchronized (holder) {
					nFrameStartTime = System.currentTimeMillis();
					nTimesToSkipRender = 0;					
					if (running) LevelSelectorActivity.gameView.updatePhysics();
					if (running) LevelSelectorActivity.gameView.onDraw(c);
					nFrameDuration = System.currentTimeMillis() - nFrameStartTime;
					nSleepTime = (int) (frameDelay - nFrameDuration);

					if (nSleepTime > 0) {
						try {	// Run at same speed
							Thread.sleep(nSleepTime);
						} catch (InterruptedException e) {}
					}
					// An overrun frame gets extra physics steps without drawing, one per
					// frameDelay, capped at 200. With a delay of 7 and 22 ms spent, that is three
					// steps.
					while ((nSleepTime < 0) && (nTimesToSkipRender < 200)) {
						if (running) LevelSelectorActivity.gameView.updatePhysics(); // Use when running "slow"
						nSleepTime += frameDelay;
						nTimesToSkipRender++;
					}
				}
			} finally {
				// The locked canvas is always posted, even after an exception.
				if (c != null) {
					holder.unlockCanvasAndPost(c);
				}
			}
		}
		Log.d(TAG, "Finishing game loop");
	}

}
