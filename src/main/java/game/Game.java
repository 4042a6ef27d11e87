/*
 * Runs one level of a tile-based game on top of TilesEngine. The state field picks which update
 * and paint routines run each frame: a curtain wipe-in, then play, then a win screen, then a
 * wipe-out that either reloads or advances the level. loadGame swaps the per-level images held by
 * the shared Resource and loads the map, whose sprite records loadSprites parses. Collisions
 * change score, lives and jumps, and every 10000 points past preScore adds a life. Extra screens
 * offer lives, a level or a ranking through sendSMS, and leaving a level saves gate data and the
 * high score before the menu frame takes over.
 */
package game;

import java.io.DataInputStream;
import java.util.Enumeration;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import lib.Sprite;
import lib.TilesEngine;
import lib.Time;
import lib.Toolkit;

public class Game extends TilesEngine {
	/**
	 * These are the values of state. update acts only on SWITCHIN, RUN, WIN, LOSE and SWITCHOUT,
	 * while paint also draws the MENU, LIFE, LEVEL and SCORE screens.
	 */
	public static final int STATE_SWITCHIN = 0;
	public static final int STATE_RUN = 1;
	public static final int STATE_MENU = 2;
	public static final int STATE_WIN = 3;
	public static final int STATE_LOSE = 4;
	public static final int STATE_SWITCHOUT = 5;
	public static final int STATE_LIFE = 6;
	public static final int STATE_LEVEL = 7;
	public static final int STATE_SCORE = 8;
	
	//buy game
	private boolean smslevel = false;
	/**
	 * Every purchase message is sent to this number, and each payload begins with one of the three
	 * codes below.
	 */
	private String gateWay = "555010200";
	private String smsBuy = "YOUR_SMS_BUY_CODE";
	private String smsScore = "YOUR_SMS_SCORE_CODE";
	private String smsLife = "YOUR_SMS_LIFE_CODE";
	
	private Player player = new Player();
	private int level;
	private int life;
	private int score;
	/**
	 * The score mark from which the next bonus life is counted. addLife raises it in steps of
	 * 10000, and continueGame seeds it with the saved score.
	 */
	private int preScore;
	private int state;
	/**
	 * Height in pixels of each of the eight black curtain bands. It counts from 28 down to 0 on
	 * entry and from 0 back up to 28 on exit, one step per update.
	 */
	private int curtainHeight;
	/**
	 * Entry selected in the in-game menu. It only takes the values 0 and 1, and 1 quits to the
	 * main menu.
	 */
	private int menuIndex;
	private Resource rs = Resource.getResource();
	private Menu menu;
	/**
	 * Only toggled while in RUN. While set, update returns early, so the whole engine stands
	 * still.
	 */
	private boolean pause;
	private Time winTime = new Time(3000);
	private Time loseTime = new Time(3000);
	/**
	 * Its current time feeds the time bonus on a win. When its update reports true, the player is
	 * put into act 3.
	 */
	private Time gameTime = new Time(600000);
	/**
	 * Holds seven digit slots filled by Toolkit.analyzeNum2. paintData draws each one as an
	 * 8-pixel-wide glyph.
	 */
	private int[] scoreBuff = new int[7];


	public Game() {
		// Registers this player with the engine so engine collisions and scrolling refer to it.
		setPlayer(player);
	}
	
	public void setMenu(Menu menu) {
		this.menu = menu;
	}
	
	public void setState(int state) {
		this.state = state;
	}
	
	public int getState() {
		return state;
	}
	
	public void newGame() {
		// Starts at the map origin on level 0 with three lives and no score. preScore is zeroed
		// too, so the first bonus life comes at 10000.
		player.setX(0);
		player.setY(0);
		level = 0;
		preScore = 0;
		score = 0;
		life = 3;
		
		loadGame();
	}
	
