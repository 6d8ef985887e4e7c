/*
 * A bullet whose image is scaled relative to the given dimensions. It is centred horizontally on
 * its spawn point and moves upward by its speed each time it is painted.
 */
package game;

import MelnoVio.CommanFunctions;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Bullet {

    private Image img;
    private int cordY;
    private int cordX;
    private Sprite sprite;
    private int buletSpeed = 0;
    private int buletHeight;

    public Bullet(MainSkyCanvas can, int x, int y,int bs,int w,int h) {

        cordY = y;
        buletSpeed = bs;
        loadImage(w,h);
        // This has to come after loadImage, since centring uses the scaled image width.
        cordX = x - img.getWidth() / 2;

    }

    private void loadImage(int w,int h) {

        try {
            img = Image.createImage("/images/Bullet.png");
            img = CommanFunctions.scale(img,CommanFunctions.getPercentage(w,3), CommanFunctions.getPercentage(h,4));
            buletHeight  = img.getHeight();
            sprite = new Sprite(img);
        } catch (Exception e) {}
    }

    public void doPaint(Graphics g) {
        sprite.setRefPixelPosition(cordX, cordY);
        sprite.paint(g);
        // The bullet moves after it is drawn, so getYcor reports where the next paint will place
        // it rather than where it was last drawn.
        cordY = cordY - buletSpeed;
    }

    public int getYcor() {
        return cordY;
    }

    public int getHeight() {
        return buletHeight;
    }

    public void deleteSprite() {
        sprite = null;
    }

    public Sprite getSprite() {
        return sprite;
    }
}
