import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Test;

/**
 * Play2048's turns, as its main joins Board, Computer and Human (the window aside).
 */
public class Play2048Test {

	@Test
	public void theComputerPutsATwoOrAFourOnAnEmptyCellAndChangesNothingElse() {
		Board before = BoardTest.board(new int[] { 2, 0, 0 }, new int[] { 0, 8, 0 }, new int[] { 0, 0, 4 });
		Board after = new Computer().makeMove(before);
		int changed = 0;
		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 3; x++) {
				Cell cell = new Cell(x, y);
				if (after.getCell(cell) != before.getCell(cell)) {
					changed++;
					assertTrue(before.isEmpty(cell));
					assertTrue(after.getCell(cell) == 2 || after.getCell(cell) == 4);
				}
			}
		}
		assertEquals(1, changed);
		assertEquals(before.getScore(), after.getScore());
	}

	@Test
	public void theSolverTakesTheSlideThatMergesAndNeverOneThatChangesNothing() {
		// UP changes nothing, DOWN only moves the 2s, LEFT merges them.
		Board board = BoardTest.board(new int[] { 2, 2, 0 }, new int[] { 0, 0, 0 }, new int[] { 0, 0, 0 });
		assertEquals(board.move(Move.LEFT), new Human().makeMove(board));
		// Nothing merges and only DOWN changes the board, though UP comes first.
		board = BoardTest.board(new int[] { 2, 4, 8 }, new int[] { 0, 0, 0 }, new int[] { 0, 0, 0 });
		assertEquals(board.move(Move.DOWN), new Human().makeMove(board));
	}

	@Test
	public void theSolverBreaksAScoreTieByTheMostEmptyCells() {
		// Every slide adds 8: UP and DOWN by one merge of 4s, LEFT and RIGHT by two merges of 2s,
		// which leave one more empty cell.
		Board board = BoardTest.board(new int[] { 4, 2, 2, 0 }, new int[] { 4, 8, 16, 0 },
				new int[] { 0, 0, 2, 2 }, new int[4]);
		assertEquals(board.move(Move.LEFT), new Human().makeMove(board));
	}

	@Test
	public void aWholeGameInPlay2048sOrderEndsWithAFullBoard() {
		Computer computer = new Computer();
		Human human = new Human();
		Board board = new Board(3);
		board = computer.makeMove(computer.makeMove(board));
		assertEquals(7, board.emptyCells().size());
		int score = 0;
		do {
			Board before = board;
			board = human.makeMove(board);
			assertNotEquals(before, board);
			assertTrue(board.getScore() >= score);
			score = board.getScore();
			board = computer.makeMove(board);
			assertEquals(score, board.getScore());
		} while (!board.emptyCells().isEmpty());
	}

	@Test
	public void tileColoursFollowTheValue() {
		assertEquals(Play2048.cellvaluecolor[0], Play2048.bCellColor(2));
		assertEquals(Play2048.cellvaluecolor[10], Play2048.bCellColor(2048));
		assertEquals(Color.WHITE, Play2048.bCellColor(1 << 21));
		assertEquals(Color.BLACK, Play2048.bTextColor(4));
		assertEquals(Color.WHITE, Play2048.bTextColor(8));
	}
}
