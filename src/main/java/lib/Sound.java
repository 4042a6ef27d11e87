package lib;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * A sound resource played through a MIDP 2.0 media player. Where the phone cannot make or play
 * it (no player was made), its calls do nothing.
 */
public class Sound {
	private Player player;
	private int loopCount;

	/** loopCount is how often play() plays it; -1 loops until stopped. */
	public Sound(String path, String type, int loopCount) {
		this.loopCount = loopCount;
		try {
			player = Manager.createPlayer(getClass().getResourceAsStream(path), type);
			player.realize();
		} catch (Throwable e) {
		}
	}

	public void play() {
		play(loopCount);
	}

	/** Plays from the beginning. */
	public void play(int loopCount) {
		try {
			player.stop();
			player.setMediaTime(0);
			player.setLoopCount(loopCount);
			player.start();
		} catch (Throwable e) {
		}
	}

	/** Stops and rewinds. */
	public void stop() {
		try {
			player.stop();
			player.setMediaTime(0);
		} catch (Throwable e) {
		}
	}

	public void pause() {
		try {
			player.stop();
		} catch (Throwable e) {
		}
	}

	public void resume() {
		try {
			player.start();
		} catch (Throwable e) {
		}
	}
}
