/*
 * Launches the MIDlet through Phone with different IOF, WWWD and record-store settings, and checks
 * what ends up under the CheckADD key of Configuration and which screen follows. With IOF "No",
 * Yes is expected to be stored without any answer. With IOF "Yes", the answer from an
 * AdSwitchServer decides: "Yes" is stored and leads straight to the menu, while anything else
 * leaves the splash waiting for a key.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;

import javax.microedition.lcdui.Displayable;

import org.junit.Test;
import org.microemu.MIDletBridge;

import com.sun.net.httpserver.HttpServer;

import stubs.AdSwitchServer;

public class LaunchTest {

	/**
	 * The server is started on port 0 so it binds a free port, and the real port is read back here
	 * to build the WWWD address.
	 */
	private static String adSwitch(HttpServer server) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/adswitch";
	}

	@Test
	public void forcedAdsLaunchStoresYesAndTheSplashPromptLeadsToTheMenu() throws Exception {
		Phone.start("No");
		assertEquals("Yes", Configuration.Get("CheckADD"));
		Phone.leaveSplash();
	}

	@Test
	public void resumeAfterAPauseKeepsTheScreenTheUserWasOn() throws Exception {
		Phone.start("No");
		Phone.leaveSplash();
		Displayable menu = Phone.current();
		// Pausing and restarting must not rebuild the menu, so the same canvas object has to be
		// both the midlet's mainCanvas and the current screen.
		MIDletBridge.getMIDletAccess().pauseApp();
		MIDletBridge.getMIDletAccess().startApp();
		assertSame(menu, ApplicationMidlet.midlet.mainCanvas);
		assertSame(menu, Phone.current());
	}

	/**
	 * Phone.start returns only after startApp has run, so the timeout fails the test if startApp
	 * waits on a server that never answers.
	 */
	@Test(timeout = 30000)
	public void firstLaunchReturnsWhileTheAdSwitchIsSilentAndWaitsOnTheSplash() throws Exception {
		// Takes the connection and never answers; closing it resets the connection.
		ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		Phone.start("Yes", "http://127.0.0.1:" + silent.getLocalPort() + "/adswitch", "memory");
		silent.close();
		Phone.leaveSplash();
	}

	@Test
	public void firstLaunchStoresTheAdSwitchsYesAndGoesStraightToTheMenu() throws Exception {
		HttpServer server = AdSwitchServer.start(0, "Yes");
		try {
			Phone.start("Yes", adSwitch(server), "memory");
			// The test polls rather than checking once, because the menu is expected only after
			// the server's answer has been handled.
			Phone.waitFor("the main menu", () -> Phone.current() instanceof MainCanvas);
			assertEquals("Yes", Configuration.Get("CheckADD"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void firstLaunchWithAnyOtherAnswerStoresNothingAndWaitsOnTheSplash() throws Exception {
		HttpServer server = AdSwitchServer.start(0, "No");
		try {
			Phone.start("Yes", adSwitch(server), "memory");
			Phone.leaveSplash();
			// Configuration.Get gives "" for a key that was never set, so this checks that nothing
			// was written.
			assertEquals("", Configuration.Get("CheckADD"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void laterLaunchReadsTheStoredYesWithoutAskingTheServer() throws Exception {
		// The "file" store keeps records under user.home between launches, so any earlier
		// Configuration.rs is deleted first to make the first launch ask the server.
		File[] stores = new File(System.getProperty("user.home"), ".microemulator").listFiles();
		for (int i = 0; stores != null && i < stores.length; i++) {
			new File(stores[i], "Configuration.rs").delete();
		}
		HttpServer server = AdSwitchServer.start(0, "Yes");
		String address = adSwitch(server);
		Phone.start("Yes", address, "file");
		Phone.waitFor("the main menu", () -> Phone.current() instanceof MainCanvas);
		// The server is stopped before the second launch, so a Yes seen then can only come from
		// the stored record.
		server.stop(0);

		Phone.start("Yes", address, "file");
		assertEquals("Yes", ApplicationMidlet.checkAddValue);
		Phone.leaveSplash();
	}
}
