/*
 * Base for every map object: the tiles engine reads and changes x, y, vx and vy directly while
 * moving it, and calls the overridable hooks for painting, ticking, hits and removal.
 */
package lib;

import javax.microedition.lcdui.Graphics;

/**
 * A thing on the map. vx and vy are pixels per tick; faceTo is 0 left, 1 right; act 3 is dying.
 */
public class Sprite {
	protected int x;
	protected int y;
	protected int width;
	protected int height;
	protected int vx;
	protected int vy;
	protected int act;
	protected int faceTo;
	/**
	 * Set when the engine adds the sprite, so update code can add further sprites to it.
	 */
	private TilesEngine tilesEngine;

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getFaceTo() {
		return faceTo;
	}

	public int getAct() {
		return act;
	}

	public void setAct(int act) {
		this.act = act;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setVelocityX(int vx) {
		this.vx = vx;
	}

	public void setVelocityY(int vy) {
		this.vy = vy;
	}

	public int getVelocityY() {
		return vy;
	}

	public void setTilesEngine(TilesEngine tilesEngine) {
		this.tilesEngine = tilesEngine;
	}

	public TilesEngine getTilesEngine() {
		return tilesEngine;
	}

	public void paint(Graphics g, int offsetX, int offsetY) {
	}

	public void update(int elapsedTime) {
	}

	public void collideVertical() {
		vy = 0;
	}

	public void collideHorizontal() {
		vx = 0;
	}

	/**
	 * False makes the engine add 1 to vy each tick, up to 8.
	 */
	public boolean isFixed() {
		return false;
	}

	/**
	 * False stops the engine from moving the sprite and from checking its contact with the player.
	 */
	public boolean isAlive() {
		return true;
	}

	public boolean isNeedRemove() {
		return false;
	}
}
