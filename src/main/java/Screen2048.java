/*
 * Builds the game window as an 8x8 grid of bordered JLabels. Each label is added both to the frame
 * and to Play2048's shared screenCells list, whose text and colors the game loop later updates.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

class Screen2048 extends JFrame {

	private static final long serialVersionUID = -4055478980622905593L;

	Screen2048() {
		int labelIndex = 0;
		Dimension cellDim = new Dimension(80,80);
		// Score is still 0 here, since main builds the screen first.
		setTitle("Game 2048 Solver: " + Play2048.Score);	//Заголовок окна
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE); //Закрываем приложение
		setLayout( new GridLayout(Play2048.SIZE, Play2048.SIZE) ); //Компоновщик задечки
		setBounds(100, 100, 200, 200); //размеры окна
		setResizable(true); //Разрешаем изменение размеров окна
		
		//Заполняем таблицу
		for ( int y = 0; y < Play2048.SIZE; y++ ) 
			for ( int x = 0; x < Play2048.SIZE; x++ ) {
				// The border caption, e.g. X3Y0, names the cell's column and row.
				String cellName = "X" + x + "Y" + y;
				Play2048.screenCells.add(new JLabel());
				Play2048.screenCells.get(labelIndex).setPreferredSize(cellDim);	//рзмер ячейки
				Play2048.screenCells.get(labelIndex).setFont(new Font("Arial", Font.PLAIN, 24));	//шрифт ячейки
				Play2048.screenCells.get(labelIndex).setHorizontalAlignment(SwingConstants.CENTER);	//выравнивание текста ячейки
				Play2048.screenCells.get(labelIndex).setVerticalAlignment(SwingConstants.CENTER);
				Play2048.screenCells.get(labelIndex).setBorder(BorderFactory.createTitledBorder(null, cellName, TitledBorder.CENTER, TitledBorder.ABOVE_TOP, new Font("Arial", Font.PLAIN,10), new Color(10,100,50)));
				Play2048.screenCells.get(labelIndex).setName(cellName);
				// GridLayout fills rows left to right, matching the row-major index Play2048 uses.
				add(Play2048.screenCells.get(labelIndex));		
				labelIndex++;
			}
		
		// pack sizes the frame to fit the 80x80 labels, replacing the 200x200 size set above.
		pack();
		setVisible(true); //Открываем окно
	}
}
