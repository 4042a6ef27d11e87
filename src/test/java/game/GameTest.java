/*
 * Drives a game started by Phone.play through key presses and ticks. The tests check movement,
 * jumping, lives, pausing, the time limit, saving and continuing, and buying lives.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import lib.Sprite;
import lib.Time;

import org.junit.Test;

public class GameTest {
	@Test
	public void aNewGameOpensLevelOneBehindTheCurtain() throws Exception {
		Game game = Phone.play();
		assertEquals(Game.STATE_RUN, game.getState());
		assertEquals(3, Phone.life(game));
		assertEquals(0, Phone.get(game, "level"));
		game.paint(Image.createImage(176, 220).getGraphics());
	}

	@Test
	public void thePlayerWalksAndJumpsButNotInTheAir() throws Exception {
		Game game = Phone.play();
		Sprite player = game.getPlayer();
		Phone.manager.keyPressed(-4);
		Phone.tick(game, 10, 40);
		Phone.manager.keyReleased(-4);
		assertEquals(18, player.getX());
		Phone.press(-1);
		// A jump from the ground sets vy to -11.
		assertEquals(-11, player.getVelocityY());
		game.update(40);
		Phone.press(-1);
		// After one tick, gravity leaves -10; a second press in the air changes nothing.
		assertEquals(-10, player.getVelocityY());
	}

	@Test
	public void aDeathCostsALifeAndTheLastOneSavesAndReturnsToTheMenu() throws Exception {
		Game game = Phone.play();
		// A ball adds 100 points, the score later found saved.
		game.playerCollision(new Ball(0, 0));
		// Three deaths: the first two each cost a life and restart at act 0, and the third ends
		// the game.
		for (int life = 2; life >= 0; life--) {
			game.getPlayer().setAct(3);
			assertEquals(Game.STATE_LOSE, game.getState());
			Phone.tick(game, 1, 3000);
			Phone.tick(game, 28, 40);
			if (life > 0) {
				assertEquals(life, Phone.life(game));
				assertEquals(0, game.getPlayer().getAct());
				Phone.tick(game, 28, 40);
			}
		}
		assertTrue(Phone.manager.getCurrFrame() instanceof Menu);
		Resource rs = Resource.getResource();
		rs.readData();
		// The save keeps level 0 and score 100 for continuing, and the table holds at least that
		// score.
		assertEquals(0, rs.data[11]);
		assertEquals(100, rs.data[12]);
		assertTrue(rs.data[0] >= 100);
	}

	@Test
	public void saveAndQuitThenContinueResumesLevelAndScore() throws Exception {
		Game game = Phone.play();
		game.playerCollision(new Ball(0, 0));
		Phone.press(-7, -4, -6);
		assertTrue(Phone.manager.getCurrFrame() instanceof Menu);
		// In the menu, -2 moves to the second item, continue, and -5 selects it.
		Phone.press(-2, -5);
		assertEquals(game, Phone.manager.getCurrFrame());
		assertEquals(100, Phone.score(game));
		// Continuing resumes at the saved score in the switch-in state.
		assertEquals(Game.STATE_SWITCHIN, game.getState());
	}

	@Test
	public void pauseFreezesPlay() throws Exception {
		Game game = Phone.play();
		Phone.press(-6);
		Phone.manager.keyPressed(-4);
		Phone.tick(game, 10, 40);
		assertEquals(0, game.getPlayer().getX());
		Phone.press(-6);
		Phone.tick(game, 10, 40);
		Phone.manager.keyReleased(-4);
		// Unpaused, the same ten ticks move the player as far as in the walking test.
		assertEquals(18, game.getPlayer().getX());
	}

	@Test
	public void runningOutOfTimeKillsThePlayer() throws Exception {
		Game game = Phone.play();
		// One update of 600000 ms exhausts the clock, which Time clamps to 0.
		game.update(600000);
		assertEquals(Game.STATE_LOSE, game.getState());
		assertEquals(0, ((Time) Phone.get(game, "gameTime")).getCurrTime());
		game.paint(Image.createImage(176, 220).getGraphics());
	}

	@Test
	public void livesAreBoughtOnlyWhenTheGatewayIsPaidAndTheScoreIsSent() throws Exception {
		Game game = Phone.play();
		Phone.press(Canvas.KEY_NUM9);
		assertEquals(Game.STATE_LIFE, game.getState());
		Phone.press(Canvas.KEY_NUM5);
		// Without payment, selecting leaves the game running with three lives.
		assertEquals(Game.STATE_RUN, game.getState());
		assertEquals(3, Phone.life(game));
		org.microemu.cldc.sms.Connection.setPaid(true);
		try {
			Phone.press(Canvas.KEY_NUM9, Canvas.KEY_NUM5);
			// Once paid, the same purchase adds three lives.
			assertEquals(6, Phone.life(game));
			game.playerCollision(new Ball(0, 0));
			Phone.press(Canvas.KEY_POUND, Canvas.KEY_NUM5);
			assertEquals(Game.STATE_RUN, game.getState());
			assertEquals("YOUR_SMS_SCORE_CODE100i0i0", org.microemu.cldc.sms.Connection.lastText);
		} finally {
			org.microemu.cldc.sms.Connection.setPaid(false);
		}
	}

	@Test
	public void everyTenThousandPointsAddALife() throws Exception {
		Game game = Phone.play();
		for (int i = 0; i < 99; i++) {
			game.playerCollision(new Ball(0, 0));
		}
		// 99 balls give 9900 points, short of the 10000 that adds a life.
		assertEquals(3, Phone.life(game));
		game.playerCollision(new Ball(0, 0));
		assertEquals(4, Phone.life(game));
	}
}
