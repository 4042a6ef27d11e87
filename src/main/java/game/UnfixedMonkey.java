package game;

/**
 * A monkey that walks like the boss monkey but throws nothing and dies at one stomp: Game rules
 * an UnfixedMonkey before a BossUnfixedMonkey.
 */
public class UnfixedMonkey extends BossUnfixedMonkey {
	public UnfixedMonkey(int x, int y, int faceTo, int range) {
		super(x, y, faceTo, range, 0);
		chuckTime = null;
	}
}
