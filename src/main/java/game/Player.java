package game;

import javax.microedition.lcdui.Graphics;

import lib.Sprite;
import lib.Toolkit;

/**
 * Acts: 0 standing, 1 running, 2 in the air from leaving the ground until it lands, 3 dead. Game
 * sets the velocities; the act and facing follow from them.
 */
public class Player extends Sprite {
	private Resource resource = Resource.getResource();

	public Player() {
		width = 16;
		height = 24;
	}

	public void update(int elapsedTime) {
		if (act != 3) {
			if (vy != 0) {
				act = 2;
			} else if (act != 2) {
				act = vx == 0 ? 0 : 1;
			}
			if (vx != 0) {
				faceTo = vx > 0 ? 1 : 0;
			}
		}
	}

	public void collideVertical() {
		if (vy > 0 && act != 3) {
			act = vx == 0 ? 0 : 1;
		}
		vy = 0;
	}

	// one frame per act, the facing picks the row
	public void paint(Graphics g, int offsetX, int offsetY) {
		Toolkit.drawRegion(g, resource.imgPlayer, act * width, faceTo * height, width, height, x + offsetX, y + offsetY);
	}

	public void setAct(int act) {
		super.setAct(act);
		if (act == 3) {
			vx = 0;
			vy = 0;
			if (resource.isMIDP2_0) {
				resource.backMedia.stop();
				resource.loseMedia.play();
			}
			((Game) getTilesEngine()).setState(Game.STATE_LOSE);
		}
	}

	public boolean isAlive() {
		return act != 3;
	}
}
