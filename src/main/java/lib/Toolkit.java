package lib;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Toolkit {
	public static void drawRegion(Graphics g, Image image, Rectangle rect, int x, int y) {
		drawRegion(g, image, rect.x, rect.y, rect.width, rect.height, x, y);
	}

	/**
	 * Draws the width x height region at (sx, sy) of the image with its top-left at (x, y), then
	 * puts back the clip it found.
	 */
	public static void drawRegion(Graphics g, Image image, int sx, int sy, int width, int height, int x, int y) {
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipWidth = g.getClipWidth();
		int clipHeight = g.getClipHeight();
		g.clipRect(x, y, width, height);
		g.drawImage(image, x - sx, y - sy, Graphics.TOP | Graphics.LEFT);
		g.setClip(clipX, clipY, clipWidth, clipHeight);
	}

	/**
	 * Writes num's decimal digits into buff right-aligned, the unused leading cells 0.
	 */
	public static void analyzeNum2(int num, int[] buff) {
		for (int i = buff.length - 1; i >= 0; i--) {
			buff[i] = num % 10;
			num /= 10;
		}
	}
}
