/*
 * A Span subtype with no behavior of its own: the constructor passes position, start and end
 * straight to Span.
 */
package gruv.game.androidsensors3;

/**
 * A Span at a fixed position along the vertical axis, running from start to end on the horizontal
 * axis. Wall uses it for the top and bottom edges.
 */
public class Bar extends Span {

	public Bar(int position, int start, int end) {
		super(position, start, end);
	}

}
