/*
 * Shows a full-screen splash image, stretched to the screen when it is not 240x320, while a Timer
 * runs a LoadingAnimation task every 500 ms. Each paint counts up; once more than five paints have
 * happened and flag is true, a prompt strip is drawn and any key or touch stops the timer and asks
 * the MIDlet for the menu canvas. ApplicationMidlet creates it with flag false while it waits for
 * the ad answer and may set flag later, or with flag true when the menu is ready.
 */
package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas {
    int HH;
    int WW;
    Timer t;
    Image spalsh;
    Image name;
    Image iFlashScrn;
    int iState = 0;
    ApplicationMidlet mmd;
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Number of paints so far; input is ignored until it passes 5.
     */
    private int count = 0;
    /**
     * Public so ApplicationMidlet can allow leaving the splash after this canvas is already on
     * screen.
     */
    public boolean flag = false;


    public LoadingCanvas(ApplicationMidlet md, boolean flg) {
        setFullScreenMode(true);
        flag = flg;
        mmd = md;

        HH = getHeight();
        WW = getWidth();
        try {
            spalsh = Image.createImage("/templateRes/Splash.png");
            name = Image.createImage("/templateRes/name.png");

            // 240x320 keeps the images as loaded; any other size stretches the splash to the full
            // screen and name to full width and CommanFunctions.getPercentage(HH, 62) high.
            if (HH != 320 || WW != 240) {
                System.out.println("scale image");

                spalsh = CommanFunctions.scale(spalsh, WW, HH);
                name = CommanFunctions.scale(name, WW, CommanFunctions.getPercentage(HH, 62));

            }
        } catch (Exception ex) {
        }
        Constants.CANVAS_WIDTH = WW;
        Constants.CANVAS_HEIGHT = HH;
        startTimer();
    }

    /**
     * Rescales the current splash, which may already have been scaled once, to the new size.
     */
    protected void sizeChanged(int w, int h) {
        HH = h;
        WW = w;
        spalsh = CommanFunctions.scale(spalsh, w, h);
    }

    void startTimer() {
        // The null check keeps a repeat call from scheduling a second task; the first run is
        // immediate.
        if (t == null) {

            t = new Timer();
            t.schedule(new LoadingAnimation(this), 0, 500);
        }
    }

    void endTimer() {
        System.out.println("call logo");
        // A second call finds t null and does nothing.
        if (t != null) {
            t.cancel();
            t = null;
        }
    }

    public void paint(Graphics g) {

        g.setFont(font);
        count++;
        g.setColor(0xffffff);
        g.fillRect(0, 0, WW, HH);
        if (spalsh != null) {

            g.drawImage(spalsh, WW / 2, HH / 2, Graphics.VCENTER | Graphics.HCENTER);

        }
        // Strip and text sit at the bottom: with a 14-px font on a wide screen the strip starts at
        // HH - 34 and the text top at HH - 24; on 128 px or less the strip is font + 5 high and
        // the text starts 3 px above it.
        if (flag && count > 5) {

            if (WW > 128) {
                g.setColor(0x000000);
                g.fillRect(0, HH - (font.getHeight() + 20), WW, font.getHeight() + 20);
                g.setColor(0xffffff);
                g.drawString("Press Any Key/Touch Screen", WW / 2, HH - (font.getHeight() + 10), Graphics.HCENTER | Graphics.TOP);
            } else {
                g.setColor(0x000000);
                g.fillRect(0, HH - (font.getHeight() + 5), WW, font.getHeight() + 5);
                g.setColor(0xffffff);
                g.drawString("Press Any Key", WW / 2, HH - (font.getHeight() + 8), Graphics.HCENTER | Graphics.TOP);

            }

        }
    }

    protected void pointerPressed(int x, int y) {
        if (count > 5) {
            // A touch marks the device as touch-capable, which makes MainCanvas draw its back
            // buttons.
            MainCanvas.isTouchEnable = true;
            if (flag) {
                endTimer();
                mmd.callMainCanvas();
            }
        }
    }

    protected void pointerReleased(int x, int y) {
        if (count > 5) {
            MainCanvas.isTouchEnable = true;
            if (flag) {
                endTimer();
                mmd.callMainCanvas();
            }
        }
    }

    protected void pointerDragged(int x, int y) {
        if (count > 5) {
            MainCanvas.isTouchEnable = true;
            if (flag) {
                endTimer();
                mmd.callMainCanvas();
            }
        }
    }

    protected void keyPressed(int keyCode) {
        if (count > 5) {

            if (flag) {
                endTimer();
                mmd.callMainCanvas();
            }
        }
    }

    /**
     * serviceRepaints after repaint makes the paint, and so the count increase, finish before this
     * returns.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }
}
