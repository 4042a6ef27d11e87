/*
 * Builds the frame manager, Game and Menu only on the first startApp, then shows the menu; every
 * startApp restarts the loop thread that pauseApp and destroyApp stop.
 */
package game;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import lib.FrameManager;

public class MyMIDlet extends MIDlet {
	/**
	 * Set once, so other code such as the menu's exit can reach the MIDlet.
	 */
	public static MyMIDlet midlet;
	private FrameManager frameManager;

	protected void startApp() {
		if (frameManager == null) {
			midlet = this;
			frameManager = new FrameManager();
			Game game = new Game();
			Menu menu = new Menu(game);
			game.setMenu(menu);
			Resource.getResource().loadMenu();
			frameManager.setCurrFrame(menu);
			Display.getDisplay(this).setCurrent(frameManager);
		}
		frameManager.start();
	}

	protected void pauseApp() {
		frameManager.stop();
	}

	protected void destroyApp(boolean unconditional) {
		frameManager.stop();
	}
}
