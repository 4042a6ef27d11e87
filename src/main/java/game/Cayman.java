package game;

/**
 * A cayman that is no boss: it goes up and down like one but never dies. Game rules a Cayman
 * before a BossCayman, so it only bounces the player.
 */
public class Cayman extends BossCayman {
	public Cayman(int x, int y, int faceTo, int period) {
		super(x, y, faceTo, period, 0);
	}
}
