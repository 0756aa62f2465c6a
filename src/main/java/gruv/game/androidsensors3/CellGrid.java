/*
 * Places a 3×3 grid of cell centers over a width × height area split into ninths. It also keeps
 * three fill flags and a move count. setSize must run before the centers exist. reset clears the
 * flags and the count. isFull is true only when all three flags are non-zero.
 */
package gruv.game.androidsensors3;

public class CellGrid {

	/**
	 * The centers of the cells on the grid.
	 */
	private int rowCenters[][];

	private int colCenters[][];

	private int filled[];

	private int stepSizes[];

	private int cellHalfWidth;

	private int cellHalfHeight;

	private int width = 0;

	private int height = 0;

	private int moveCount;

	public CellGrid() {
		initArrays();
	}

	private void initArrays() {
		stepSizes = new int[3];

		stepSizes[0] = 8;
		stepSizes[1] = 4;
		stepSizes[2] = 0;

		filled = new int[3];
	}

	private void computeCenters() {

		rowCenters = new int[3][3];
		colCenters = new int[3][3];

		int height = this.height;
		int width = this.width;

		float heightStep = (height / 9.0f);
		float widthStep = (width / 9.0f);

		cellHalfWidth = (int) (height / 18.0f);
		cellHalfHeight = (int) (width / 18.0f);

		for (int k = 0; k < 3; k++) {
			for (int j = 0; j < 3; j++) {
				// Centers fall at 1.5, 4.5 and 7.5 ninths, so a width of 900 gives 150, 450 and
				// 750. rowCenters depends only on k, and colCenters only on j.
				rowCenters[k][j] = (int) ((3.0f * k + 1.5f) * widthStep);
				colCenters[k][j] = (int) ((3.0f * j + 1.5f) * heightStep);
			}
		}
	}

	public void reset() {
		for (int i = 0; i < 3; i++) {
			filled[i] = 0;
		}
		moveCount = 0;
	}

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;

		computeCenters();
	}

	public boolean isFull() {
		for (int i = 0; i < 3; i++) {
			if (filled[i] == 0)
				return false;
		}
		return true;
	}
}
