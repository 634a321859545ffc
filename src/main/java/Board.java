import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A size x size board and its score. A board is a value: placeTile and move return a new Board
 * and leave this one as it was.
 */
public class Board {
	private final int size;
	private final int[][] cells;	// cells[y][x], 0 where empty
	private int score;

	public Board(int size) {
		this.size = size;
		cells = new int[size][size];
	}

	public int getSize() {
		return size;
	}

	public int getCell(Cell cell) {
		return cells[cell.y][cell.x];
	}

	public boolean isEmpty(Cell cell) {
		return getCell(cell) == 0;
	}

	public int getScore() {
		return score;
	}

	public List<Cell> emptyCells() {
		List<Cell> empty = new ArrayList<>();
		for (int y = 0; y < size; y++) {
			for (int x = 0; x < size; x++) {
				if (cells[y][x] == 0) {
					empty.add(new Cell(x, y));
				}
			}
		}
		return empty;
	}

	public Board placeTile(Cell cell, int value) {
		Board next = new Board(size);
		next.score = score;
		for (int y = 0; y < size; y++) {
			next.cells[y] = cells[y].clone();
		}
		next.cells[cell.y][cell.x] = value;
		return next;
	}

	/**
	 * Every tile goes as far as it can toward the move's side; two equal tiles that meet become one
	 * of twice the value, which is added to the score, and a merged tile does not merge again.
	 */
	public Board move(Move move) {
		Board next = new Board(size);
		next.score = score;
		for (int line = 0; line < size; line++) {
			int placed = 0;		// tiles written to this line so far, from the move's side
			int mergeable = 0;	// the last tile written, while it may still merge
			for (int step = 0; step < size; step++) {
				int value = getCell(along(move, line, step));
				if (value == 0) {
					continue;
				}
				if (value == mergeable) {
					Cell target = along(move, line, placed - 1);
					next.cells[target.y][target.x] = value * 2;
					next.score += value * 2;
					mergeable = 0;
				} else {
					Cell target = along(move, line, placed++);
					next.cells[target.y][target.x] = value;
					mergeable = value;
				}
			}
		}
		return next;
	}

	/**
	 * The cell of a line (a column for UP and DOWN, a row for LEFT and RIGHT) at a step counted
	 * from the side the move goes to.
	 */
	private Cell along(Move move, int line, int step) {
		switch (move) {
		case UP:
			return new Cell(line, step);
		case DOWN:
			return new Cell(line, size - 1 - step);
		case LEFT:
			return new Cell(step, line);
		default:
			return new Cell(size - 1 - step, line);
		}
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Board && score == ((Board) other).score
				&& Arrays.deepEquals(cells, ((Board) other).cells);
	}

	@Override
	public int hashCode() {
		return 31 * Arrays.deepHashCode(cells) + score;
	}
}
