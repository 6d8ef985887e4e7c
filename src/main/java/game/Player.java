/*
 * Holds the player's gun sprite at the bottom of the screen, moves it sideways one pixel per frame
 * while an arrow key is held, and asks the canvas for a bullet when OK is pressed. Its paint also
 * requests the next repaint of the canvas, so drawing the player keeps the frame loop going.
 */
package game;

import MelnoVio.CommanFunctions;
import MelnoVio.Constants;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Player {
    private Image playerimage;
    private MainSkyCanvas can;
    private int cordX;
    private int cordY;
    private int screenwidth;
    private int screenheight;
    private int direction;
    private int playerWidth;
    private int playerheight;
    Sprite sprite;

    public Player(MainSkyCanvas can, int y) {
        this.can = can;
        cordY = y;
        screenwidth = can.getWidth();
        screenheight = can.getHeight();
        loadImage();
    }

    /*
    load and scale the player image
    */
    private void loadImage() {
        // On any load failure the error is ignored and the sprite stays null with a size of zero.
        try {
            playerimage = Image.createImage("/images/gun.png");
            // The gun is scaled to 10% by 15% of the screen, e.g. 24x48 on a 240x320 screen.
            playerimage = CommanFunctions.scale(playerimage, CommanFunctions.getPercentage(screenwidth, 10), CommanFunctions.getPercentage(screenheight, 15));
            // The start position is centred on the scaled image width.
            cordX = (screenwidth / 2) - (playerimage.getWidth() / 2);
            playerWidth = playerimage.getWidth();
            playerheight = playerimage.getHeight();
            sprite = new Sprite(playerimage);
        } catch (Exception e) {
        }
    }

    /*
    draw the player
     */
    public void doPaint(Graphics g) {
        move();
        // The sprite's reference pixel is its top-left corner by default, so cordX and cordY give
        // that corner.
        sprite.setRefPixelPosition(cordX, cordY);
        sprite.paint(g);
    }

    /*
    keypress event
    */
    public void keyPressed(int keyCode) {
        // Direction 1 moves left, 2 moves right and 0 stands still; OK asks the canvas to fire.
        if (keyCode == Constants.LEFT_KEY) {
            direction = 1;
        } else if (keyCode == Constants.RIGHT_KEY) {
            direction = 2;
        } else if (keyCode == Constants.OK_KEY) {
            can.genrateBulet();
        }

    }

    /*
    player move
     */
    public void move() {
        // Moves one pixel per frame, never past either screen edge.
        if (direction == 1 && cordX > 0) {
            cordX--;
        }
        if (direction == 2 && cordX < screenwidth - playerimage.getWidth()) {
            cordX++;
        }
        can.repaint();
    }

    /*
    key release
     */
    protected void keyReleased(int keyCode) {
        // Releasing either arrow stops all motion, even if the other arrow is still held.
        if (keyCode == Constants.LEFT_KEY) {
            direction = 0;
        }
        if (keyCode == Constants.RIGHT_KEY) {
            direction = 0;
        }
    }

    /*
    get player x Cordinate
     */
    public int getXcord() {
        return cordX;
    }

    /*
    get player y Cordinate
     */
    public int getYcord() {
        return cordY;
    }

    /*
    get the player width
     */
    public int getPlayerWidth() {
        return playerWidth;
    }

    /*
    get the player height
     */
    public int getPlayerHeight() {
        return playerheight;
    }

    /*
    get player sprite
     */
    public Sprite getSprite() {
        return sprite;
    }

    /*
    set player x cordinate
     */
    public void setXCord(int x) {
        cordX = x;
    }

    /*
    set player y cordinate
     */
    public void setYCord(int y) {
        cordY = y;
    }

    /*
    delete player suprite
     */
    public void deleteSprite() {
        sprite = null;
    }
}
