import java.util.List;
import java.util.Random;

/**
 * The side that puts the new tiles: a 2 or a 4, with equal odds, on an empty cell chosen at random.
 */
public class Computer {
	Random random = new Random();

	public Board makeMove(Board board) {
		List<Cell> empty = board.emptyCells();
		Cell cell = empty.get(random.nextInt(empty.size()));
		return board.placeTile(cell, (random.nextInt(2) + 1) * 2);
	}
}
