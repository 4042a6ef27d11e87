/*
 * Checks the library pieces through a running game: the Time countdown, digit splitting, landing,
 * wall turns, falling off the map, the single reel and dead-boss removal.
 */
package game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import lib.Sprite;
import lib.TilesEngine;
import lib.Time;
import lib.Toolkit;

import org.junit.Test;

public class EngineTest {
	@Test
	public void timeFiresOnceAtZeroThenBeginsANewPeriod() {
		Time time = new Time(100);
		assertFalse(time.update(60));
		// 100 - 60 leaves 40; 40 - 50 goes below 0, so it fires and clamps to 0.
		assertTrue(time.update(50));
		assertEquals(0, time.getCurrTime());
		// From 0 it first refills to 100, then 100 - 30 leaves 70.
		assertFalse(time.update(30));
		assertEquals(70, time.getCurrTime());
	}

	@Test
	public void analyzeNum2PadsWithLeadingZeros() {
		int[] buff = new int[7];
		Toolkit.analyzeNum2(1234, buff);
		assertArrayEquals(new int[] { 0, 0, 0, 1, 2, 3, 4 }, buff);
	}

	@Test
	public void spritesLandOnTilesAndTigersTurnAtWalls() throws Exception {
		Game game = Phone.play();
		assertEquals(176 - 24, game.getPlayer().getY());
		// The tile at row 10, column 2 fills x 32-47, just left of the tiger at x 48, which walks
		// into it and turns.
		game.setTile(10, 2, (byte) 3);
		Tiger tiger = new Tiger(3 * 16, 176 - 33, 0);
		game.addSprites(tiger);
		Phone.tick(game, 10, 40);
		assertEquals(1, tiger.getFaceTo());
		assertTrue(tiger.getX() > 3 * 16);
	}

	@Test
	public void thePlayerDiesBelowTheMap() throws Exception {
		Game game = Phone.play();
		game.getPlayer().setPosition(41 * 16, 100);
		Phone.tick(game, 20, 40);
		assertEquals(Game.STATE_LOSE, game.getState());
	}

	@Test
	public void singleReelNeverScrollsBack() throws Exception {
		Game game = Phone.play();
		game.getPlayer().setPosition(2000, 152);
		game.update(40);
		game.setReel(TilesEngine.REEL_SINGLE);
		Phone.manager.keyPressed(-3);
		Phone.tick(game, 50, 40);
		Phone.manager.keyReleased(-3);
		// The view centres the player at 2000 + 8 - 88 = 1920; on the single reel, walking left
		// stops at that edge.
		assertEquals(2000 + 8 - 88, game.getPlayer().getX());
	}

	@Test
	public void deadSpritesAreDroppedAfterTheirDyingFrames() throws Exception {
		Game game = Phone.play();
		int bosses = game.getBossCount();
		((Sprite) game.getBoss().elementAt(0)).setAct(3);
		// Two 300 ms ticks outlast the 240 ms frames and the 280 ms timer of the shown dying
		// bosses.
		Phone.tick(game, 2, 300);
		assertEquals(bosses - 1, game.getBossCount());
	}
}
