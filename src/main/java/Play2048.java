/*
 * Runs a 2048-style game on an 8x8 board, where a Computer and a Human take turns. Each board
 * state is echoed both to the console and to a grid of Swing labels. The labels live in the shared
 * static screenCells list, which the Screen2048 constructor fills, so the window must exist before
 * any redraw. The loop alternates a human move and a computer move, redrawing after each, and ends
 * once the computer's move leaves no empty cell.
 */
import java.awt.Color;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class Play2048 {

	/**
	 * Tile backgrounds are indexed by log2 of the value minus one, so 2 uses entry 0 and 2048 uses
	 * entry 10; the last entry matches a value of 2^21.
	 */
	public static final Color[] cellvaluecolor = { //colors for each cell value and cell text colors
		new Color(106,112,120),
		new Color(105,135, 85),
		new Color(193,190, 57),
		new Color(213,179, 54),
		new Color(206,178, 22),
		new Color(199,180, 72),
		new Color(198,222, 16),
		new Color(194,218, 58),
		new Color(211,202, 29),
		new Color(233,222, 15),
		new Color( 38,190,142),
		new Color( 80,185,151),
		new Color( 43,124,175),
		new Color( 16, 96,146),
		new Color( 16, 51,146),
		new Color(  9, 34,101),
		new Color( 99, 39,124),
		new Color( 76, 15,103),
		new Color(123, 41,114),
		new Color( 85,  8, 76),
		Color.WHITE
	};
	public static final Color[] celltextcolor = {
		Color.BLACK,
		Color.WHITE
	};

	final static int SIZE = 8; 						//pole 8x8
	private static final int INITIAL_NUMBERS = 2;	//количество первоначально генерируемых чисел
	
	/**
	 * The Screen2048 constructor reads this for the first window title, when it still holds its
	 * default 0.
	 */
	static int Score;
	/**
	 * Screen2048 fills this in row-major order, so the label for cell (x, y) sits at index y *
	 * SIZE + x.
	 */
	static ArrayList<JLabel> screenCells = new ArrayList<>();

	public static void main(String[] args) {
		// This must come first, because building the window fills screenCells, which the redraw
		// loops below index into.
		Screen2048 screen = new Screen2048();

		Board board = new Board(SIZE);
		Computer computer = new Computer();
		Human human = new Human();
		
		//================
		// Set up the game
		//================
		System.out.println("Setup");
		System.out.println("=====");
		for (int i = 0; i < INITIAL_NUMBERS; i ++){
			board = computer.makeMove(board);
		}
		printBoard(board);
		// The loop walks y then x, the same order in which Screen2048 added labels, so cellIndex
		// stays in step with the list.
		int cellIndex =0;
		for( int y = 0; y < SIZE; y++){
			for( int x = 0 ; x < SIZE; x++){
				Cell cell = new Cell(x,y);
				screenCells.get(cellIndex).setText(
						(board.getCell(cell) == 0) ? "" : String.valueOf(board.getCell(cell)));
				screenCells.get(cellIndex).setOpaque(false);
				if(board.getCell(cell) > 0) {
					screenCells.get(cellIndex).setBackground(bCellColor(board.getCell(cell)));
					screenCells.get(cellIndex).setForeground(bTextColor(board.getCell(cell)));
					screenCells.get(cellIndex).setOpaque(true);
				} else {
					screenCells.get(cellIndex).setOpaque(false);
				}
				cellIndex++;
			}
		}
		while(true) {
			board = human.makeMove(board);
			System.out.println("Human move");
			System.out.println("==========");
			printBoard(board);
			cellIndex =0;
			for( int y = 0; y < SIZE; y++){
				for( int x = 0 ; x < SIZE; x++){
					Cell cell = new Cell(x,y);
					screenCells.get(cellIndex).setText(
							(board.getCell(cell) == 0) ? "" : String.valueOf(board.getCell(cell)));
					if(board.getCell(cell) > 0) {
						screenCells.get(cellIndex).setBackground(bCellColor(board.getCell(cell)));
						screenCells.get(cellIndex).setForeground(bTextColor(board.getCell(cell)));
						screenCells.get(cellIndex).setOpaque(true);
					} else {
						screenCells.get(cellIndex).setOpaque(false);
					}
					cellIndex++;
				}
			}
			Score = board.getScore();
			screen.setTitle("Game 2048 Solver: " + Score);


			board = computer.makeMove(board);
			System.out.println("Computer move");
			System.out.println("=============");
			printBoard(board);
			cellIndex =0;
			for( int y = 0; y < SIZE; y++){
				for( int x = 0 ; x < SIZE; x++){
					Cell cell = new Cell(x,y);
					screenCells.get(cellIndex).setText(
							(board.getCell(cell) == 0) ? "" : String.valueOf(board.getCell(cell)));
					if(board.getCell(cell) > 0) {
						screenCells.get(cellIndex).setBackground(bCellColor(board.getCell(cell)));
						screenCells.get(cellIndex).setForeground(bTextColor(board.getCell(cell)));
						screenCells.get(cellIndex).setOpaque(true);
					} else {
						screenCells.get(cellIndex).setOpaque(false);
					}
					cellIndex++;
				}
			}
			Score = board.getScore();
			screen.setTitle("Game 2048 Solver: " + Score);
			// The game ends here only after the computer's move, and a full board ends it without
			// any check for possible merges.
			if(board.emptyCells().isEmpty()) {
				break;
			}
		}
		Score = board.getScore();
		System.out.println("Final Score: " + board.getScore());
		screen.setTitle("Game 2048 Solver: " + board.getScore());
		JOptionPane.showMessageDialog(screen, "Игра окончена!\nНабрано очков: " + board.getScore() + "!");
	}

	public static Color bCellColor(int cellvalue) {
		// For 64 this gives log2 64 = 6, and 6 - 1 = 5, the sixth color.
		return cellvaluecolor[(int)(Math.log(cellvalue)/Math.log(2)) - 1];
	}
	
	static Color bTextColor(int cellvalue) {
		// Values 2 and 4 get black text, and 8 and above get white.
		if(cellvalue < 8) {
			return celltextcolor[0];
		} else if(cellvalue >= 8) {
			return celltextcolor[1];
		}
		return celltextcolor[0];
	}
	
	/**
	 * Each cell is drawn as three rows, 8 characters wide, with the score printed last.
	 */
	private static void printBoard(Board board) {
		StringBuilder topLines = new StringBuilder();
		StringBuilder midLines = new StringBuilder();
		for (int x = 0; x < board.getSize(); x++) {
			topLines.append("+--------");
			midLines.append("|        ");
		}
		topLines.append("+");
		midLines.append("|");

		for (int y = 0; y < board.getSize(); y++) {
			System.out.println(topLines);
			System.out.println(midLines);
			for (int x = 0; x < board.getSize(); x++) {
				Cell cell = new Cell(x, y);
				System.out.print("|");
				if (!board.isEmpty(cell)) {
					StringBuilder output = new StringBuilder(Integer.toString(board.getCell(cell)));
					// The number is centered by padding right, then left, in turn; 128 ends with
					// two spaces before it and three after.
					while (output.length() < 8) {
						output.append(" ");
						if (output.length() < 8) {
							output.insert(0, " ");
						}
					}
					System.out.print(output);
				} else {
					System.out.print("        ");
				}
			}
			System.out.println("|");
			System.out.println(midLines);
		}
		System.out.println(topLines);
		System.out.println("Score: " + board.getScore());
	}
}
