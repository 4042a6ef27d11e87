/*
 * Starts the MIDlet through Phone and checks that its first frame is a menu that paints without
 * throwing.
 */
package game;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class StartTest {
	@Test
	public void theMidletShowsTheMenu() throws Exception {
		lib.Frame frame = Phone.start().getCurrFrame();
		assertTrue(frame instanceof Menu);
		frame.paint(Image.createImage(176, 220).getGraphics());
	}
}
