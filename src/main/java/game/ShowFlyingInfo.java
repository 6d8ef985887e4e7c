/*
 * Draws a coloured text label and moves it up 3 pixels with each paint; the canvas drops the label
 * once its y goes below zero.
 */
package game;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ShowFlyingInfo {
    public int xCord;
    public int yCord;
    private String infoText = "";
    private Font Smallfont;
    private int color = 0x000000;

    public ShowFlyingInfo(int x, int y, String infoText, int color) {
        Smallfont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        this.xCord = x;
        this.yCord = y;
        this.infoText = infoText;
        this.color = color;
    }

    public void paint(Graphics g) {
        g.setFont(Smallfont);
        g.setColor(color);
        g.drawString(infoText, xCord, yCord, 0);
        yCord -= 3;
    }


}
