package lib;

import java.io.DataInputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A frame that plays a map of 16 x 16 tiles through a view 176 pixels wide over a play area 208
 * high. A map file holds int columns, int rows, then rows x columns tile bytes row by row (0
 * empty, n > 0 solid, drawn from the n-th cell of the tiles image), then the sprite entries that
 * loadSprites reads.
 */
public abstract class TilesEngine extends Frame {
	public static final int REEL_BOTH = 0;
	/** The view never moves back left, and the player cannot walk out of its left side. */
	public static final int REEL_SINGLE = 1;
	private byte[][] tiles = new byte[0][0];
	private int columns;
	private Image tilesImage;
	private Image backImage;
	private Vector sprites = new Vector();
	private Vector bosses = new Vector();
	private Sprite player;
	private int reel;
	private int viewX;

	protected abstract void loadSprites(DataInputStream dis) throws Exception;

	public abstract void playerCollision(Sprite sprite);

	public void loadMap(String path, Image tilesImage, Image backImage) {
		this.tilesImage = tilesImage;
		this.backImage = backImage;
		sprites.removeAllElements();
		bosses.removeAllElements();
		try {
			DataInputStream dis = new DataInputStream(getClass().getResourceAsStream(path));
			columns = dis.readInt();
			tiles = new byte[dis.readInt()][columns];
			for (int row = 0; row < tiles.length; row++) {
				dis.readFully(tiles[row]);
			}
			loadSprites(dis);
			dis.close();
		} catch (Exception e) {
			throw new RuntimeException("cannot load " + path + ": " + e);
		}
		viewX = 0;
		player.setPosition(0, 0);
		player.setVelocityX(0);
		player.setVelocityY(0);
		player.setAct(0);
	}

	public void update(int elapsedTime) {
		update(sprites, elapsedTime);
		update(bosses, elapsedTime);
		player.update(elapsedTime);
		move(player, reel == REEL_SINGLE ? viewX : 0);
		if (player.y > tiles.length << 4 && player.isAlive()) {
			player.setAct(3);
		}
		collide(sprites);
		collide(bosses);

		int target = Math.max(0, Math.min(player.x + player.width / 2 - 88, getMapWidth() - 176));
		viewX = reel == REEL_SINGLE ? Math.max(viewX, target) : target;
	}

	private void update(Vector list, int elapsedTime) {
		for (int i = list.size() - 1; i >= 0; i--) {
			Sprite sprite = (Sprite) list.elementAt(i);
			sprite.update(elapsedTime);
			move(sprite, 0);
			if (sprite.isNeedRemove() || sprite.y > tiles.length << 4) {
				list.removeElementAt(i);
			}
		}
	}

	/**
	 * Moves a live sprite pixel by pixel, first by vx, then by vy, stopping at solid tiles and the
	 * map's sides. It falls no faster than 8 pixels a tick, so a stomp's bounce clears the enemy.
	 */
	private void move(Sprite sprite, int left) {
		if (!sprite.isAlive()) {
			return;
		}
		if (!sprite.isFixed() && sprite.vy < 8) {
			sprite.vy++;
		}
		for (int i = Math.abs(sprite.vx); i > 0; i--) {
			int x = sprite.x + (sprite.vx > 0 ? 1 : -1);
			if (x < left || x + sprite.width > getMapWidth() || isSolid(x, sprite.y, sprite)) {
				sprite.collideHorizontal();
				break;
			}
			sprite.x = x;
		}
		for (int i = Math.abs(sprite.vy); i > 0; i--) {
			int y = sprite.y + (sprite.vy > 0 ? 1 : -1);
			if (isSolid(sprite.x, y, sprite)) {
				sprite.collideVertical();
				break;
			}
			sprite.y = y;
		}
	}

	private boolean isSolid(int x, int y, Sprite sprite) {
		for (int row = Math.max(0, y >> 4); row <= (y + sprite.height - 1) >> 4 && row < tiles.length; row++) {
			for (int column = x >> 4; column <= (x + sprite.width - 1) >> 4; column++) {
				if (tiles[row][column] > 0) {
					return true;
				}
			}
		}
		return false;
	}

	private void collide(Vector list) {
		for (int i = list.size() - 1; i >= 0; i--) {
			Sprite sprite = (Sprite) list.elementAt(i);
			if (sprite.isAlive() && sprite.x < player.x + player.width && player.x < sprite.x + sprite.width
					&& sprite.y < player.y + player.height && player.y < sprite.y + sprite.height) {
				playerCollision(sprite);
			}
		}
	}

	public void paint(Graphics g) {
		g.drawImage(backImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		for (int row = 0; row < tiles.length; row++) {
			for (int column = viewX >> 4; column <= (viewX + 175) >> 4 && column < columns; column++) {
				if (tiles[row][column] > 0) {
					Toolkit.drawRegion(g, tilesImage, (tiles[row][column] - 1) << 4, 0, 16, 16, (column << 4) - viewX, row << 4);
				}
			}
		}
		paint(sprites, g);
		paint(bosses, g);
		player.paint(g, -viewX, 0);
	}

	private void paint(Vector list, Graphics g) {
		for (int i = 0; i < list.size(); i++) {
			((Sprite) list.elementAt(i)).paint(g, -viewX, 0);
		}
	}

	public void addSprites(Sprite sprite) {
		sprite.setTilesEngine(this);
		sprites.addElement(sprite);
	}

	public void removeSprites(Sprite sprite) {
		sprites.removeElement(sprite);
	}

	public void removeAllSprites() {
		sprites.removeAllElements();
	}

	public void addBoss(Sprite boss) {
		boss.setTilesEngine(this);
		bosses.addElement(boss);
	}

	public Vector getBoss() {
		return bosses;
	}

	public int getBossCount() {
		return bosses.size();
	}

	public void setTile(int row, int column, byte tile) {
		tiles[row][column] = tile;
	}

	public int getMapWidth() {
		return columns << 4;
	}

	public void setReel(int reel) {
		this.reel = reel;
	}

	public int getReel() {
		return reel;
	}

	public void setPlayer(Sprite player) {
		player.setTilesEngine(this);
		this.player = player;
	}

	public Sprite getPlayer() {
		return player;
	}

	public boolean getKeyStates(int keyCode) {
		return getFrameManager().isKeyHeld(keyCode);
	}
}
