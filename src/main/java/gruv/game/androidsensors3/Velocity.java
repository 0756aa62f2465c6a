/*
 * Holds a 2D step displacement. The constructor's reset overrides the field initializers of 1, so
 * each new instance starts at (0, 0).
 */
package gruv.game.androidsensors3;

public class Velocity {
	private float dx = 1, dy = 1;

	public Velocity() {
		this.reset();
	}

	public void reset() {
		dx = 0;
		dy = 0;
	}

	public void setDx(float dx) {
		this.dx = dx;
	}

	public float getDx() {
		return dx;
	}

	public void setDy(float dy) {
		this.dy = dy;
	}

	public float getDy() {
		return dy;
	}

	public void negateDx() {
		dx = -dx;
	}

	public void negateDy() {
		dy = -dy;
	}
}
