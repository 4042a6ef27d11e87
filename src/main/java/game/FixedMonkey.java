/*
 * A stationary monkey enemy that idles, throws a banana when its timer fires, and plays a
 * two-frame death before flagging itself for removal. A static table of source rectangles, indexed
 * by facing and frame, supplies the frames. update runs a small state machine keyed on act and two
 * timers, and paint draws the current frame bottom-aligned in the sprite box.
 */
package game;

import javax.microedition.lcdui.Graphics;

import lib.Rectangle;
import lib.Sprite;
import lib.Time;
import lib.Toolkit;

public class FixedMonkey extends Sprite {

    private Resource resource = Resource.getResource();
    /**
     * Row is chosen by faceTo and column by currAnimIndex; row 1 repeats row 0's sizes 22 pixels
     * lower. update uses frames 0-1 for idle, 4-5 for chucking and 6-7 for dying.
     */
    static Rectangle[][] monkeyRect;
    private int currAnimIndex;
    private Time animTime;
    public static final int ACT_CHUCK        = 4;
    private Time standToChuckTime;
    private boolean needRemove;

    static {
        monkeyRect = new Rectangle[2][8];
        monkeyRect[0][0] = new Rectangle(0, 0, 25, 21);
        monkeyRect[0][1] = new Rectangle(26, 1, 24, 20);
        monkeyRect[0][2] = new Rectangle(51, 5, 30, 16);
        monkeyRect[0][3] = new Rectangle(82, 0, 28, 21);
        monkeyRect[0][4] = new Rectangle(111, 1, 25, 20);
        monkeyRect[0][5] = new Rectangle(137, 1, 23, 20);
        monkeyRect[0][6] = new Rectangle(161, 0, 24, 21);
        monkeyRect[0][7] = new Rectangle(186, 1, 23, 20);

        monkeyRect[1][0] = new Rectangle(0, 22, 25, 21);
        monkeyRect[1][1] = new Rectangle(26, 23, 24, 20);
        monkeyRect[1][2] = new Rectangle(51, 27, 30, 16);
        monkeyRect[1][3] = new Rectangle(82, 22, 28, 21);
        monkeyRect[1][4] = new Rectangle(111, 23, 25, 20);
        monkeyRect[1][5] = new Rectangle(137, 23, 23, 20);
        monkeyRect[1][6] = new Rectangle(161, 22, 24, 21);
        monkeyRect[1][7] = new Rectangle(186, 23, 23, 20);
    }

    public FixedMonkey(int x, int y, int faceTo) {
        animTime = new Time(240);
        standToChuckTime = new Time(3000);
        this.x = x;
        this.y = y;
        this.faceTo = faceTo;
        // The 24x20 box is smaller than some frames (frame 2 is 30 wide), so paint offsets each
        // frame against it.
        this.width = 24;
        this.height = 20;
    }

    public void paint(Graphics g, int offsetX, int offsetY) {
        int ox = x; // left corner
        if (faceTo == 1) {
            // Facing 1 right-aligns the frame, so frame 2 (width 30) gives ox = x - 6 and
            // overhangs to the left.
            ox = x + (width - monkeyRect[1][currAnimIndex].width);
        }
        // align the frame's bottom edge with the sprite's bottom
        int oy = y + (height - monkeyRect[faceTo][currAnimIndex].height);
        Toolkit.drawRegion(g, resource.imgMonkey, monkeyRect[faceTo][currAnimIndex],
            ox + offsetX, oy + offsetY);
    }

    public void update(int elapsedTime) {
        switch (act) {
            case 0:
                // While idle, frames 0 and 1 alternate on each animTime tick.
                if (animTime.update(elapsedTime)) {
                    currAnimIndex = ((currAnimIndex == 0) ? 1 : 0);
                }
                if (standToChuckTime.update(elapsedTime)) {
                    setAct(ACT_CHUCK);
                    currAnimIndex = ACT_CHUCK;
                }
                break;
            case 3:
                if (animTime.update(elapsedTime)) {
                    // Death shows frame 6 for one tick, then 7, and the following tick sets
                    // needRemove.
                    if (currAnimIndex == 6) {
                        currAnimIndex = 7;
                    } else {
                        needRemove = true;
                    }
                }
                break;
            case ACT_CHUCK:
                if (animTime.update(elapsedTime)) {
                    // One tick after frame 4 the banana is thrown on frame 5; the next tick
                    // returns to idle at frame 0.
                    if (currAnimIndex == 4) {
                        currAnimIndex = 5;
                        // throw a banana in the facing direction
                        Sprite sprite = new Banana(getFaceTo() == 0 ? getX() : getX()+getWidth(), getY());
                        sprite.setVelocityX(getFaceTo() == 0 ? -3 : 3);
                        sprite.setVelocityY(-8);
                        sprite.setTilesEngine(getTilesEngine());
                        getTilesEngine().addSprites(sprite);
                    } else {
                        setAct(0);
                        currAnimIndex = 0;
                    }
                }
                break;
        }
    }

    public void collideVertical() {
        vx = 0;
        vy = 0;
    }

    public boolean isFixed() {
        return true;
    }

    public boolean isAlive() {
        // A monkey in act 3 already counts as dead while its death frames still play.
        return getAct() != 3;
    }

    public void setAct(int act) {
        super.setAct(act);
        // Entering act 3 here starts the death sequence at frame 6, which update's case 3 expects.
        if (act == 3) {
            currAnimIndex = 6;
        }
    }

    public boolean isNeedRemove() {
        return needRemove;
    }
}
