/*
 * Runs a 4x4 game of 2048 that plays itself: start() builds the board model and the window, then
 * repeatedly picks a random direction, applies it, redraws, and sleeps until no move remains. The
 * static move() is the single entry point for both this loop and key presses from the window, so
 * both paths change the same shared model and the shared Score. Model holds a Map of cell values,
 * where 0 means empty, and slides and merges tiles with lift and join. show() copies every value
 * into the label list that Screen_2048 fills in row-major order.
 */
import java.awt.Color;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Random;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class Game_2048 {
	public static final int SIZE = 4;
	static int Score = 0;
	static final int reStart = KeyEvent.VK_SPACE;
	static final int LEFT = KeyEvent.VK_LEFT;
	static final int UP = KeyEvent.VK_UP;
	static final int RIGHT = KeyEvent.VK_RIGHT;
	static final int DOWN = KeyEvent.VK_DOWN;

	static final boolean monkey = true;

	Random random = new Random();
	/**
	 * Random is used both for move choice and, through the inner Model, for new tile placement.
	 */
	int startDirection = random.nextInt(4);

	static Screen_2048 screen;
	static ArrayList<JLabel> screenCells = new ArrayList<JLabel>();

	/**
	 * Shared by the self-play loop and the key listener, so both act on one board.
	 */
	public static Model model;

	// определяем цвета ячеек и цвета текста
	public static final Color[] cellvaluecolor = {
			new Color(106, 112, 120), // 0 - 2
			new Color(105, 135, 85), // 1 - 4
			new Color(193, 190, 57), // 2 - 8
			new Color(213, 179, 54), // 3 - 16
			new Color(206, 178, 22), // 4 - 32
			new Color(199, 180, 72), // 5 - 64
			new Color(198, 222, 16), // 6 - 128
			new Color(194, 218, 58), // 7 - 256
			new Color(211, 202, 29), // 8 - 512
			new Color(233, 222, 15), // 9 - 1024
			new Color(38, 190, 142), // 10 - 2048
			new Color(80, 185, 151), // 11 - 4096
			new Color(43, 124, 175), // 12 - 8192
			new Color(16, 96, 146), // 13 - 16384
			new Color(16, 51, 146), // 14 - 32768
			new Color(9, 34, 101), // 15 - 65536
			new Color(99, 39, 124), // 16 - 131072
			new Color(76, 15, 103), // 17 - 262144
			new Color(123, 41, 114), // 18 - 524288
			new Color(85, 8, 76), // 19 - 1048576
			new Color(255, 255, 255) // 20 - 2097152, окошко белое
	};

	public static final Color[] celltextcolor = {
			Color.BLACK, // шрифт для чисел 2 и 4
			Color.WHITE, // шрифт для чисел 8 16 32 и т.д.
	};

	public static void main(String[] args) {
		new Game_2048().start();
	}

	void start() {
		int movestep = 0;
		model = new Model(SIZE);
		model.start();
		screen = new Screen_2048();
		screen.setTitle("Game 2048: " + Score);
		show(model);
		do {
			// Adding 0..3 to the previous step keeps movestep within 0..3; LEFT..DOWN are the
			// consecutive key codes 37..40, so LEFT + movestep always names one of the four moves.
			movestep = (movestep + random.nextInt(4)) % 4; // случайное направление хода
			move(LEFT + movestep);
			try {
				Thread.sleep(screen.SHOW_DELAY);
			} catch (InterruptedException e) {
				e.printStackTrace();
			} // приостановка(задержка) в мс

		} while (!model.isGameOver());
	}

	/**
	 * Any key code other than the five handled ones still redraws the board and retitles the
	 * window.
	 */
	static void move(int waytodrag) {
		if (waytodrag == UP)
			model.moveup();
		if (waytodrag == DOWN)
			model.movedown();
		if (waytodrag == LEFT)
			model.moveleft();
		if (waytodrag == RIGHT)
			model.moveright();
		if (waytodrag == reStart) {
			model.start();
			model.isGameOver();
			Score = 0;
		}

		show(model);
		screen.setTitle("Game 2048: " + Score);
	}

	static void show(Model model) {
		int cellIndex = 0;
		for (int y = 0; y < model.size; y++) {
			// Labels were added with row outer and column inner, so cellIndex equals y*size + x
			// and each label matches its board cell.
			for (int x = 0; x < model.size; x++) {
				screenCells.get(cellIndex).setText(
						"" + (model.map.getMap(x, y) == 0 ? "" : model.map.getMap(x, y)));
				screenCells.get(cellIndex).setOpaque(false);
				if (model.map.getMap(x, y) > 0) {
					// считаем цвет ячейки
					screenCells.get(cellIndex).setBackground(bCellColor(model.map.getMap(x, y)));
					// считаем цвет текста ячейки
					screenCells.get(cellIndex).setForeground(bTextColor(model.map.getMap(x, y)));
					// показ с цветом
					screenCells.get(cellIndex).setOpaque(true);
				} else {
					screenCells.get(cellIndex).setOpaque(false);
				}
				cellIndex++;
			}
		}
		// The dialog appears on every redraw once the board is stuck, including redraws caused by
		// key presses.
		if (model.isGameOver()) {
			JOptionPane.showMessageDialog(screen, "Игра окончена!" + "\n" + "Набрано очков: " + Score + "!");
		}
	}

	public static Color bCellColor(int cellvalue)
	{
		// The array index is log2(value) - 1, so 2 maps to 0, 2048 to 10 and 2097152 to 20.
		return cellvaluecolor[(int) (Math.log(cellvalue) / Math.log(2)) - 1];
	}

	/**
	 * Values 2 and 4 get black text and every value from 8 upward gets white text.
	 */
	static Color bTextColor(int cellvalue)
	{
		if (cellvalue < 8) {
			return celltextcolor[0];
		}
		if (cellvalue >= 8) {
			return celltextcolor[1];
		}
		return celltextcolor[0];
	}

	public class Model {
		public Map map;
		private int size;

		/**
		 * Model and Map are inner classes, so they need a Game_2048 instance and share its Random.
		 */
		Model(int size) {
			this.size = size;
			map = new Map(this.size);
		}

		void start() {
			isGameOver();
			for (int y = 0; y < size; y++) {
				for (int x = 0; x < size; x++) {
					map.setMap(x, y, 0);
				}
			}

			for (int i = 0; i < 2; i++) {
				addRandomNumber();
			}
		}

		public boolean isGameOver() {
			for (int y = 0; y < size; y++) {
				for (int x = 0; x < size; x++) {
					if (map.getMap(x, y) == 0)
						return false;
				}
			}

			// Off-board neighbours read as -1, which never equals a tile, so the last row and
			// column are compared safely.
			for (int y = 0; y < size; y++) {
				for (int x = 0; x < size; x++) {
					if (map.getMap(x, y) == map.getMap(x + 1, y) || map.getMap(x, y) == map.getMap(x, y + 1))
						return false;
				}
			}
			return true;
		}

		private void addRandomNumber() {
			if (isGameOver()) {
				return;
			}
			int x, y;
			do {
				x = random.nextInt(map.size);
				y = random.nextInt(map.size);
			} while (map.getMap(x, y) != 0);

			// The new tile is 2 or 4 with equal chance. The do-while loop always ends here because
			// a move that sets moved empties at least one cell.
			map.setMap(x, y, (random.nextInt(2) + 1) * 2);
		}

		public class Map {
			public int size1;
			public int[][] cells;
			private int size;

			public Map(int size) {
				this.size = size;
				cells = new int[this.size][this.size];
			}

			public boolean onmap(int x, int y) {
				if (x < 0 || x >= size || y < 0 || y >= size)
					return false;
				return true;
			}

			public void setMap(int x, int y, int number) {
				if (onmap(x, y)) {
					cells[x][y] = number;
				} else {
					JOptionPane.showMessageDialog(null, "Ошибка адреса при записи в массив");
				}
			}

			/**
			 * Returning -1 off the board stops the slide loops in lift and join at the edges.
			 */
			public int getMap(int x, int y) {
				if (onmap(x, y)) {
					return cells[x][y];
				} else {
					return -1;
				}
			}
		}

		boolean moved;

		/**
		 * The tile slides one step at a time along (sx, sy) while the next cell is empty. For
		 * example, in row [0,0,2,0] moving left, x=2 slides to x=0 and stops on the -1 at the
		 * edge.
		 */
		void lift(int x, int y, int sx, int sy) {
			if (map.getMap(x, y) > 0) {
				while (map.getMap(x + sx, y + sy) == 0) {
					map.setMap(x + sx, y + sy, map.getMap(x, y));
					map.setMap(x, y, 0);
					x += sx;
					y += sy;
					moved = true;
				}
			}
		}

		void join(int x, int y, int sx, int sy) {
			if (map.getMap(x, y) > 0 && map.getMap(x + sx, y + sy) == map.getMap(x, y)) {
				map.setMap(x + sx, y + sy, map.getMap(x, y) * 2);
				// This adds the value of the tile before merging. For example, for row [2,2,4,0]
				// moving left, join at x=1 makes cell 0 equal 4 and adds 2 to Score. The 4 then
				// shifts back one step, giving [4,4,0,0].
				Score = Score + map.getMap(x, y); // сложение записи считалки
				// Tiles behind the merged one are pulled forward one cell to close the gap, and
				// the last cell of that run becomes 0.
				while (map.getMap(x - sx, y - sy) > 0) {
					map.setMap(x, y, map.getMap(x - sx, y - sy));
					x -= sx;
					y -= sy;
				}
				map.setMap(x, y, 0);
				moved = true;
			}
		}

		void moveup() {
			moved = false;
			for (int x = 0; x < map.size; x++) {
				// All tiles slide first, so the join pass sees packed rows and compares only
				// adjacent tiles.
				for (int y = 1; y < map.size; y++)
					lift(x, y, 0, -1);
				for (int y = 1; y < map.size; y++)
					join(x, y, 0, -1);
			} // знак минус у первого отвечает за сторону движения
			if (moved)
				addRandomNumber();
		}

		void movedown() {
			moved = false;
			for (int x = 0; x < map.size; x++) {
				for (int y = map.size - 2; y >= 0; y--)
					lift(x, y, 0, 1);
				for (int y = map.size - 2; y >= 0; y--)
					join(x, y, 0, 1);
			}
			if (moved)
				addRandomNumber();
		}

		void moveleft() {
			moved = false;
			for (int y = 0; y < map.size; y++) {
				for (int x = 0; x < map.size; x++)
					lift(x, y, -1, 0);
				for (int x = 0; x < map.size; x++)
					join(x, y, -1, 0);
			}
			if (moved)
				addRandomNumber();
		}

		void moveright() {
			moved = false;
			for (int y = 0; y < map.size; y++) {
				// Right and down start one cell from the far edge, because the edge cell cannot
				// move further.
				for (int x = map.size - 2; x >= 0; x--)
					lift(x, y, 1, 0);
				for (int x = map.size - 2; x >= 0; x--)
					join(x, y, 1, 0);
			}
			if (moved)
				addRandomNumber();
		}

	}// конец Model

}// конец Game_2048
