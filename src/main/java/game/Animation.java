/*
 * Plays a one-shot four-frame animation at a fixed position. The constructor loads the frames once
 * and scales them. Each paint call draws the current frame and then steps to the next. getFlag
 * turns 1 once the last frame has been reached, so the owner can tell the animation has finished.
 */
package game;

import MelnoVio.CommanFunctions;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Animation {
    private String[] imgName = new String[] {
            "/images/1.png","/images/2.png","/images/3.png","/images/4.png",};

    private Image[] img;
    private int imgno;
    private int animationCounter;
    private int x;
    private int y;
    private int flag;

    public Animation(int x,int y) {
        try {
            img = new Image[imgName.length];
            for (int i = 0; i < imgName.length; i++) {
                img[i] = Image.createImage(imgName[i]);
                // The first screen range that matches picks the square frame size: a 240x320
                // screen gets 25x25, and a screen that matches no branch keeps the original size.
                if (MainSkyCanvas.screenheight < 208 && MainSkyCanvas.screenwidth <= 176) {
                    img[i] = CommanFunctions.scale(img[i], 15, 15);
                } else if (MainSkyCanvas.screenheight < 320 && MainSkyCanvas.screenwidth < 240) {
                    img[i] = CommanFunctions.scale(img[i], 20, 20);
                } else if (MainSkyCanvas.screenheight == 320 && MainSkyCanvas.screenwidth == 240) {
                    img[i] = CommanFunctions.scale(img[i], 25, 25);
                } else if (MainSkyCanvas.screenheight == 400 && MainSkyCanvas.screenwidth == 240) {
                    img[i] = CommanFunctions.scale(img[i], 30, 30);
                } else if (MainSkyCanvas.screenheight > 320 && MainSkyCanvas.screenwidth > 240) {
                    img[i] = CommanFunctions.scale(img[i], 40, 40);
                }
            }
        } catch (Exception e) {
        }



        this.x = x;
        this.y = y;
    }

    public void paint(Graphics g) {
        g.drawImage(img[imgno],x,y,0);
        animationCounter++;
        // The counter is reset as soon as it reaches 1, so the frame advances on every paint.
        // After the fourth frame, imgno stays on it and flag is set.
        if(animationCounter == 1) {
            animationCounter = 0;
            if(imgno<imgName.length-1)
                imgno++;
            else
                flag = 1;

        }
    }

    public int getFlag() {
        return flag;
    }
}
