/*
 * A walking enemy sprite that runs, turns back on horizontal collisions and disappears after a
 * timed death frame. In act 1, update steps runOrderIndex on each 280 ms tick through frames 0, 2,
 * 0, 2, and paint draws that frame. In act 3, setAct pins frame 3, and update sets needRemove once
 * deadTime fires, which the caller polls through isNeedRemove. faceTo picks the tigerRect row (0
 * left, 1 right) and is kept matching the sign of vx.
 */
package game;

import javax.microedition.lcdui.Graphics;

import lib.Rectangle;
import lib.Sprite;
import lib.Time;
import lib.Toolkit;

public class Tiger extends Sprite {
	private Resource resource = Resource.getResource();
	// 老虎动作矩形
	private static Rectangle[][] tigerRect = new Rectangle[2][4];
	static {
		// 左边
		tigerRect[0][0] = new Rectangle(0, 2, 45, 33);
		tigerRect[0][1] = new Rectangle(46, 0, 45, 35);
		tigerRect[0][2] = new Rectangle(92, 2, 45, 33);
		tigerRect[0][3] = new Rectangle(138, 2, 45, 33);
		// 右边
		tigerRect[1][0] = new Rectangle(0, 38, 45, 33);
		tigerRect[1][1] = new Rectangle(46, 36, 45, 35);
		tigerRect[1][2] = new Rectangle(92, 38, 45, 33);
		tigerRect[1][3] = new Rectangle(138, 38, 45, 33);
	}
	private int currAnimIndex;
	private boolean needRemove;
	private int life = 2;

	// 跑动动画帧顺序
	private int[] runAnimOrder = { 0, 2, 0, 2 };
	private int runOrderIndex;

	private Time animTime = new Time(280);
	private Time deadTime = new Time(280);

	// 构造
	public Tiger(int x, int y, int faceTo) {
		this.x = x;
		this.y = y;
		width = 45;
		height = 33;
		this.faceTo = faceTo;

		// faceTo 0 walks left at 1 px per step; any other value walks right.
		vx = faceTo == 0 ? -1 : 1;
		setAct(1);
	}

	// 绘制老虎
	public void paint(Graphics g, int offsetX, int offsetY) {
		switch (getAct()) {
		case 1:
			int ox = x;
			if (faceTo == 1) {
				// Right-facing frames are aligned to the sprite's right edge; with 45-wide frames
				// ox stays x.
				ox = x + (width - tigerRect[1][runAnimOrder[runOrderIndex]].width);
			}
			// Bottom-aligns the frame, so a 33-high frame gives oy = y.
			int oy = y + (height - tigerRect[faceTo][runAnimOrder[runOrderIndex]].height);
			Toolkit.drawRegion(g, resource.imgTiger, tigerRect[faceTo][runAnimOrder[runOrderIndex]], ox + offsetX, oy + offsetY);
			break;
		case 3:
			ox = x;
			if (faceTo == 1) {
				ox = x + (width - tigerRect[1][currAnimIndex].width);
			}
			oy = y + (height - tigerRect[faceTo][currAnimIndex].height);
			Toolkit.drawRegion(g, resource.imgTiger, tigerRect[faceTo][currAnimIndex], ox + offsetX, oy + offsetY);
			break;
		}
	}

	// 更新
	public void update(int elapsedTime) {
		switch (getAct()) {
		case 1:
			if (animTime.update(elapsedTime)) {
				// Wraps over the four entries of runAnimOrder.
				runOrderIndex = (runOrderIndex + 1) % 4;
			}
			break;
		case 3:
			if (deadTime.update(elapsedTime)) {
				needRemove = true;
			}
			break;
		}
	}

	public void collideHorizontal() {
		vx = -vx;
		// Relies on vx staying at -1 or 1.
		faceTo = vx == -1 ? 0 : 1;
	}

	public boolean isAlive() {
		return getAct() != 3;
	}

	public void setAct(int act) {
		super.setAct(act);
		if (act == 3) {
			currAnimIndex = 3;
		}
	}

	public boolean isNeedRemove() {
		return needRemove;
	}

	/**
	 * life starts at 2, so the first call returns 1 and the second returns 0.
	 */
	public int removeLife() {
		life--;
		return life;
	}
}
