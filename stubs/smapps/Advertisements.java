/*
 * Stand-in for the smapps ad SDK's banners and full screen ads, which no registry serves. It shows
 * no ads: its banners are 0 pixels high and drawFullScreenAdd returns false, so the canvases take
 * their own skip path.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Advertisements {

	public static int skipAddCode = 0;

	public static Advertisements getInstanse(MIDlet midlet, int width, int height,
			AdvertisementsListner listener, Canvas canvas, String checkAddValue) {
		return new Advertisements();
	}

	public void setAddSelectedColor(int color) {
	}

	public int getTopAddHeight() {
		return 0;
	}

	public int getBottomAddHeight() {
		return 0;
	}

	public void drawAdds(Graphics g, int x, int y) {
	}

	public void setShowFullScreenAdd(boolean show) {
	}

	public void setShowBottomAdd(boolean show) {
	}

	public boolean drawFullScreenAdd(Graphics g) {
		return false;
	}

	public void selectAdds(boolean top, boolean bottom) {
	}

	public void keyPressed(int keyCode) {
	}

	public void pointerPressed(int x, int y) {
	}
}
