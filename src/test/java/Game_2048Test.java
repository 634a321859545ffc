import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.HeadlessException;

import javax.swing.JLabel;

import org.junit.Before;
import org.junit.Test;

/**
 * Game_2048's Model, as the arrow keys, space and the random player drive it (the window aside).
 */
public class Game_2048Test {

	/** A full board with no equal neighbours. */
	static final int[][] GAME_OVER = { { 2, 4, 8, 16 }, { 32, 64, 128, 256 }, { 512, 1024, 2048, 4096 },
			{ 8, 16, 32, 64 } };

	Game_2048.Model model;

	@Before
	public void setUp() {
		model = new Game_2048().new Model(4);
		Game_2048.Score = 0;
	}

	/** Lays the rows out on the model's map, y from the top. */
	void lay(int[]... rows) {
		for (int y = 0; y < 4; y++) {
			for (int x = 0; x < 4; x++) {
				model.map.setMap(x, y, rows[y][x]);
			}
		}
	}

	/** The tiles on the map, less those at the cells given as x, y pairs. */
	int tilesBut(int... cells) {
		int tiles = 0;
		for (int y = 0; y < 4; y++) {
			for (int x = 0; x < 4; x++) {
				tiles += model.map.getMap(x, y) > 0 ? 1 : 0;
			}
		}
		for (int i = 0; i < cells.length; i += 2) {
			tiles -= model.map.getMap(cells[i], cells[i + 1]) > 0 ? 1 : 0;
		}
		return tiles;
	}

	@Test
	public void aSlideMergesEqualTilesOnceAndAddsANewTile() {
		lay(new int[] { 2, 2, 2, 2 }, new int[4], new int[4], new int[4]);
		model.moveright();
		assertEquals(4, model.map.getMap(3, 0));
		assertEquals(4, model.map.getMap(2, 0));
		// Each merge adds the value of the tiles merged, before doubling.
		assertEquals(4, Game_2048.Score);
		assertEquals(1, tilesBut(2, 0, 3, 0));
	}

	@Test
	public void aSlideThatMovesNothingAddsNoTile() {
		lay(new int[] { 2, 4, 0, 0 }, new int[] { 8, 0, 0, 0 }, new int[4], new int[4]);
		model.moveleft();
		model.moveup();
		assertEquals(3, tilesBut());
		assertEquals(0, Game_2048.Score);
	}

	@Test
	public void aRestartLeavesTwoNewTilesOnAClearedBoard() {
		lay(new int[] { 2, 4, 8, 16 }, new int[] { 4, 8, 16, 32 }, new int[4], new int[4]);
		model.start();
		assertEquals(2, tilesBut());
		for (int y = 0; y < 4; y++) {
			for (int x = 0; x < 4; x++) {
				int value = model.map.getMap(x, y);
				assertTrue(value == 0 || value == 2 || value == 4);
			}
		}
	}

	@Test
	public void theGameIsOverOnlyOnAFullBoardWithNoEqualNeighbours() {
		lay(GAME_OVER);
		assertTrue(model.isGameOver());
		model.map.setMap(1, 3, 8);
		assertFalse("equal across", model.isGameOver());
		model.map.setMap(1, 3, 16);
		model.map.setMap(0, 3, 512);
		assertFalse("equal down", model.isGameOver());
		model.map.setMap(0, 3, 0);
		assertFalse("an empty cell", model.isGameOver());
	}

	@Test
	public void theFinalBoardIsDrawnWholeBeforeTheGameOverDialog() {
		lay(GAME_OVER);
		Game_2048.screenCells.clear();
		for (int i = 0; i < 16; i++) {
			Game_2048.screenCells.add(new JLabel());
		}
		try {
			Game_2048.show(model);
		} catch (HeadlessException e) {
			// The dialog needs a display; the tests run headless.
		}
		assertEquals("2", Game_2048.screenCells.get(0).getText());
		assertEquals("64", Game_2048.screenCells.get(15).getText());
	}
}
