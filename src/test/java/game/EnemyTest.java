/*
 * Plays enemies against the player in a game started by Phone.play. The tests check stomps,
 * deaths, bounces and the boss-win flow, including the end-of-level bonus and the saved high
 * score.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import lib.Sprite;
import lib.TilesEngine;
import lib.Time;

import org.junit.Test;

public class EnemyTest {
	@Test
	public void aMonkeyStompedFromAboveDiesWhileOneWalkingIntoThePlayerKills() throws Exception {
		Game game = Phone.play();
		Sprite player = game.getPlayer();
		FixedMonkey monkey = new FixedMonkey(40, 156, 0);
		game.addSprites(monkey);
		player.setPosition(44, 100);
		Phone.tick(game, 10, 40);
		assertEquals(3, monkey.getAct());
		assertEquals(200, Phone.score(game));
		// Walking left from x 80 with range 100, this monkey meets the player from the side rather
		// than from above.
		game.addSprites(new UnfixedMonkey(80, 156, 0, 100));
		Phone.tick(game, 40, 40);
		assertEquals(Game.STATE_LOSE, game.getState());
	}

	@Test
	public void aBananaKills() throws Exception {
		Game game = Phone.play();
		// At (2, 150) the 10-pixel banana already overlaps the player standing at x 0, y 152, so
		// one update kills.
		game.addSprites(new Banana(2, 150));
		game.update(40);
		assertEquals(Game.STATE_LOSE, game.getState());
	}

	@Test
	public void aTigerTakesTwoStomps() throws Exception {
		Game game = Phone.play();
		Tiger tiger = new Tiger(0, 0, 0);
		// A falling velocity set before each contact makes it a stomp from above.
		game.getPlayer().setVelocityY(1);
		game.playerCollision(tiger);
		assertTrue(tiger.isAlive());
		game.getPlayer().setVelocityY(1);
		game.playerCollision(tiger);
		assertEquals(3, tiger.getAct());
	}

	@Test
	public void aCaymanBouncesThePlayerOnlyWhileUp() throws Exception {
		Game game = Phone.play();
		Cayman cayman = new Cayman(0, 0, 0, 1000);
		game.getPlayer().setVelocityY(1);
		game.playerCollision(cayman);
		// A cayman that is up bounces the player up at -12.
		assertEquals(-12, game.getPlayer().getVelocityY());
		// One full 1000 ms period flips it down; contact then leaves the velocity alone and the
		// player alive.
		cayman.update(1000);
		game.getPlayer().setVelocityY(1);
		game.playerCollision(cayman);
		assertEquals(1, game.getPlayer().getVelocityY());
		assertEquals(Game.STATE_RUN, game.getState());
	}

	@Test
	public void beatenBossesWinTheLevelAndAfterTheLastTheMenuShows() throws Exception {
		Game game = Phone.play();
		game.setReel(TilesEngine.REEL_SINGLE);
		game.paint(Image.createImage(176, 220).getGraphics());
		assertEquals(20, beatBosses(game));
		// without the level purchase the second level keeps the first map, whose bosses are gone
		Phone.tick(game, 1, 3000);
		Phone.tick(game, 28 + 28 + 1, 40);
		assertEquals(Game.STATE_WIN, game.getState());
		Phone.tick(game, 1, 3000);
		Phone.tick(game, 28 + 28, 40);
		assertEquals(2, Phone.get(game, "level"));
		assertEquals(30, beatBosses(game));
		Phone.tick(game, 1, 3000);
		Phone.tick(game, 28, 40);
		assertTrue(Phone.manager.getCurrFrame() instanceof Menu);
		// Finishing the last level releases its images.
		assertNull(Resource.getResource().imgLevel3Tiles);
		Resource.getResource().readData();
		// The final score is saved at the top of the table.
		assertEquals(Phone.score(game), Resource.getResource().data[0]);
	}

	/** Stomps every boss to death, checks the win's time and life bonus and returns the stomps. */
	private static int beatBosses(Game game) throws Exception {
		int stomps = 0;
		for (int i = 0; i < game.getBossCount(); i++) {
			Sprite boss = (Sprite) game.getBoss().elementAt(i);
			// Keeps stomping one boss until it dies, counting each contact.
			while (boss.isAlive()) {
				game.getPlayer().setVelocityY(1);
				game.playerCollision(boss);
				stomps++;
			}
		}
		Phone.tick(game, 1, 250);
		int time = ((Time) Phone.get(game, "gameTime")).getCurrTime();
		// The bonus is 100 per whole second left plus 10000 per life; 45300 ms left gives 4500.
		int score = Phone.score(game) + time / 1000 * 100 + Phone.life(game) * 10000;
		Phone.tick(game, 1, 250);
		assertEquals(Game.STATE_WIN, game.getState());
		assertEquals(score, Phone.score(game));
		return stomps;
	}
}
