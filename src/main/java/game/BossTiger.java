/*
 * Gives Tiger a boss number and ten lives; removeLife pre-decrements, so the tenth call returns 0.
 */
package game;

/**
 * Runs like a tiger, with life 10.
 */
public class BossTiger extends Tiger {
	private int num;
	private int life = 10;

	public BossTiger(int x, int y, int faceTo, int num) {
		super(x, y, faceTo);
		this.num = num;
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
