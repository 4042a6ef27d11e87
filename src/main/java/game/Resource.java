/*
 * A single shared holder, made on the first getResource call, of the images, sounds and saved
 * numbers. Sprite and effect images load when it is made, and a missing image throws
 * RuntimeException. Menu and per-level images are loaded and dropped by explicit calls. The 13
 * ints of data go to and from one record of the jungle record store as big-endian ints.
 */
package game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import lib.Sound;

/**
 * The images, sounds and saved data, one instance. data holds the high-score table in slots
 * 0-10, best first, then the level (11) and the score (12) to continue from.
 */
public class Resource {
	private static Resource resource;

	public Image imgPlayer = load("player");
	public Image imgMonkey = load("monkey");
	public Image imgTiger = load("tiger");
	public Image imgCayman = load("cayman");
	public Image imgProp = load("prop");
	public Image imgText = load("text");
	public Image imgGameMenu = load("gamemenu");
	public Image imgBlood = load("blood");
	/**
	 * Null until loadMenu; each level's pair of images is null outside its load and release calls.
	 */
	public Image imgMenu;
	public Image imgLevel1Tiles;
	public Image imgLevel1Back;
	public Image imgLevel2Tiles;
	public Image imgLevel2Back;
	public Image imgLevel3Tiles;
	public Image imgLevel3Back;

	/**
	 * Set only when the GameCanvas class exists; the shown callers play sounds only when it is
	 * true.
	 */
	public boolean isMIDP2_0;
	public boolean sound = true;
	public Sound openMedia = new Sound("/sound/open.wav", "audio/x-wav", 1);
	public Sound winMedia = new Sound("/sound/win.wav", "audio/x-wav", 1);
	public Sound loseMedia = new Sound("/sound/lose.wav", "audio/x-wav", 1);
	public Sound backMedia = new Sound("/sound/back.wav", "audio/x-wav", -1);
	/**
	 * The same object as winMedia, not a copy.
	 */
	public Sound winSound = winMedia;

	public int[] data = new int[13];

	private Resource() {
		try {
			// MicroEmulator leaves microedition.profiles unset, so look for a MIDP 2.0 class.
			Class.forName("javax.microedition.lcdui.game.GameCanvas");
			isMIDP2_0 = true;
		} catch (ClassNotFoundException e) {
		}
	}

	/**
	 * Lazy: the first call builds the instance and, with it, all the eagerly loaded images and
	 * sounds.
	 */
	public static Resource getResource() {
		if (resource == null) {
			resource = new Resource();
		}
		return resource;
	}

	private static Image load(String name) {
		try {
			return Image.createImage("/image/" + name + ".png");
		} catch (IOException e) {
			throw new RuntimeException("cannot load image " + name + ": " + e);
		}
	}

	public void loadMenu() {
		imgMenu = load("menu");
		if (isMIDP2_0) {
			openMedia.play();
		}
	}

	public void loadLevel1Game() {
		imgLevel1Tiles = load("level1tiles");
		imgLevel1Back = load("level1back");
	}

	public void releaseLevel1Game() {
		imgLevel1Tiles = null;
		imgLevel1Back = null;
	}

	public void loadLevel2Game() {
		imgLevel2Tiles = load("level2tiles");
		imgLevel2Back = load("level2back");
	}

	public void releaseLevel2Game() {
		imgLevel2Tiles = null;
		imgLevel2Back = null;
	}

	public void loadLevel3Game() {
		imgLevel3Tiles = load("level3tiles");
		imgLevel3Back = load("level3back");
	}

	public void releaseLevel3Game() {
		imgLevel3Tiles = null;
		imgLevel3Back = null;
	}

	public void setGateData(int level, int score) {
		data[11] = level;
		data[12] = score;
	}

	/** Puts the score in its place in the table; the lowest falls out. */
	public void addHiscoreData(int score) {
		// Carries the score down the table, swapping at each lower slot. With 500, 300, 100 and a
		// score of 400, slot 1 becomes 400 and the 300 moves to slot 2, which pushes the 100 on. A
		// tie stays below the existing entry, and whatever is carried past slot 10 is lost.
		for (int i = 0; i < 11; i++) {
			if (score > data[i]) {
				int lower = data[i];
				data[i] = score;
				score = lower;
			}
		}
	}

	public void readData() {
		try {
			RecordStore store = RecordStore.openRecordStore("jungle", true);
			// An empty store leaves data as it was, all zeros before any save.
			if (store.getNumRecords() > 0) {
				DataInputStream dis = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
				for (int i = 0; i < data.length; i++) {
					data[i] = dis.readInt();
				}
			}
			store.closeRecordStore();
		} catch (Exception e) {
			throw new RuntimeException("cannot read data: " + e);
		}
	}

	public void saveData() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			for (int i = 0; i < data.length; i++) {
				dos.writeInt(data[i]);
			}
			byte[] record = bos.toByteArray();
			RecordStore store = RecordStore.openRecordStore("jungle", true);
			// Rewrites record 1 once the store has any record; otherwise it adds the first record.
			if (store.getNumRecords() > 0) {
				store.setRecord(1, record, 0, record.length);
			} else {
				store.addRecord(record, 0, record.length);
			}
			store.closeRecordStore();
		} catch (Exception e) {
			throw new RuntimeException("cannot save data: " + e);
		}
	}
}
