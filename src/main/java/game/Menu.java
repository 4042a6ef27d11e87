/*
 * Title screen frame that moves a highlight over four items with the up and down keys, wrapping
 * around. On select it starts or continues the shared Game and makes it current, shows the
 * high-score table or destroys the MIDlet. While the table shows, keys serve only to leave it.
 */
package game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import lib.Frame;

/**
 * The title menu: new game, continue, high scores and exit.
 */
public class Menu extends Frame {
	private static final String[] ITEMS = { "\u65b0\u6e38\u620f", "\u7ee7\u7eed\u6e38\u620f", "\u6392\u884c\u699c", "\u9000\u51fa" };
	private Resource rs = Resource.getResource();
	private Game game;
	private int index;
	private boolean hiscore;

	public Menu(Game game) {
		this.game = game;
	}

	public void update(int elapsedTime) {
	}

	public void keyPressed(int keyCode) {
		if (hiscore) {
			// the high-score table: the right soft key returns
			hiscore = keyCode != -7;
			return;
		}
		switch (keyCode) {
		case -1:
		case Canvas.KEY_NUM2:
			// Adding length - 1 instead of subtracting 1 keeps the modulo positive: from 0 it
			// wraps to 3.
			index = (index + ITEMS.length - 1) % ITEMS.length;
			break;
		case -2:
		case Canvas.KEY_NUM8:
			index = (index + 1) % ITEMS.length;
			break;
		case -5:
		case Canvas.KEY_NUM5:
		case -6:
			switch (index) {
			case 0:
				game.newGame();
				getFrameManager().setCurrFrame(game);
				break;
			case 1:
				game.continueGame();
				getFrameManager().setCurrFrame(game);
				break;
			case 2:
				// Loads the stored table into rs.data before paint draws its 11 slots.
				rs.readData();
				hiscore = true;
				break;
			case 3:
				MyMIDlet.midlet.notifyDestroyed();
				break;
			}
			break;
		}
	}

	public void keyReleased(int keyCode) {
	}

	public void paint(Graphics g) {
		g.drawImage(rs.imgMenu, 0, 0, Graphics.TOP | Graphics.LEFT);
		if (hiscore) {
			g.setColor(255, 255, 255);
			for (int i = 0; i < 11; i++) {
				g.drawString((i + 1) + ". " + rs.data[i], 50, 10 + i * 18, Graphics.TOP | Graphics.LEFT);
			}
			// Soft key label, drawn near the right edge of a 176-pixel-wide screen.
			g.drawString("\u8fd4\u56de", 176 - 40, 200, Graphics.TOP | Graphics.LEFT);
		} else {
			for (int i = 0; i < ITEMS.length; i++) {
				g.setColor(i == index ? 0xff0000 : 0xffffff);
				g.drawString(ITEMS[i], 60, 100 + i * 24, Graphics.TOP | Graphics.LEFT);
			}
		}
	}
}