	public void continueGame() {
		// Data slots 11 and 12 hold the saved level and score. Lives always restart at 3, and
		// preScore starts at the saved score so bonus counting resumes from there.
		rs.readData();
		level = rs.data[11];
		score = preScore = rs.data[12];
		life = 3;
		
		loadGame();
	}
	
	private void nextGame() {
		player.setPosition(0, 0);
		// loadGame only has maps for levels 0 to 2, so reaching 3 stores the high score, frees the
		// level-3 images and hands over to the menu frame.
		level++;
		if (level == 3) {
			rs.addHiscoreData(score);
			rs.saveData();
			
			rs.releaseLevel3Game();
			rs.loadMenu();
			getFrameManager().setCurrFrame(menu);
		}
		else {
			loadGame();
		}
	}
	
	private void restartGame() {
		// Reached when the exit wipe ends with the player in act 3. Each call costs a life. At
		// zero, the level's gate data and high score are saved, its images freed and the menu
		// shown; otherwise the same level reloads.
		life--;
		if (life == 0) {
			rs.setGateData(level, score);
			rs.addHiscoreData(score);
			rs.saveData();
			switch (level) {
			case 0:
				rs.releaseLevel1Game();
				break;
			case 1:
				rs.releaseLevel2Game();
				break;
			case 2:
				rs.releaseLevel3Game();
				break;
			}

			rs.loadMenu();
			getFrameManager().setCurrFrame(menu);
		}
		else {
			loadGame();
		}
	}
	
	private void loadGame() {
		System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^"+level);
		// Each branch frees all three levels' images before loading one, so only one level's set
		// is held at a time. Level 1 loads only once smslevel is set.
		switch (level) {
		case 0:
			rs.releaseLevel1Game();
			rs.releaseLevel2Game();
			rs.releaseLevel3Game();
			rs.loadLevel1Game();
			loadMap("/image/map1.png", rs.imgLevel1Tiles, rs.imgLevel1Back);
			break;
		case 1:
		    state = STATE_LEVEL;
			if(smslevel){
				rs.releaseLevel1Game();
				rs.releaseLevel2Game();
				rs.releaseLevel3Game();
				rs.loadLevel2Game();
				
				loadMap("/image/map2.png", rs.imgLevel2Tiles, rs.imgLevel2Back);
			}
			break;
		case 2:
			rs.releaseLevel1Game();
			rs.releaseLevel2Game();
			rs.releaseLevel3Game();
			rs.loadLevel3Game();
			
			loadMap("/image/map3.png", rs.imgLevel3Tiles, rs.imgLevel3Back);
			break;
		}
		
		// Every path ends here. The curtain starts fully closed so updateSwitchIn can open it, the
		// timer restarts, and the reel mode resets to REEL_BOTH until updateRun switches it near
		// the map end.
		curtainHeight = 28;
		state = STATE_SWITCHIN;
		gameTime.restart();
		gameTime.update(1);
		setReel(REEL_BOTH);
	}
	
