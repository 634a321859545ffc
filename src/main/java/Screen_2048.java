/*
 * Builds the game window as a grid of SIZE x SIZE square labels and adds each one to
 * Game_2048.screenCells in row-major order, the order that Game_2048.show relies on to place
 * values. Every key press in the window is forwarded to Game_2048.move. The window must be built
 * before the first show call, because show reads labels from that list.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

class Screen_2048 extends JFrame {
	private static final long serialVersionUID = -4055478980622905593L;
	public int	SHOW_DELAY;
	
	Screen_2048(){
		Dimension cellDim = new Dimension(80, 80);
		int labelIndex = 0;
		// The self-play loop sleeps this many milliseconds between moves.
		SHOW_DELAY = 200;
		setTitle("Game 2048: " + Game_2048.Score);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setLayout(new GridLayout(Game_2048.SIZE, Game_2048.SIZE));
		setBounds(100, 100, 200, 200);
		setResizable(true);
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				Game_2048.move(e.getKeyCode());
			}
		});		
		for (int row=0;row<Game_2048.SIZE;row++){
			for (int col=0;col<Game_2048.SIZE;col++){
				// Each label gets a small titled border showing its column and row, such as X2Y0
				// for column 2 of the top row.
				String cellName = "X" + col + "Y" + row;
				Game_2048.screenCells.add(new JLabel());
				Game_2048.screenCells.get(labelIndex).setPreferredSize(cellDim); 
				Game_2048.screenCells.get(labelIndex).setFont(new Font("Arial", Font.PLAIN, 24)); //правильно сдвигать шрифт под панель нужно тут
				Game_2048.screenCells.get(labelIndex).setHorizontalAlignment(SwingConstants.CENTER);
				Game_2048.screenCells.get(labelIndex).setVerticalAlignment(SwingConstants.CENTER);
				Game_2048.screenCells.get(labelIndex).setBorder(BorderFactory.createTitledBorder(null, cellName, TitledBorder.CENTER,TitledBorder.ABOVE_TOP,new Font("Arial", Font.PLAIN, 7),new Color(10, 100, 50)));
				Game_2048.screenCells.get(labelIndex).setName(cellName);
				add(Game_2048.screenCells.get(labelIndex));
				labelIndex++;
			}
		}
		// pack resizes the frame to the 80x80 preferred size of each label, replacing the 200x200
		// size set above.
		pack();
		setVisible(true);
	}
}
