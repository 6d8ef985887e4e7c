/*
 * Draws the start menu and the disclaimer, help and about screens over a full-screen background,
 * with Advertisements drawn around them, and turns keys and touches into menu moves. screen holds
 * the view: 0 menu, 1 disclaimer, 2 help, 3 about, 5 full-screen ad. Choosing an info item first
 * shows the full-screen ad with skipadd naming the target, and advertisementsCallBack, called by
 * the ad code or by paint when no ad is drawn, then moves to that target. Touches are mapped onto
 * the same key codes, and every key is also passed on to Advertisements.
 */
package MelnoVio;

import game.MainSkyCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class MainCanvas extends Canvas implements AdvertisementsListner {

	/**
	 * Set by any touch here or on LoadingCanvas; only then are back buttons drawn, since a
	 * key-only device returns with the right soft key.
	 */
	public static boolean isTouchEnable = false;

	private int cordX;

	private int ycord;

	private int screenHeight;
	private int screenWidth;
	private Image background;
	private Image back;
	private Image privacyPolicy;
	private Image privacyPolicy1;
	private Image background_transparent;
	
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_SMALL);

	/**
	 * scroll is the focused menu row 0 to 4, or MAXNUMMENU when the ad holds focus.
	 */
	private int scroll, screen;
	/**
	 * Info screen to open after the full-screen ad: 1 disclaimer, 2 help, 3 about; 0 opens none.
	 */
	private int skipadd;
	private ApplicationMidlet md;

	private int MAXNUMMENU = 5;

	Image selected, unslected;

	Image menu[];
	String mainDisclaimer[];
	String mainHelpText[];

	String menuStrin[] = { "/templateRes/start.png", "/templateRes/discl.png",
		"/templateRes/Help.png", "/templateRes/About.png",
		"/templateRes/exit (2).png" };

	int startIDisYcord;
	int startHelpYcord;
	int space;

	private Advertisements advertisements;

	/**
	 * Evaluates to 100 / 10 = 10.
	 */
	int MenuHight = 100 / (2 * MAXNUMMENU);

	int Gap;
	/**
	 * About-screen focus from 0 to 2: 1 is the privacy item, while 0 and 2 hand focus to the ads.
	 */
	int slectioncounter;
	/**
	 * Points at the most recently built MainCanvas.
	 */
	public static MainCanvas mainCanvas;
	private Image messageBox;

	public MainCanvas(ApplicationMidlet md) {
		mainCanvas = this;
		this.md = md;
		setFullScreenMode(true);
		screenWidth = getWidth();
		screenHeight = getHeight();
		menu = new Image[MAXNUMMENU];
		loadImages();
		// 2% of the height, e.g. 6 px on a 320-px screen, added around text rows.
		space = screenHeight * 2 / 100;
		mainDisclaimer = CommanFunctions.getTextRows( Constants.disclaimer,font, screenWidth-30);
		mainHelpText = CommanFunctions.getTextRows(Constants.helpText, font, screenWidth-35);
		/* Disclaimer */
		startIDisYcord = (screenHeight - (font.getHeight() * mainDisclaimer.length)) / 2;
		/* Help Text */
		startHelpYcord = (screenHeight - (font.getHeight() * mainHelpText.length)) / 2;

		// init the Advertisement
		advertisements = Advertisements.getInstanse(md, screenWidth, screenHeight, this,
				this, ApplicationMidlet.checkAddValue);
		// for selected ads color
		advertisements.setAddSelectedColor(0x6699ff);

		Gap = screenHeight * 1 / 100;

		// Centers five selected-height rows in the space below the top ad: for height 320, top ad
		// 40 and rows of 38, (320 + 40 - 190) / 2 = 85.
		ycord = (screenHeight + advertisements.getTopAddHeight()
		- selected.getHeight() * MAXNUMMENU) / 2;


	}



	private void loadImages() {
		// All loads share one try block, so a missing resource stops the loads after it and leaves
		// those fields null.
		try {
			background = Image.createImage("/templateRes/Background.png");
			selected = Image.createImage("/templateRes/slct.png");
			selected = CommanFunctions.scale(selected, screenWidth, CommanFunctions
				.getPercentage(screenHeight, 12));

			unslected = Image.createImage("/templateRes/Un_slct.png");
			unslected = CommanFunctions.scale(unslected, screenWidth, CommanFunctions
				.getPercentage(screenHeight, 10));


			for (int i = 0; i < MAXNUMMENU; i++) {
				menu[i] = Image.createImage(menuStrin[i]);
				menu[i] = CommanFunctions.scale(menu[i], CommanFunctions
					.getPercentage(screenWidth, 45), CommanFunctions
					.getPercentage(screenHeight, 8));
			}

			back = Image.createImage("/templateRes/back.png");
			privacyPolicy = Image.createImage("/templateRes/privacyPolicy.png");
			privacyPolicy1 = Image.createImage("/templateRes/privacyPolicy1.png");
			System.out.println("scale image");
			background = CommanFunctions.scale(background, screenWidth, screenHeight);
			background_transparent = getTransparentImg();
			back = CommanFunctions.scale(back, CommanFunctions.getPercentage(
				screenWidth, 25), CommanFunctions.getPercentage(screenHeight,
				10));
			privacyPolicy = CommanFunctions.scale(privacyPolicy,
				screenWidth * 62 / 100, screenHeight * 9 / 100);
			privacyPolicy1 = CommanFunctions.scale(privacyPolicy1,
				screenWidth * 62 / 100, screenHeight * 9 / 100);
			messageBox = Image.createImage("/templateRes/messageBox.png");
			messageBox = CommanFunctions.scale(messageBox,CommanFunctions.getPercentage(screenWidth, 92),CommanFunctions.getPercentage(screenHeight, 70));

		} catch (Exception ex) {

		}

	}

	protected void paint(Graphics g) {
		// Marks the menu canvas as current so advertisementsCallBack handles callbacks here
		// instead of forwarding them to MainSkyCanvas.
		ApplicationMidlet.midlet.flag = 1;
		g.drawImage(background, 0,0,Graphics.TOP | Graphics.LEFT);
		
		// The full-screen ad draws alone; every other view draws the ad strips and switches the
		// full-screen ad off.
		if (screen != 5) {

			// draw ads tool at botttom
			advertisements.drawAdds(g, 0, 0);

			advertisements.setShowFullScreenAdd(false);
			advertisements.setShowBottomAdd(true);
		}
		g.setColor(0);
		g.setFont(font);

		if (screen == 0) {
			menuScreen(g);
		} else if (screen == 1) {

			disclaimerScreen(g);
		} else if (screen == 2) {

			helpScreen(g);
		} else if (screen == 3) {

			aboutScreen(g);
		} else if (screen == 5) {
			/* full screen add */
			advertisements.setShowFullScreenAdd(true);
			if (!advertisements.drawFullScreenAdd(g)) { // when not get the add then call skip add
				// The callback runs at once inside paint, moving to the queued info screen and
				// asking for another repaint.
				advertisementsCallBack(Advertisements.skipAddCode);
			}

		}
	}

	public void aboutScreen(Graphics g) {

		g.drawImage(messageBox, 10, advertisements
			.getTopAddHeight(), 0);

		int space1 = 5;
		// Four text lines and then the privacy item step down by font height plus 5 from two lines
		// above the middle; pointerPressed repeats this math for its hit test.
		int abtYcord = screenHeight / 2 - (font.getHeight() * 2);

		g.drawString(ConfigValue.AppNAme, (screenWidth) / 2, abtYcord, Graphics.HCENTER
			| Graphics.TOP);

		g.drawString(ConfigValue.AppVer, (screenWidth) / 2, abtYcord
			+ font.getHeight() + space1, Graphics.HCENTER | Graphics.TOP);

		g.drawString("Developed By", screenWidth / 2, abtYcord + 2
			* (font.getHeight() + space1), Graphics.HCENTER | Graphics.TOP);
		g.drawString(ConfigValue.VenderName, screenWidth / 2, abtYcord + 3
			* (font.getHeight() + space1), Graphics.HCENTER | Graphics.TOP);
		if (slectioncounter == 1) {
			g.drawImage(privacyPolicy1, screenWidth / 2, abtYcord + 4
				* (font.getHeight() + space1), Graphics.HCENTER | Graphics.TOP);
		} else {
			g.drawImage(privacyPolicy, screenWidth / 2, abtYcord + 4
				* (font.getHeight() + space1), Graphics.HCENTER | Graphics.TOP);
		}

		if (isTouchEnable) {
			g.drawImage(back, screenWidth, screenHeight,
					Graphics.RIGHT | Graphics.BOTTOM);
		}

	}

	public void disclaimerScreen(Graphics g) {
		
		g.drawImage(messageBox, 10, advertisements
			.getTopAddHeight(), 0);

		drawDisclaimer(g);
		if (isTouchEnable) {
			g.drawImage(back, screenWidth, screenHeight,
					Graphics.RIGHT | Graphics.BOTTOM);
		}

	}

	public void helpScreen(Graphics g) {
		g.drawImage(messageBox, 10, advertisements
				.getTopAddHeight(), 0);

		drawHelp(g);
		if (isTouchEnable) {
			g.drawImage(back, screenWidth, screenHeight,
					Graphics.RIGHT | Graphics.BOTTOM);
		}
	}

	private void drawDisclaimer(Graphics g) {

		int yCord = startIDisYcord;
		// With a 14-px font, space 6 and two rows on a 320-px screen, yCord starts at (320 - 28) /
		// 2 = 146 and rows are drawn at 152 and 172; the centering leaves out space, so the block
		// sits lower by it.
		for (byte i = 0; i < mainDisclaimer.length; i++) {
			g.drawString(mainDisclaimer[i], screenWidth / 2, yCord
				+ space, Graphics.HCENTER | Graphics.TOP);

			yCord = yCord + font.getHeight() + space;
		}

	}

	private void drawHelp(Graphics g) {
		int yCord = startHelpYcord;
		for (byte i = 0; i < mainHelpText.length; i++) {

			g.drawString(mainHelpText[i], (screenWidth) / 2, yCord
				+ space, Graphics.HCENTER | Graphics.TOP);

			yCord = yCord + font.getHeight() + space;
		}
	}

	public void menuScreen(Graphics g) {// screen
		int Tycord = ycord;
		cordX = screenWidth / 2;

		for (int i = 0; i < MAXNUMMENU; i++) {

			// The focused row uses the selected image; each label sits a sixth of its row's height
			// down, and Tycord grows by each row's own height.
			if (scroll == i) {

				g.drawImage(selected, cordX, Tycord, Graphics.HCENTER
					| Graphics.TOP);

				g.drawImage(menu[i], cordX, Tycord + selected.getHeight()/6,
					Graphics.HCENTER | Graphics.TOP);

				Tycord += selected.getHeight();

			} else { // set presenet menu

				g.drawImage(unslected, cordX, Tycord, Graphics.HCENTER
					| Graphics.TOP);

				g.drawImage(menu[i], cordX, Tycord + unslected.getHeight()/6,
					Graphics.HCENTER | Graphics.TOP);

				Tycord += unslected.getHeight();

			}
		}
	}

	public void startMainApp() {
		md.callGameCanvas();
	}

	public void keyPressed(int keyCode) {

		if (keyCode == Constants.DOWN_KEY) {

			if (screen == 0) {
				// scroll runs 0 to MAXNUMMENU in a ring, MAXNUMMENU being the ad row reached down
				// from row 4 or up from row 0: from 4, down gives 5 and selects the ad, down again
				// gives 0.
				if (scroll == MAXNUMMENU) {
					scroll = 0;
				} else {
					scroll++;
				}
				if (scroll == MAXNUMMENU) {
					advertisements.selectAdds(false, true);
				} else {
					advertisements.selectAdds(false, false);
				}
			} else if (screen == 3) {
				// Down on About moves focus from 2 to 1 to 0; reaching 0 gives focus to the ad
				// below, and at 0 nothing changes.
				if (slectioncounter > 0) {
					slectioncounter--;
					if (slectioncounter == 0) {
						advertisements.selectAdds(false, true);
					} else {
						advertisements.selectAdds(false, false);
					}
				}
			} else {
				// On the disclaimer, help and ad views, down and up only move focus to the ads.
				advertisements.selectAdds(false, true);
			}

		} else if (keyCode == Constants.UP_KEY) {

			if (screen == 0) {
				if (scroll == 0) {
					scroll = MAXNUMMENU;
				} else {
					scroll--;
				}
				if (scroll == MAXNUMMENU) {
					advertisements.selectAdds(true, false);
				} else {
					advertisements.selectAdds(false, false);
				}
			} else if (screen == 3) {

				// Up on About moves focus from 0 to 1 to 2; reaching 2 gives focus to the ad
				// above.
				if (slectioncounter < 2) {

					slectioncounter++;

					if (slectioncounter == 2) {
						advertisements.selectAdds(true, false);
					} else {
						advertisements.selectAdds(false, false);
					}
				}
			} else {
				advertisements.selectAdds(true, false);
			}

		} else if (keyCode == Constants.OK_KEY) {

			// OK on row 0 opens the game canvas, on rows 1 to 3 queues the full-screen ad, on row
			// 4 calls midpStop; with the ad row focused nothing changes here and the key reaches
			// Advertisements below.
			if (screen == 0) {
				if (scroll == 0) {
					startMainApp();
				} else if (scroll == 1) {
					screen = 5;
					skipadd = 1;
				} else if (scroll == 2) {
					screen = 5;
					skipadd = 2;
				} else if (scroll == 3) {
					screen = 5;
					skipadd = 3;
				} else if (scroll == 4) {
					md.midpStop();
				}
			}
			// A menu choice sets screen to 5, never 3, so only an About screen already shown opens
			// the link.
			if (screen == 3 && (slectioncounter == 1)) {
				ApplicationMidlet.midlet.iOpenUrl(Constants.privacy_Policy);
			}
		} else if (keyCode == Constants.LEFT_SOFT_KEY) {

		} else if (keyCode == Constants.RIGHT_SOFT_KEY) {

			// Returns to the menu from an info screen; the menu and the full-screen ad ignore this
			// key.
			if (screen == 1 || screen == 2 || screen == 3) {
				screen = 0;
			}
		}

		// call of advertisement keyPress
		advertisements.keyPressed(keyCode);
		repaint();
	}

	private Image getTransparentImg() {
		// Fills a screen-size ARGB array with blue at alpha 0x55, about a third opaque, and builds
		// an image with alpha processing on.
		int[] tmpArray = new int[screenWidth * screenHeight];
		int i = tmpArray.length;
		while (i-- != 0) {
			tmpArray[i] = 0x550000ff;
		}
		return Image.createRGBImage(tmpArray, screenWidth,
				screenHeight, true);
	}

	protected void pointerPressed(int x, int y) {
		isTouchEnable = true;

		// Check menu touch

		if (screen != 0) {
			// The back button is drawn in the bottom-right corner, so a touch inside that box acts
			// as the right soft key and returns at once.
			if (x > (screenWidth - back.getWidth())
				&& y > (screenHeight- back.getHeight())) {

				keyPressed(Constants.RIGHT_SOFT_KEY);
				return;
			}
		} else if (screen == 0) {

			// Repeats menuScreen's layout; cordX comes from the last menu paint, and every row is
			// tested against the selected image's width.
			int Tycord = ycord;
			for (int i = 0; i < MAXNUMMENU; i++) {
				// Each row is as tall as the image menuScreen draws it with.
				int rowHeight = (scroll == i ? selected : unslected).getHeight();
				if (x > cordX - selected.getWidth() / 2
					&& x < cordX + selected.getWidth() / 2
					&& y > Tycord && y < Tycord + rowHeight) {

					scroll = i;
					keyPressed(Constants.OK_KEY);
				}
				Tycord += rowHeight;
			}

		}
		// The y range matches aboutScreen's privacy item: with a 14-px font on a 320-px screen it
		// starts at 160 - 28 + 4 * 19 = 208.
		if (screen == 3
			&& (x > (screenWidth / 2 - privacyPolicy.getWidth() / 2)
			&& x < screenWidth / 2 + privacyPolicy.getWidth()
			/ 2 && y > screenHeight/2 - (font.getHeight() * 2) + 4
			* (font.getHeight() + 5) && y < screenHeight/ 2 - (font.getHeight() * 2) + 4
			* (font.getHeight() + 5)
			+ privacyPolicy.getHeight())) {

			ApplicationMidlet.midlet.iOpenUrl(Constants.privacy_Policy);
		}
		// call of advertisement pointer pressed
		advertisements.pointerPressed(x, y);

		repaint();
	}

	/**
	 * Advertisements listener method
	 * 
	 * @param status
	 */
	public void advertisementsCallBack(int status) {
		// flag 2 means the game canvas owns the ad, so the status goes there.
		if(ApplicationMidlet.midlet.flag == 2) {
			MainSkyCanvas.mainSkyCanvas.advertisementsCallBack(status);
			return;
		}
		// status is not read here; any callback moves to the info screen that keyPressed queued.
		if (skipadd == 1) {
			screen = 1;
		} else if (skipadd == 2) {
			screen = 2;
		} else if (skipadd == 3) {
			screen = 3;
		}
		repaint();
	}

	public void doRepaint() {

		repaint();
	}

}
