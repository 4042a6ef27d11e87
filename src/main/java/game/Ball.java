/*
 * A 12 x 12 collectible drawn from the prop image at (0, 21); isFixed returning true keeps the
 * engine from adding gravity, so it hangs where placed.
 */
package game;

import javax.microedition.lcdui.Graphics;

import lib.Sprite;
import lib.Toolkit;

/**
 * A collectible hanging in the air.
 */
public class Ball extends Sprite {
	private Resource resource = Resource.getResource();

	public Ball(int x, int y) {
		this.x = x;
		this.y = y;
		width = 12;
		height = 12;
	}

	public void paint(Graphics g, int offsetX, int offsetY) {
		Toolkit.drawRegion(g, resource.imgProp, 0, 21, width, height, x + offsetX, y + offsetY);
	}

	public boolean isFixed() {
		return true;
	}
}
