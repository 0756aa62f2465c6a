/*
 * Animates a sprite by moving a frame index through 0..8 and drawing the matching bitmap centered
 * at (x, y). update advances the index once every 100 × timeScale calls, with timeScale read from
 * the shared game loop. draw maps indexes 5..8 back onto frames 4..1, so the frames play forward
 * and then backward. Frame size comes from the first bitmap, so the array needs at least five
 * frames.
 */
package gruv.game.androidsensors3;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Animation {
	
	/**
	 * Sequence of frames for the animation.
	 */
	private Bitmap frames[] = null;
	/**
	 * The index of the active frame in the array.
	 */
	private int frameIndex = 0;

	private int tick = 0;
	

	private int x = 0;
	private int y = 0;
	
	private boolean visible = false;

	private int frameWidth = 0;
	private int frameHeight = 0;
	
	public Animation(Bitmap frames[], int x, int y) {
		this.frames = frames;
		
		this.x = x;
		this.y = y;
		
		this.visible = false;
		frameWidth = frames[0].getWidth();
		frameHeight = frames[0].getHeight();
		
		frameIndex = 0;
	}
	
	private void advanceFrame() {
		// The index wraps after 8, so from 8 the next value is 0.
		frameIndex = (frameIndex + 1) >= 9 ? 0 : (frameIndex + 1);
	}

	public void update() {
		tick++;
		// The frame advances once every 100 times timeScale update calls, read from the shared
		// game loop.
		if (tick >= (int) (100.0f * LevelSelectorActivity.gameLoop.timeScale)) {
			tick = 0;
			advanceFrame();
		}
	}

	public void setX(int newx) {
		this.x = newx;
	}
	
	public void draw(Canvas canvas) {
		// With 9 - frameIndex, indexes 5..8 draw frames 4..1, so frame 4 shows for two steps in a
		// row. Subtracting half the size puts the bitmap's center at (x, y).
		if (this.frameIndex < 5)
			canvas.drawBitmap(frames[frameIndex], x - frameWidth / 2, y
					- frameHeight / 2, null);
		else
			canvas.drawBitmap(frames[9 - frameIndex], x - frameWidth
					/ 2, y - frameHeight / 2, null);

	}

	public void setVisible(final boolean isVisible) {
		this.visible = isVisible;
	}
	
	/**
	 * A null array is stored but keeps the old frame size.
	 */
	public void setFrames(Bitmap[] b) {
		this.frames = b;
		if(b != null) {
			frameWidth = b[0].getWidth();
			frameHeight = b[0].getHeight();
		}
	}
	
	public int getX() {
		return x;
	}
	
	public void setY(int ypos) {
		this.y = ypos;
	}
	
	public int getY() {
		return this.y;
	}
	
	public int getFrameWidth() {
		return this.frameWidth;
	}
	
	public int getFrameHeight() {
		return this.frameHeight;
	}
	
	public boolean isVisible() {
		return visible;
	}
}
