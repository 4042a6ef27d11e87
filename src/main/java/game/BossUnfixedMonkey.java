/*
 * Patrols between x - range and x + range, reversing at either bound or on a wall hit, and swaps
 * walking frames 2 and 3 every 240 ms. While chuckTime is set, it launches a banana into the
 * engine every 3000 ms. setAct(3) switches to dying frame 6, and update then shows 7 and flags
 * removal one period later.
 */
package game;

import javax.microedition.lcdui.Graphics;

import lib.Rectangle;
import lib.Sprite;
import lib.Time;
import lib.Toolkit;

/**
 * Walks back and forth within range pixels of where it starts, turning there and at walls, and
 * throws a banana every 3000 ms. Life 10. It is drawn from FixedMonkey's frames: 2-3 walking, 6-7
 * dying.
 */
public class BossUnfixedMonkey extends Sprite {
	private Resource resource = Resource.getResource();
	private Time animTime = new Time(240);
	protected Time chuckTime = new Time(3000);
	private int currAnimIndex = 2;
	private int left;
	private int right;
	private boolean needRemove;
	private int num;
	private int life = 10;

	public BossUnfixedMonkey(int x, int y, int faceTo, int range, int num) {
		this.x = x;
		this.y = y;
		this.faceTo = faceTo;
		this.num = num;
		left = x - range;
		right = x + range;
		width = 24;
		height = 20;
		vx = faceTo == 0 ? -1 : 1;
	}

	public void paint(Graphics g, int offsetX, int offsetY) {
		Rectangle frame = FixedMonkey.monkeyRect[faceTo][currAnimIndex];
		// Frames differ in size, so right-facing ones align to the box's right edge and all frames
		// align to its bottom.
		int ox = faceTo == 1 ? x + width - frame.width : x;
		Toolkit.drawRegion(g, resource.imgMonkey, frame, ox + offsetX, y + height - frame.height + offsetY);
	}

	public void update(int elapsedTime) {
		if (act == 3) {
			if (animTime.update(elapsedTime)) {
				// The first fire after dying moves frame 6 to 7 without removal; only the next
				// fire, about 480 ms after dying, flags removal.
				needRemove = currAnimIndex == 7;
				currAnimIndex = 7;
			}
			return;
		}
		if (animTime.update(elapsedTime)) {
			currAnimIndex = currAnimIndex == 2 ? 3 : 2;
		}
		// Turns only when moving outward past a bound, so it cannot flip back and forth every tick
		// while it is outside one.
		if ((x <= left && vx < 0) || (x >= right && vx > 0)) {
			collideHorizontal();
		}
		if (chuckTime != null && chuckTime.update(elapsedTime)) {
			Sprite banana = new Banana(faceTo == 0 ? x : x + width, y);
			banana.setVelocityX(faceTo == 0 ? -3 : 3);
			banana.setVelocityY(-8);
			getTilesEngine().addSprites(banana);
		}
	}

	public void collideHorizontal() {
		vx = -vx;
		faceTo = vx < 0 ? 0 : 1;
	}

	public boolean isAlive() {
		return act != 3;
	}

	public void setAct(int act) {
		super.setAct(act);
		if (act == 3) {
			currAnimIndex = 6;
		}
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
