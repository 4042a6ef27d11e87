package game;

import javax.microedition.lcdui.Graphics;

import lib.Sprite;
import lib.Time;
import lib.Toolkit;

/**
 * Lies in the water: up for a period, then down for a period, and so on. Life 20.
 */
public class BossCayman extends Sprite {
	private Resource resource = Resource.getResource();
	private Time upDownTime;
	private Time deadTime = new Time(280);
	private boolean down;
	private boolean needRemove;
	private int num;
	private int life = 20;

	public BossCayman(int x, int y, int faceTo, int period, int num) {
		this.x = x;
		this.y = y;
		this.faceTo = faceTo;
		this.num = num;
		width = 32;
		height = 16;
		upDownTime = new Time(period);
	}

	// column 0 up, column 1 down; the facing picks the row
	public void paint(Graphics g, int offsetX, int offsetY) {
		Toolkit.drawRegion(g, resource.imgCayman, down ? width : 0, faceTo * height, width, height, x + offsetX, y + offsetY);
	}

	public void update(int elapsedTime) {
		if (act == 3) {
			needRemove = deadTime.update(elapsedTime);
		} else if (upDownTime.update(elapsedTime)) {
			down = !down;
		}
	}

	public boolean isDown() {
		return down;
	}

	public boolean isFixed() {
		return true;
	}

	public boolean isAlive() {
		return act != 3;
	}

	public boolean isNeedRemove() {
		return needRemove;
	}

	public int removeLife() {
		return --life;
	}

	public int getLife() {
		return life;
	}

	public int getNum() {
		return num;
	}
}
