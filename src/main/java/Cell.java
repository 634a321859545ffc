/**
 * A position on the board: x is the column (0 on the left), y the row (0 at the top).
 */
public class Cell {
	final int x;
	final int y;

	public Cell(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
