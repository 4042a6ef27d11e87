package game;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Display;

import lib.FrameManager;

import org.microemu.app.Headless;

/**
 * Starts the real MyMIDlet once in MicroEmulator, then stops its loop: tests tick the frames
 * themselves with the elapsed times they choose.
 */
class Phone {
	static FrameManager manager;

	static synchronized FrameManager start() throws Exception {
		if (manager == null) {
			Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "game.MyMIDlet" });
			for (int i = 0; i < 200 && (MyMIDlet.midlet == null || Display.getDisplay(MyMIDlet.midlet).getCurrent() == null); i++) {
				Thread.sleep(50);
			}
			MyMIDlet.midlet.destroyApp(true);
			Thread.sleep(200); // lets the loop thread see it is stopped and end
			manager = (FrameManager) Display.getDisplay(MyMIDlet.midlet).getCurrent();
		}
		return manager;
	}

	/** A new game chosen from a menu wired as MyMIDlet wires it, ticked until play starts. */
	static Game play() throws Exception {
		start();
		Game game = new Game();
		Menu menu = new Menu(game);
		game.setMenu(menu);
		manager.setCurrFrame(menu);
		press(-5);
		tick(game, 28, 40);
		return game;
	}

	/** Presses and releases each key in turn. */
	static void press(int... keyCodes) {
		for (int i = 0; i < keyCodes.length; i++) {
			manager.keyPressed(keyCodes[i]);
			manager.keyReleased(keyCodes[i]);
		}
	}

	static void tick(Game game, int ticks, int elapsedTime) {
		for (int i = 0; i < ticks; i++) {
			game.update(elapsedTime);
		}
	}

	static Object get(Object object, String name) throws Exception {
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(object);
	}

	static int life(Game game) throws Exception {
		return ((Integer) get(game, "life")).intValue();
	}

	static int score(Game game) throws Exception {
		return ((Integer) get(game, "score")).intValue();
	}
}
