package lib;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The full-screen canvas: a loop thread hands the current frame the milliseconds since the last
 * tick and repaints it; key presses and releases go to the frame with their raw codes.
 */
public class FrameManager extends Canvas implements Runnable {
	private Frame currFrame;
	private Vector heldKeys = new Vector();
	private volatile Thread thread;

	public FrameManager() {
		setFullScreenMode(true);
	}

	public void setCurrFrame(Frame frame) {
		frame.frameManager = this;
		currFrame = frame;
	}

	public Frame getCurrFrame() {
		return currFrame;
	}

	public boolean isKeyHeld(int keyCode) {
		return heldKeys.contains(new Integer(keyCode));
	}

	public void start() {
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}

	public void stop() {
		thread = null;
	}

	public void run() {
		long last = System.currentTimeMillis();
		while (thread == Thread.currentThread()) {
			long now = System.currentTimeMillis();
			synchronized (this) {
				currFrame.update((int) (now - last));
			}
			last = now;
			repaint();
			serviceRepaints();
			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
			}
		}
	}

	protected synchronized void paint(Graphics g) {
		currFrame.paint(g);
	}

	public synchronized void keyPressed(int keyCode) {
		Integer key = new Integer(keyCode);
		if (!heldKeys.contains(key)) {
			heldKeys.addElement(key);
		}
		currFrame.keyPressed(keyCode);
	}

	public synchronized void keyReleased(int keyCode) {
		heldKeys.removeElement(new Integer(keyCode));
		currFrame.keyReleased(keyCode);
	}
}
