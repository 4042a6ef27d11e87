package lib;

import javax.microedition.lcdui.Graphics;

/**
 * A screen of the game: while it is the FrameManager's current frame it gets the ticks, the keys
 * and the painting.
 */
public abstract class Frame {
	FrameManager frameManager;

	public FrameManager getFrameManager() {
		return frameManager;
	}

	public abstract void update(int elapsedTime);

	public abstract void paint(Graphics g);

	public abstract void keyPressed(int keyCode);

	public abstract void keyReleased(int keyCode);
}