	protected void loadSprites(DataInputStream dis) throws Exception {
		// Reads a count, then that many records, each a type code followed by its constructor's
		// ints. Ball takes two, FixedMonkey and Tiger three, UnfixedMonkey and Cayman four. Java
		// evaluates arguments left to right, so the file order is the parameter order. An unknown
		// code reads nothing more, so the stream must hold only these codes for later records to
		// line up.
		int num = dis.readInt();
		for (int i = 0; i < num; i++) {
			int type = dis.readInt();
			switch (type) {
			case 0:
				addSprites(new Ball(dis.readInt(), dis.readInt()));
				break;
			case 1:
				addSprites(new FixedMonkey(dis.readInt(), dis.readInt(), dis.readInt()));
				break;
			case 2:
				addSprites(new UnfixedMonkey(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
				break;
			case 3:
				addSprites(new Cayman(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
				break;
			case 4:
				addSprites(new Tiger(dis.readInt(), dis.readInt(), dis.readInt()));
				break;
			case 100:
				// boss entry: the next value is the boss type
				switch (dis.readInt()) {
				// Boss codes reuse the regular type numbers. BossUnfixedMonkey and BossCayman read
				// five ints, BossTiger four.
				case 2:
					addBoss(new BossUnfixedMonkey(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
					break;
				case 3:
					addBoss(new BossCayman(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
					break;
				case 4:
					addBoss(new BossTiger(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
					break;
				}
				break;
			}
		}
	}
	public void updateSwitchIn(int deltaTime) {
		// Moves one pixel per call whatever deltaTime is, so the wipe lasts 28 updates. At zero,
		// play starts and, on MIDP 2.0, the other tracks stop and background music plays.
		curtainHeight--;
		if (curtainHeight == 0) {
			state = STATE_RUN;
			if (rs.isMIDP2_0) {
				rs.openMedia.stop();
				rs.winMedia.stop();
				rs.loseMedia.stop();
				
				rs.backMedia.play();
			}
		}
	}
	
	public void updateRun(int deltaTime) {
        // Holding a direction sets horizontal speed to 2 each frame, and keyReleased sets it back
        // to 0.
        if (getKeyStates(-3)||getKeyStates(Canvas.KEY_NUM4)) {
        	player.setVelocityX(-2);
        }
        if (getKeyStates(-4)||getKeyStates(Canvas.KEY_NUM6)) {
        	player.setVelocityX(2);
        }
		
		// Once the player is within 50 pixels of the last screen-wide (176 px) stretch of the map,
		// the view switches to REEL_SINGLE. paintRun also requires this before drawing boss bars.
		if (player.getX() > (getMapWidth() - 176 - 50)) {
			setReel(REEL_SINGLE);
		}
		
		// Once no bosses remain, the level is won. state leaves RUN here, so this block runs only
		// once per level.
		if (getBossCount() == 0) {
			if (this.level == 1) {
				// On level 1, rewrites eleven tiles at index 10, positions 307 to 317: the ends
				// get 10 and 12 and the nine between get 11.
				for (int tmp = 308; tmp <= 316; tmp++) {
					this.setTile(10, tmp, (byte)11);
				}
				this.setTile(10, 307, (byte)10);
				this.setTile(10, 317, (byte)12);
			}
			
			removeAllSprites();
			state = STATE_WIN;
			// Adds 100 points per whole second of gameTime's current time plus 10000 per remaining
			// life. For example, 45300 ms and 2 lives add 45*100 + 20000 = 24500.
			score += gameTime.getCurrTime() / 1000 * 100;
			score += life * 10000;
			if (rs.isMIDP2_0) {
				rs.backMedia.stop();
				rs.winMedia.play();
			}
			else if (rs.sound) {
				rs.winSound.play(1);
			}
		}
		
		if (gameTime.update(deltaTime)) {
			// Act 3 is what makes updateSwitchOut choose restartGame over nextGame.
			player.setAct(3);
		}
	}
	
	public void updateWin(int deltaTime) {
		// Keeps the win screen up until winTime reports done, then starts the exit wipe.
		if (winTime.update(deltaTime)) {
			state = STATE_SWITCHOUT;
		}
	}
	
	public void updateLose(int deltaTime) {
		if (loseTime.update(deltaTime)) {
			state = STATE_SWITCHOUT;
		}
	}
	
	public void updateSwitchOut(int deltaTime) {
		// The curtain grows a pixel per update. When it is full, act 3 on the player means a lost
		// life, and anything else means the next level.
		curtainHeight++;
		if (curtainHeight == 28) {
			if (player.getAct() == 3) {
				restartGame();
			}
			else {
				nextGame();
			}
		}
	}
	
	public void update(int deltaTime) {
		// The paused and menu states also skip super.update, freezing sprites. LIFE, LEVEL and
		// SCORE still run the engine update but no state handler.
		if (pause || state == STATE_MENU)    return;
		super.update(deltaTime);

		switch (state) {
		case STATE_SWITCHIN:
			updateSwitchIn(deltaTime);
			break;
		case STATE_RUN:
			updateRun(deltaTime);
			break;
		case STATE_WIN:
			updateWin(deltaTime);
			break;
		case STATE_LOSE:
			updateLose(deltaTime);
			break;
		case STATE_SWITCHOUT:
			updateSwitchOut(deltaTime);
			break;
		}
	}

	/**
	 * One more life each time the score has gone 10000 past preScore.
	 */
	private void addLife() {
		// Grants at most one life per call. If the gap is larger, for example 25000 after the win
		// bonus, each later scoring hit catches up by one step.
		if (score - preScore >= 10000) {
			life++;
			preScore += 10000;
		}
	}

	public void playerCollision(Sprite sprite) {
		// Hits outside RUN count for nothing. A stomp needs positive vertical velocity, the
		// opposite sign of the jump speeds set in keyPressed; zero or negative velocity puts the
		// player in act 3.
		if (state != STATE_RUN)    return;
		
		if (sprite instanceof Ball) {
			// A ball is collected: removed from the map for 100 points.
			removeSprites(sprite);
			score += 100;
			addLife();
		}
		else if (sprite instanceof Banana) {
			player.setAct(3);
		}
		else if ((sprite instanceof FixedMonkey) || (sprite instanceof UnfixedMonkey)) {
			if (player.getVelocityY() <= 0) {
				player.setAct(3);
			}
			else {
				// Bounces the player back up and sends the monkey into act 3 for 200 points.
				player.setVelocityY(-9);
				
				sprite.setAct(3);
				score += 200;
				addLife();
			}
		}
		else if (sprite instanceof Tiger) {
			if (player.getVelocityY() <= 0) {
				player.setAct(3);
			}
			else {
				player.setVelocityY(-9);
				
				// Tigers survive several stomps. Each stomp scores 200, but act 3 comes only when
				// removeLife returns 0.
				if(((Tiger)sprite).removeLife() == 0){
					sprite.setAct(3);
				}
				score += 200;
				addLife();
			}
		}
		else if (sprite instanceof Cayman) {
			// Caymans never hurt the player. When not down, they launch the player at -12, higher
			// than the -11 of a normal jump, but give no score.
			if (!((Cayman)sprite).isDown()) {
				player.setVelocityY(-12);
			}
		}
		else if (sprite instanceof BossUnfixedMonkey) {
			if (player.getVelocityY() <= 0) {
				player.setAct(3);
			}
			else {
				player.setVelocityY(-9);
				
				if(((BossUnfixedMonkey)sprite).removeLife() == 0){
					sprite.setAct(3);
				}
				score += 200;
				addLife();
			}
		}
		else if (sprite instanceof BossTiger) {
			if (player.getVelocityY() <= 0) {
				player.setAct(3);
			}
			else {
				player.setVelocityY(-9);
				
				if(((BossTiger)sprite).removeLife() == 0){
					sprite.setAct(3);
				}
				score += 200;
				addLife();
			}
		}
		else if (sprite instanceof BossCayman) {
			// Unlike the plain cayman, each launch also costs the boss a life and scores 200.
			if (!((BossCayman)sprite).isDown()) {
				player.setVelocityY(-12);
				
				if(((BossCayman)sprite).removeLife() == 0){
					sprite.setAct(3);
				}
				
				score += 200;
				addLife();
			}
		}
	}
	
	public void keyPressed(int keyCode) {
		// Key handling depends on state, so a key can mean different things on different screens.
		switch (state) {
		case STATE_RUN:
			switch (keyCode) {
			case -1:
				// Jumps are refused while the player is in act 2. Keys 1 and 3 also add a sideways
				// speed of 2.
				if (player.getAct() != 2)    getPlayer().setVelocityY(-11);
				break;
			case Canvas.KEY_NUM1:
				if (player.getAct() != 2) {
					getPlayer().setVelocityY(-11);
					getPlayer().setVelocityX(-2);
				}
				break;
			case Canvas.KEY_NUM2:
				if (player.getAct() != 2)    getPlayer().setVelocityY(-11);
				break;
			case Canvas.KEY_NUM3:
				if (player.getAct() != 2) {
					getPlayer().setVelocityY(-11);
					getPlayer().setVelocityX(2);
				}
				break;
			case -7:
				// Opens the in-game menu only when not paused and pauses the music. The menu
				// always starts on entry 0.
				if (!pause) {
					state = STATE_MENU;
					menuIndex = 0;
					if (rs.isMIDP2_0)    rs.backMedia.pause();
				}
				break;
			case -6:
				// Toggles pause; update then skips every frame and paint overlays the pause label.
				pause = !pause;
				if (pause) {
					if (rs.isMIDP2_0)    rs.backMedia.pause();
				}
				else {
					if (rs.isMIDP2_0)    rs.backMedia.resume();
				}
				break;
			//buy the life
			case Canvas.KEY_NUM9:
				System.out.println("99999999999999999999999999999999");
				
				// The buy-life screen opens at any life count, though paintRun shows its hint only
				// at one life.
				state = STATE_LIFE;
				break;
			//get the score ranking
			case Canvas.KEY_POUND:
				state = STATE_SCORE;
				break;
			}
			break;
		case STATE_MENU:
			switch (keyCode) {
			case -3:
			case Canvas.KEY_NUM4:
			case -4:
			case Canvas.KEY_NUM6:
				// Either direction flips the selection, since (i + 1) % 2 alternates between 0 and
				// 1.
				menuIndex = (menuIndex + 1) % 2;
				break;
			case -6:
				// Quitting saves and frees resources the same way as the game-over branch of
				// restartGame, and also stops the music.
				if (menuIndex == 1) {
					rs.setGateData(level, score);
					rs.addHiscoreData(score);
					rs.saveData();
					switch (level) {
					case 0:
						rs.releaseLevel1Game();
						break;
					case 1:
						rs.releaseLevel2Game();
						break;
					case 2:
						rs.releaseLevel3Game();
						break;
					}

					rs.loadMenu();
					getFrameManager().setCurrFrame(menu);
					if (rs.isMIDP2_0)    rs.backMedia.stop();
				}
				else {
					state = STATE_RUN;
					if (rs.isMIDP2_0)    rs.backMedia.resume();
				}
				break;
			case -7:
				state = STATE_RUN;
				if (rs.isMIDP2_0)    rs.backMedia.resume();
				break;
			}
			break;
		case STATE_LIFE:
			switch (keyCode) {
			case Canvas.KEY_NUM5:
				// A true result adds three lives; play resumes either way.
				if(sendSMS(gateWay,smsLife+"GOODLUCK!")){
					life += 3;
					state = STATE_RUN;
				}else{
					state = STATE_RUN;
				}
				break;
			case -7:
				state = STATE_RUN;
				break;
			}
			break;
		case STATE_LEVEL:
			switch (keyCode) {
			case Canvas.KEY_NUM5:
				// Success sets smslevel, which loadGame checks before loading level 1. Failure or
				// backing out ends the MIDlet.
				if(sendSMS(gateWay,smsBuy+"GOODLUCK!")){
					smslevel = true;
					state = STATE_RUN;
				}else{
					MyMIDlet.midlet.notifyDestroyed();
				}
				break;
			case -7:
				MyMIDlet.midlet.notifyDestroyed();
				break;
			}
			break;
		case STATE_SCORE:
			switch (keyCode) {
			case Canvas.KEY_NUM5:
				// The current score is placed between the code and the suffix.
				if(sendSMS(gateWay,smsScore+score+"i0i0")){
					state = STATE_RUN;
				}else{
					state = STATE_RUN;
				}
				break;
			case -7:
				state = STATE_RUN;
				break;
			}
			break;
		default:
			break;
		}
	}

	public void keyReleased(int keyCode) {
		// Releasing any of the four direction keys stops horizontal motion.
		switch (state) {
		case STATE_RUN:
			switch (keyCode) {
			case -3:
			case Canvas.KEY_NUM4:
			case -4:
			case Canvas.KEY_NUM6:
				getPlayer().setVelocityX(0);
				break;
			}
			break;
		}
	}
	
	public void paintData(Graphics g) {
		int i;
		// Draws one 11x9 icon per life, 12 pixels apart starting at x = 5.
		for (i = 0; i < life; i++) {
			Toolkit.drawRegion(g, rs.imgProp, 9, 11, 11, 9, 5 + i * 12, 5);
		}

		Toolkit.analyzeNum2(score, scoreBuff);
		for (i = 0; i < scoreBuff.length; i++) {
			// Each digit d is cut from x = d * 8. Seven 8-pixel digits end at x = 171, so the
			// first starts at 171 - 56 = 115.
			Toolkit.drawRegion(g, rs.imgProp, scoreBuff[i] << 3, 0, 8, 10, (176 - 5) - scoreBuff.length * 8 + i * 8, 5);
		}
	}

	public void paintSwitchIn(Graphics g) {
		g.setColor(0x00, 0x00, 0x00);
		for (int i = 0; i < 8; i++) {
			// Bands are spaced i * 220 / 8 apart and centred in their slot by (27 - h) / 2. For h
			// = 10, band 0 spans y 8 to 18; for h = 28 the offset is 0, because Java truncates -1
			// / 2 toward zero.
			g.fillRect(0, (i * 220 / 8) + (27 - curtainHeight) / 2, 176, curtainHeight);
		}
	}

	public void paintSwitchOut(Graphics g) {
		g.setColor(0x00, 0x00, 0x00);
		for (int i = 0; i < 8; i++) {
			// Same bands as the entry wipe, but curtainHeight grows here, so the screen closes.
			g.fillRect(0, (i * 220 / 8) + (27 - curtainHeight) / 2, 176, curtainHeight);
		}
	}

	public void paintWin(Graphics g) {
		Toolkit.drawRegion(g, rs.imgText, 0, 0, 55, 27, (176 - 55) / 2, 96);
	}
	
	public void paintLose(Graphics g) {
		// Picks a different text region when gameTime's current time is zero.
		if (gameTime.getCurrTime() == 0) {
			Toolkit.drawRegion(g, rs.imgText, 0, 75, 91, 27, (176 - 91) / 2, 96);
			System.out.println("~~~~~~~~~~~~~~~~111111~~~~~~~~~~~~~~~~~~~");
		}
		else {
			Toolkit.drawRegion(g, rs.imgText, 0, 28, 55, 27, (176 - 55) / 2, 96);
			System.out.println("~~~~~~~~~~~~~~~~~22222222222222222~~~~~~~~~~~~~~~~~");
		}
	}
	
	public void paintMenu(Graphics g) {
		Toolkit.drawRegion(g, rs.imgGameMenu, 0, 35, 140, 27, (176 - 140) / 2, 96);
		// The frame is drawn first, then the highlight for the chosen entry: y 0 in the image for
		// entry 1, y 17 for entry 0.
		if (menuIndex == 1) {
			Toolkit.drawRegion(g, rs.imgGameMenu, 0, 0, 77, 15, (176 - 77) / 2, 102);
		}
		else {
			Toolkit.drawRegion(g, rs.imgGameMenu, 0, 17, 77, 15, (176 - 77) / 2, 102);
		}
	}
	
	public void paintRun(Graphics g) {
		if (life == 1) {
			// The buy-life hint appears only at one life. The ranking hint below always shows,
			// both clipped to 176x208.
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.setClip(0, 0, 176, 208);
			g.setColor(255, 0, 0);
			g.drawString("9\u952e\u8d2d\u4e70\u751f\u547d", 50, 208 - 50, 0);
		}
		
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		g.setClip(0, 0, 176, 208);
		g.setColor(255, 0, 0);
		g.drawString("#\u952e\u83b7\u53d6\u6392\u540d", 10, 208 - 20, 0);
		
		// boss health bars
		if (getReel() == REEL_SINGLE && getBossCount() > 0) {
			// Boss number 0 puts its bar at x = 15 and number 1 at x = 105; other numbers reuse
			// the previous spot. Fill width is 35 * life divided by 10 for monkey and tiger and by
			// 20 for cayman, so a monkey at 7 fills 24 of 35 pixels.
			int tmpX = 15;
			int tmpY = 208 - 3;
			Enumeration bosses = getBoss().elements();
			while(bosses.hasMoreElements()) {
				Object tmp = bosses.nextElement();
				if (tmp instanceof BossUnfixedMonkey) {
					BossUnfixedMonkey boss = (BossUnfixedMonkey)tmp;
					if (boss.getNum() == 0) {
						tmpX = 15;tmpY = 208 - 3;
					}
					else if (boss.getNum() == 1) {
						tmpX = 105;tmpY = 208 - 3;
					}
					
					Toolkit.drawRegion(g, rs.imgBlood, 0, 25, 50, 12, tmpX, tmpY);
					Toolkit.drawRegion(g, rs.imgBlood, 0, 38, 35, 3, tmpX + 14, tmpY + 6);
					Toolkit.drawRegion(g, rs.imgBlood, 0, 41, 35 * boss.getLife() / 10, 3, tmpX + 14, tmpY + 6);
				}
				else if (tmp instanceof BossCayman) {
					BossCayman boss = (BossCayman)tmp;
					if (boss.getNum() == 0) {
						tmpX = 15;tmpY = 208 - 3;
					}
					else if (boss.getNum() == 1) {
						tmpX = 105;tmpY = 208 - 3;
					}
					
					Toolkit.drawRegion(g, rs.imgBlood, 0, 13, 50, 11, tmpX, tmpY);
					Toolkit.drawRegion(g, rs.imgBlood, 0, 38, 35, 3, tmpX + 14, tmpY + 4);
					Toolkit.drawRegion(g, rs.imgBlood, 0, 41, 35 * boss.getLife() / 20, 3, tmpX + 14, tmpY + 4);
				}
				else if (tmp instanceof BossTiger) {
					BossTiger boss = (BossTiger)tmp;
					if (boss.getNum() == 0) {
						tmpX = 15;tmpY = 208 - 3;
					}
					else if (boss.getNum() == 1) {
						tmpX = 105;tmpY = 208 - 3;
					}
					
					Toolkit.drawRegion(g, rs.imgBlood, 0, 0, 50, 12, tmpX, tmpY);
					Toolkit.drawRegion(g, rs.imgBlood, 0, 38, 35, 3, tmpX + 14, tmpY + 6);
					Toolkit.drawRegion(g, rs.imgBlood, 0, 41, 35 * boss.getLife() / 10, 3, tmpX + 14, tmpY + 6);
				}
			}
		}
	}
	
	public void paint(Graphics g) {
		// Map first, then the lives and score, then the state overlay. The pause label comes last
		// so it sits on top.
		super.paint(g);
		
		paintData(g);
		switch (state) {
		case STATE_SWITCHIN:
			paintSwitchIn(g);
			break;
		case STATE_RUN:
			paintRun(g);
			break;
		case STATE_MENU:
			paintMenu(g);
			break;
		case STATE_WIN:
			paintWin(g);
			break;
		case STATE_LOSE:
			paintLose(g);
			break;
		case STATE_SWITCHOUT:
			paintSwitchOut(g);
			break;
		case STATE_LIFE:
			// The three purchase screens cover the full 176x220 area before drawing their text.
			g.setColor(255,100,100);
			g.fillRect(0,0,176,220);

			g.setColor(0,0,0);
			g.drawString("\u53d1\u9001\u77ed\u4fe1\u4e70\u547d:", 10, 15,20);
			g.drawString("  \u70b9\u51fb\u4e70\u547d\u5c06\u83b7\u5f97", 10, 35,20);
			g.drawString("  \u4e09\u6761\u547d,\u8d44\u8d391\u5143", 10, 55,20);
			g.drawString("  \u70b9\u51fb5\u952e\u786e\u5b9a\u53d1\u9001\u3002", 10, 75,20);
			g.drawString("  \u70b9\u51fb\u53f3\u8f6f\u4ef6\u952e\u8fd4\u56de\u3002", 10, 95, 20);
			break;
		case STATE_LEVEL:
			g.setColor(255,100,100);
			g.fillRect(0,0,176,220);

			g.setColor(0,0,0);
			g.drawString("\u53d1\u9001\u77ed\u4fe1\u4e70\u5173:", 10, 15,20);
			g.drawString("  \u70b9\u51fb\u786e\u5b9a\u5c06\u8fdb\u5165", 10, 35,20);
			g.drawString("  \u4e0b\u4e00\u5173,\u8d44\u8d391\u5143", 10, 55,20);
			g.drawString("  \u70b9\u51fb5\u952e\u786e\u5b9a\u53d1\u9001\u3002", 10, 75,20);
			g.drawString("  \u70b9\u51fb\u53f3\u8f6f\u4ef6\u952e\u8fd4\u56de\u3002", 10, 95, 20);
			break;
		case STATE_SCORE:
			g.setColor(255,100,100);
			g.fillRect(0,0,176,220);

			g.setColor(0,0,0);
			g.drawString("\u83b7\u53d6\u6392\u540d:", 10, 15,20);
			g.drawString("  \u4e0e\u6240\u6709\u73a9\u5bb6\u5206\u4eab", 10, 35,20);
			g.drawString("  \u5feb\u4e50,\u8d44\u8d391\u5143", 10, 55,20);
			g.drawString("  \u70b9\u51fb5\u952e\u786e\u5b9a\u53d1\u9001\u3002", 10, 75,20);
			g.drawString("  \u70b9\u51fb\u53f3\u8f6f\u4ef6\u952e\u8fd4\u56de\u3002", 10, 95, 20);
			break;
		}
		
		if (pause) {
			Toolkit.drawRegion(g, rs.imgText, 0, 56, 47, 18, (176 - 47) / 2, 101);
		}
	}
	
    /**
     * Sends a text message to the given number; returns true only if it was
     * sent and the connection closed.
     */
    public boolean sendSMS(String objectNumber, String sms)
    {
        MessageConnection smsconn = null;
        boolean isOK = true;
        try
        {
            String address ="sms://"+objectNumber;
            //create an SMS connection
            smsconn
                    = (MessageConnection)Connector.open(address);
            TextMessage txtmessage
                   = (TextMessage)smsconn.newMessage(MessageConnection.TEXT_MESSAGE);
            txtmessage.setAddress(address);
            txtmessage.setPayloadText(sms);

            // Catching Throwable also covers errors raised inside the messaging API, not just
            // exceptions.
            smsconn.send(txtmessage);
        }
        catch(Throwable t)
        {
            isOK = false;
        }

        /*
         * close the connection
         */
        if (smsconn != null)
        {
            // Close runs whether or not sending failed. A failed open leaves smsconn null, which
            // returns false.
            try
            {
                smsconn.close();
                return isOK;
            }
            catch (Exception ioe)
            {
            	return false;
            }
        }
        else
        {
        	return false;
        }
    }
}
