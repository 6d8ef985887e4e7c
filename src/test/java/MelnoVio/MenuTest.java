/*
 * Drives MainCanvas the way a user would, with key presses and touches, and reads its private
 * fields back by reflection. The screen field is expected to be 0 for the menu, 1 for the
 * disclaimer, 2 for help and 3 for about. The scroll field counts rows from Start at 0, through
 * Exit at 4, to the ad row at 5, and it wraps in both directions. openMenu must run first, because
 * every helper reads the menu it stores.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

import game.MainSkyCanvas;

public class MenuTest {

	private MainCanvas menu;

	private void openMenu(String iof) throws Exception {
		Phone.start(iof);
		Phone.leaveSplash();
		menu = (MainCanvas) Phone.current();
	}

	private int screen() throws Exception {
		return (Integer) Phone.get(menu, "screen");
	}

	private void waitForScreen(final int screen) throws Exception {
		Phone.waitFor("screen " + screen, () -> screen() == screen);
	}

	@Test
	public void keysMoveAndWrapTheHighlightAndTouchOpensTheTouchedRow() throws Exception {
		openMenu("No");
		Phone.press(Constants.UP_KEY);
		// One UP from Start wraps to row 5, and one DOWN from there wraps back to 0.
		Phone.waitFor("the ad row", () -> (Integer) Phone.get(menu, "scroll") == 5);
		Phone.press(Constants.DOWN_KEY);
		Phone.waitFor("wrap to Start", () -> (Integer) Phone.get(menu, "scroll") == 0);
		Phone.press(Constants.UP_KEY);
		// Two UPs from Start go 0 to 5 to 4, which lands on Exit.
		Phone.press(Constants.UP_KEY);
		Phone.waitFor("Exit", () -> (Integer) Phone.get(menu, "scroll") == 4);

		// The About row, drawn below three rows of the unselected height.
		int rowHeight = ((Image) Phone.get(menu, "unslected")).getHeight();
		// For example, with ycord 40 and rows 20 high: 40 + 60 + 10 = 110, which is the middle of
		// the fourth row.
		int aboutMiddle = (Integer) Phone.get(menu, "ycord") + 3 * rowHeight + rowHeight / 2;
		Phone.touch(menu.getWidth() / 2, aboutMiddle);
		waitForScreen(3);

		Phone.press(Constants.RIGHT_SOFT_KEY);
		waitForScreen(0);
		// The highlight is expected to stay on About (row 3) after the touch, so three UPs go 3,
		// 2, 1, 0 back to Start.
		for (int i = 0; i < 3; i++) {
			Phone.press(Constants.UP_KEY);
		}
		Phone.waitFor("Start", () -> (Integer) Phone.get(menu, "scroll") == 0);
		Phone.press(Constants.OK_KEY);
		Phone.waitFor("the game", () -> Phone.current() instanceof MainSkyCanvas);
	}

	@Test
	public void disclaimerIsWrappedToTheScreenAndRightSoftKeyGoesBack() throws Exception {
		openMenu("No");
		Phone.press(Constants.DOWN_KEY);
		Phone.press(Constants.OK_KEY);
		waitForScreen(1);
		String[] rows = (String[]) Phone.get(menu, "mainDisclaimer");
		Font font = (Font) Phone.get(menu, "font");
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < rows.length; i++) {
			// Each row must fit within the screen width minus 30.
			assertTrue(rows[i], font.stringWidth(rows[i]) <= menu.getWidth() - 30);
			text.append(i == 0 ? "" : " ").append(rows[i]);
		}
		assertTrue(rows.length > 1);
		// Rejoining the rows with single spaces gives back the whole text only because getTextRows
		// drops empty words, so this check holds only while the disclaimer has no doubled, leading
		// or trailing spaces.
		assertEquals(Constants.disclaimer, text.toString());
		Phone.press(Constants.RIGHT_SOFT_KEY);
		waitForScreen(0);
	}

	@Test
	public void helpOpensThroughTheAdStepAndTheTouchBackButtonReturns() throws Exception {
		openMenu("No");
		Phone.press(Constants.DOWN_KEY);
		Phone.press(Constants.DOWN_KEY);
		Phone.press(Constants.OK_KEY);
		waitForScreen(2);
		assertTrue(((String[]) Phone.get(menu, "mainHelpText")).length > 3);
		// A touch near the bottom-right corner is expected to act as the back button.
		Phone.touch(menu.getWidth() - 2, menu.getHeight() - 2);
		waitForScreen(0);
	}

	@Test
	public void aboutShowsTheJadValuesAndOpensThePrivacyPolicy() throws Exception {
		final Vector urls = new Vector();
		// Collects each emulator message whose text contains the privacy-policy address; this is
		// how the test sees the link being opened.
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable throwable) {
				if (text.indexOf(Constants.privacy_Policy) >= 0) {
					urls.addElement(text);
				}
			}
		});
		openMenu("No");
		assertEquals("Sky Shooter", ConfigValue.AppNAme);
		// Phone writes MIDlet-Version as 1.0.0, so the "Version " prefix is expected to be added
		// by the MIDlet.
		assertEquals("Version 1.0.0", ConfigValue.AppVer);
		assertEquals("Sample Studio", ConfigValue.VenderName);
		for (int i = 0; i < 3; i++) {
			Phone.press(Constants.DOWN_KEY);
		}
		Phone.press(Constants.OK_KEY);
		waitForScreen(3);
		Phone.press(Constants.UP_KEY);
		Phone.waitFor("the privacy link selected", () -> (Integer) Phone.get(menu, "slectioncounter") == 1);
		Phone.press(Constants.OK_KEY);
		Phone.waitFor("the privacy policy requested", () -> urls.size() == 1);

		Font font = (Font) Phone.get(menu, "font");
		// For example, with a screen 320 high and a font 16 high: 160 - 32 + 4 * 21 = 212, so the
		// touch lands at 214, just inside the fifth text row.
		int linkTop = menu.getHeight() / 2 - font.getHeight() * 2 + 4 * (font.getHeight() + 5);
		Phone.touch(menu.getWidth() / 2, linkTop + 2);
		Phone.waitFor("the privacy policy requested again", () -> urls.size() == 2);
	}

	@Test
	public void exitEndsTheMidletWithAndWithoutTheStoredYes() throws Exception {
		for (String iof : new String[] {"Yes", "No"}) {
			openMenu(iof);
			final ApplicationMidlet midlet = ApplicationMidlet.midlet;
			// With IOF "Yes", the server address is port 1, so nothing gets stored and the value
			// stays "".
			assertEquals(iof.equals("No") ? "Yes" : "", ApplicationMidlet.checkAddValue);
			// Four DOWNs from Start reach Exit (row 4).
			for (int i = 0; i < 4; i++) {
				Phone.press(Constants.DOWN_KEY);
			}
			Phone.press(Constants.OK_KEY);
			Phone.waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != midlet);
		}
	}
}
