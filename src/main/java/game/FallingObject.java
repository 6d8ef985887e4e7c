/*
 * An object that falls straight down by a fixed speed on each paint. Its image is chosen by using
 * type as an index into strimg. Once deletSprite is called, or if loading failed, it is neither
 * drawn nor moved.
 */
package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class FallingObject {

    private Image img;
    private String strimg[]={
            "/images/stone1.png",
            "/images/gun1.png",
            "/images/stone2.png",
            "/images/stone3.png"
    };
    private int cordX;
    private int cordY;
    private int speed;
    private int type;
    Sprite sprite;
    public FallingObject(MainSkyCanvas can,int x,int y,int type,int speed) {
       this.cordX=x;
       this.cordY=y;
       this.speed=speed;
       this.type=type;
       loadImage();

    }
    private void loadImage() {

        try {
            // type must be 0 to 3. Any other value raises an index error that is caught here, and
            // sprite stays null.
            img = Image.createImage(strimg[type]);
            sprite = new Sprite(img);
        } catch (Exception e) {}

    }

    public void doPaint(Graphics g) {
        if(sprite!=null) {
            sprite.setRefPixelPosition(cordX, cordY);
            sprite.paint(g);
            cordY+=speed;
        }

    }
    public Sprite getSprite(){
        return sprite;
    }
    public void deletSprite() {
       sprite=null;
    }
    public int getXcord(){
        return cordX;
    }
    public int getCordY() {
        return cordY;
    }
    public int getType() {
        return type;
    }
}
