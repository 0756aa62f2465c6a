package gruv.game.androidsensors3;

import android.graphics.Paint;

/**
 * A segment at a fixed position along one axis, running from start to end on the other axis.
 * Wall uses it for the left and right edges.
 */
public class Span {
	// where it is along a line
	private int position;

	// the limits
	private int end;
	private int start;
	Paint paint = new Paint();
	public Span(int position, int start, int end) {
		this.start = start;
		this.end = end;
		this.position = position;
	}

	public int getPosition() {
		return position;
	}

	public void setValues(int position, int start, int end) {
		this.start = start;
		this.end = end;
		this.position = position;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}

}
