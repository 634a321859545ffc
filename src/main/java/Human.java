/**
 * The solver that plays the slides. Of the moves that change the board it takes the one that gives
 * the highest score; ties go to the one that leaves the most empty cells, then to the first in
 * Move's order. Play2048 calls it only while an empty cell remains, so some move always changes the
 * board.
 */
public class Human {

	public Board makeMove(Board board) {
		Board best = null;
		for (Move move : Move.values()) {
			Board next = board.move(move);
			if (next.equals(board)) {
				continue;
			}
			if (best == null || next.getScore() > best.getScore()
					|| next.getScore() == best.getScore()
							&& next.emptyCells().size() > best.emptyCells().size()) {
				best = next;
			}
		}
		return best;
	}
}
