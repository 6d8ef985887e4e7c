/*
 * An enemy drawn from a three-frame sprite strip. loadImage scales the strip for the screen size
 * and cuts it into frames. doPaint draws the current frame at the enemy's position and cycles
 * through the frames. The getters expose the position and frame size, and the setters let the
 * caller move the enemy vertically or force a frame.
 */
package game;

import MelnoVio.CommanFunctions;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Enemy {

    private Image img1;

    private String imgs[] = {
        "/images/flying-hen.png"
    };

    private int imgw;
    private int imgh;
    int xCord= 0;
    int yCord = 0;
    private Sprite sprite;
    private int spriteIndex = 0;
    private int animationCounter = 0;
    private boolean isanimate;

    public Enemy(MainSkyCanvas can, int x, int y, int type) {
        xCord = x;
        yCord = y;
        loadImage();
    }

    private void loadImage() {

        try {
            img1 = Image.createImage(imgs[0]);

            // The first matching screen range picks the strip size. A screen exactly 320 high
            // matches none of these branches and keeps the unscaled image.
            if (MainSkyCanvas.screenheight < 208 && MainSkyCanvas.screenwidth <= 176) {
                img1 = CommanFunctions.scale(img1, 45, 10);
            } else if (MainSkyCanvas.screenheight < 320 && MainSkyCanvas.screenwidth < 240) {
                img1 = CommanFunctions.scale(img1, 75, 18);
            } else if (MainSkyCanvas.screenheight > 320 && MainSkyCanvas.screenwidth <= 400) {
                img1 = CommanFunctions.scale(img1, 81, 30);
            } else if (MainSkyCanvas.screenheight > 320 && MainSkyCanvas.screenwidth > 400) {
                img1 = CommanFunctions.scale(img1, 114, 28);
            }

            // the image is a strip of three animation frames
            imgh = img1.getHeight();
            // This is integer division, so a 75-pixel strip gives 25-pixel frames and any
            // remainder pixels are dropped.
            imgw = img1.getWidth()/3;
            sprite = new Sprite(img1,imgw,imgh);
        } catch (Exception e) {}

    }


    public void doPaint(Graphics g) {
        sprite.setRefPixelPosition(xCord, yCord);
        sprite.setFrame(spriteIndex);
        sprite.paint(g);

        animationCounter++;
        // The frame changes once every 25 paints, cycling 0, 1, 2, then back to 0.
        if(animationCounter == 25) {
            animationCounter = 0;
            if(spriteIndex < 2) {
                spriteIndex++;
            } else {
                spriteIndex = 0;
            }
        }
    }

    public void deleteSprite() {
        sprite = null;
    }

    public Sprite getSprite() {
        return sprite;
    }

    public int getXCord() {
        return xCord;
    }

    public int getYCord() {
        return yCord;
    }

    public int getEnemyHeight() {
        return imgh;
    }

    public int getEnemyWidth() {
        return imgw;
    }

    public void setyCord(int yCord) {
        this.yCord = yCord;
    }

    public void setIsanimate(boolean isanimate) {
        this.isanimate = isanimate;
    }

    /**
     * The value must stay within 0 to 2, the frames the strip holds, or setFrame throws on the
     * next paint.
     */
    public void setSpriteIndex(int spriteIndex) {
        this.spriteIndex = spriteIndex;
    }
}
