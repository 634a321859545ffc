import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The slide rules of Board, which the solver's turn in Play2048 rests on.
 */
public class BoardTest {

	/** A board laid out from rows, y from the top, through the tile placing Computer uses. */
	static Board board(int[]... rows) {
		Board board = new Board(rows.length);
		for (int y = 0; y < rows.length; y++) {
			for (int x = 0; x < rows.length; x++) {
				board = board.placeTile(new Cell(x, y), rows[y][x]);
			}
		}
		return board;
	}

	static int[] row(Board board, int y) {
		int[] row = new int[board.getSize()];
		for (int x = 0; x < row.length; x++) {
			row[x] = board.getCell(new Cell(x, y));
		}
		return row;
	}

	@Test
	public void equalTilesMergeOncePerSlideAndAddTheirValueToTheScore() {
		Board before = board(new int[] { 2, 2, 2, 2 }, new int[] { 4, 0, 4, 8 },
				new int[4], new int[4]);
		Board after = before.move(Move.LEFT);
		assertArrayEquals(new int[] { 4, 4, 0, 0 }, row(after, 0));
		assertArrayEquals(new int[] { 8, 8, 0, 0 }, row(after, 1));
		assertEquals(16, after.getScore());
		// The old board is left as it was.
		assertArrayEquals(new int[] { 2, 2, 2, 2 }, row(before, 0));
		assertEquals(0, before.getScore());
	}

	@Test
	public void upSlidesAColumnTowardTheTopRow() {
		Board after = board(new int[] { 0, 0, 0 }, new int[] { 2, 0, 0 }, new int[] { 2, 0, 4 })
				.move(Move.UP);
		assertArrayEquals(new int[] { 4, 0, 4 }, row(after, 0));
		assertArrayEquals(new int[] { 0, 0, 0 }, row(after, 1));
		assertEquals(4, after.getScore());
	}

	@Test
	public void aSlideThatMovesNothingGivesAnEqualBoard() {
		Board board = board(new int[] { 0, 0, 2 }, new int[] { 0, 0, 4 }, new int[] { 0, 2, 8 });
		assertEquals(board, board.move(Move.RIGHT));
		assertEquals(board, board.move(Move.DOWN));
	}
}
