/*
 * Checks three shared helpers directly: wrapping text into rows, storing values in Configuration,
 * and posting to the ad switch with HTTPPost. The phone is started once for the whole class, so
 * that Font, the record stores and the HTTP connection all run inside the emulator.
 */
package MelnoVio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import stubs.AdSwitchServer;

public class RulesTest {

	@BeforeClass
	public static void startPhone() throws Exception {
		Phone.start("No");
	}

	@Test
	public void textRowsBreakAtSpacesAndAWordWiderThanARowStandsAlone() {
		Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		// The width of "aa bb" fits exactly, because a row is split only when its width is
		// strictly greater. Trace: the first long word starts a row on its own; "aa" then
		// overflows it, so a new row starts; "bb" joins to make "aa bb"; and "cc" overflows, so it
		// starts the next row.
		int width = font.stringWidth("aa bb");
		assertArrayEquals(new String[] {"wwwwwwwwwwww", "aa bb", "cc", "wwwwwwwwwwww", "dd"},
			CommanFunctions.getTextRows("wwwwwwwwwwww aa bb cc wwwwwwwwwwww dd", font, width));
	}

	@Test
	public void configurationGivesEmptyForAKeyNeverSetAndEachKeysOwnValue() throws Exception {
		assertEquals("", Configuration.Get("never set"));
		// Both keys share one store, and findRecord tells their records apart by the first string
		// in each record.
		Configuration.Set("key", "value");
		Configuration.Set("other", "x");
		assertEquals("value", Configuration.Get("key"));
		assertEquals("x", Configuration.Get("other"));
	}

	@Test
	public void httpPostReturnsTheTrimmedAnswerAndThrowsWhenNothingListens() throws Exception {
		// The answer is padded with spaces and a newline, which HttpByPost trims away.
		HttpServer server = AdSwitchServer.start(0, " Yes \n");
		ConfigValue.WwwPath = "http://127.0.0.1:" + server.getAddress().getPort() + "/adswitch";
		try {
			assertEquals("Yes", HTTPPost.instanse().HttpByPost());
		} finally {
			server.stop(0);
		}
		try {
			// The same address is used after the server has stopped, so the request is expected to
			// fail with an exception.
			HTTPPost.instanse().HttpByPost();
			fail("no server listens");
		} catch (Exception expected) {
		}
	}
}
