package game;

import javax.microedition.lcdui.Graphics;

import lib.Sprite;
import lib.Toolkit;

/**
 * Thrown by a monkey: it flies under gravity and is gone once it hits a tile.
 */
public class Banana extends Sprite {
	private Resource resource = Resource.getResource();
	private boolean needRemove;

	public Banana(int x, int y) {
		this.x = x;
		this.y = y;
		width = 10;
		height = 10;
	}

	public void paint(Graphics g, int offsetX, int offsetY) {
		Toolkit.drawRegion(g, resource.imgProp, 12, 21, width, height, x + offsetX, y + offsetY);
	}

	public void collideVertical() {
		needRemove = true;
	}

	public void collideHorizontal() {
		needRemove = true;
	}

	public boolean isNeedRemove() {
		return needRemove;
	}
}
