package MelnoVio;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet in MicroEmulator, headless in this JVM, and acts as its user: keys and
 * touches go through the emulator's event queue, and what the screens hold is read back.
 */
public class Phone {

	/**
	 * Starts the MIDlet with these JAD properties (IOF, WWWD) and returns once startApp has run.
	 * "file" keeps record stores between launches, under the tests' user.home in target/.
	 */
	public static void start(String iof, String wwwd, String rms) throws Exception {
		// Rewritten on every launch.
		File jad = new File("target/test.jad");
		FileWriter out = new FileWriter(jad);
		// STATS points at port 1, where nothing listens.
		out.write("MIDlet-1: Sky Shooter,,MelnoVio.ApplicationMidlet\nMIDlet-Name: Sky Shooter\n"
			+ "MIDlet-Vendor: Sample Studio\nMIDlet-Version: 1.0.0\nSMID: 7\nSTATS: http://127.0.0.1:1/stats\n"
			+ "IOF: " + iof + "\nZID: 8\nIA-X-appID: 9\nWWWD: " + wwwd + "\n");
		out.close();
		// Headless runs startApp on this thread.
		Headless.main(new String[] {"--usesystemclassloader", "--propertiesjad", jad.getPath(),
			"--rms", rms, "MelnoVio.ApplicationMidlet"});
	}

	/**
	 * The ad-switch post to port 1 fails, and the memory store carries nothing to the next launch.
	 */
	public static void start(String iof) throws Exception {
		start(iof, "http://127.0.0.1:1/adswitch", "memory");
	}

	public static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	public static Displayable current() {
		return display().getCurrent();
	}

	public static void press(int keyCode) {
		// Released at once. hold and release are for moves that continue while a key stays down.
		display().keyPressed(keyCode);
		display().keyReleased(keyCode);
	}

	public static void hold(int keyCode) {
		display().keyPressed(keyCode);
	}

	public static void release(int keyCode) {
		display().keyReleased(keyCode);
	}

	public static void touch(int x, int y) {
		display().pointerPressed(x, y);
		display().pointerReleased(x, y);
	}

	/** Waits until the splash shows its prompt, then presses a key to leave it. */
	public static void leaveSplash() throws Exception {
		waitFor("the splash", () -> current() instanceof LoadingCanvas);
		final Displayable splash = current();
		// The test takes a splash count above 5 to mean the prompt is shown.
		waitFor("the splash's prompt", () -> (Integer) get(splash, "count") > 5);
		press(Constants.OK_KEY);
		waitFor("the main menu", () -> current() instanceof MainCanvas);
	}

	public interface Check {
		boolean ok() throws Exception;
	}

	public static void waitFor(String what, Check check) throws Exception {
		// Gives up after 15 seconds and polls every millisecond. An exception thrown by the check
		// ends the wait at once.
		long end = System.currentTimeMillis() + 15000;
		while (!check.ok()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			Thread.sleep(1);
		}
	}

	/** Reads a field that the screen keeps to itself, as the user sees it drawn. */
	public static Object get(Object owner, String name) throws Exception {
		return field(owner, name).get(owner);
	}

	public static void set(Object owner, String name, Object value) throws Exception {
		field(owner, name).set(owner, value);
	}

	private static Field field(Object owner, String name) throws Exception {
		// Finds only fields declared on the object's own class, not inherited ones. setAccessible
		// lets private fields be read and written.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
