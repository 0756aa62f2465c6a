package gruv.game.androidsensors3;

/**
 * A segment at a fixed position along the vertical axis, running from start to end on the
 * horizontal axis. Wall uses it for the top and bottom edges.
 */
public class Bar {
	// where it is along a line
	private int position;

	// the limits
	private int end;
	private int start;

	public Bar(int position, int start, int end) {
		this.start = start;
		this.end = end;
		this.position = position;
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

	public int getPosition() {
		return position;
	}

}
