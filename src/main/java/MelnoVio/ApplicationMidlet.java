/*
 * Starts the application, settles from a stored CheckADD value or a one-time HTTP answer whether
 * ads run, and switches the Display between the splash, the menu canvas and the game canvas.
 * startApp builds the MainCanvas and MainSkyCanvas, and with ads on it asks GetFullScreenAdd for a
 * start ad. The static midlet, display and checkAddValue are shared with the canvases, which read
 * checkAddValue when they are built and call back into callMainCanvas, callGameCanvas, iOpenUrl
 * and midpStop. midpStop either ends the MIDlet at once or shows an end ad first.
 */
package MelnoVio;

import game.MainSkyCanvas;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class ApplicationMidlet extends MIDlet implements FullScreenAdsObserver {

	/**
	 * Set in startApp before any screen is shown; every screen switch in this class goes through
	 * it.
	 */
	public static Display display;
	public MainCanvas mainCanvas ;

	private String ourHomePageURL = "http://store.ovi.com/publisher/Sample%20Publisher";
	private String exitString = "Data connection unavailable";

	public static String yesString = "Yes";

	private String checkAddKey = "CheckADD";
	/**
	 * Yes, case ignored, turns ads on for the whole app; the MainCanvas constructor hands this
	 * value to Advertisements, so it must be settled before a MainCanvas is built.
	 */
	public static String checkAddValue ="";

	/**
	 * True only when the HTTP answer turned ads on during this run, which lets startMainApp skip a
	 * second splash.
	 */
	private boolean currentSessionFindValue = false;
	/**
	 * MainCanvas.paint sets it to 1, and MainCanvas.advertisementsCallBack forwards to
	 * MainSkyCanvas only when it is 2.
	 */
	public int flag = -1;

	CommanFunctions commanFunctions;
	static Hashtable configHashTable;
	private GetFullScreenAdd getFullScreenAdd;
	private MainSkyCanvas canvas;
	public static ApplicationMidlet midlet;

   
	public void startApp() {
		// A resume after pauseApp finds this MIDlet started already and keeps its screens.
		if (midlet == this) {
			return;
		}
		display = Display.getDisplay(this);
		readConfig();
		commanFunctions = new CommanFunctions();
		midlet = this;

		try {
			// When the IOF property is No, ads are stored as on before the read below.
			if(ConfigValue.Iof.equalsIgnoreCase("No")) {
				checkAddValue = yesString;
				Configuration.Set(checkAddKey, yesString);
			}
			// Any stored value other than Yes, case ignored, takes the splash path below.
			checkAddValue = Configuration.Get(checkAddKey);
			if (checkAddValue.equalsIgnoreCase(yesString)) { // app launch continuously.
				mainCanvas = new MainCanvas(this);
				outerTemplateIntilization();
				lunchAdd();
			} else { // app launch for first time.
				final LoadingCanvas loadingCanvas = new LoadingCanvas(this, false);
				display.setCurrent(loadingCanvas);
				// The ad switch is asked on its own thread, so startApp returns while it waits.
				new Thread() {
					public void run() {
						String str = "";
						try {
							try {
								// A failed post is treated like an empty answer, so the user can
								// still leave the splash.
								str = HTTPPost.instanse().HttpByPost();
							} catch (Exception exception) {

							}
							if (str == null) {
								str = "";
							}
							if (str.equalsIgnoreCase(yesString)) {// change flag
								// The splash is not shown again, so its repaint timer stops here.
								loadingCanvas.endTimer();
								currentSessionFindValue = true;
								checkAddValue = yesString;
								Configuration.Set(checkAddKey, yesString);
								// checkAddValue is set above first because the MainCanvas
								// constructor passes it to Advertisements.
								mainCanvas = new MainCanvas(ApplicationMidlet.this);
								outerTemplateIntilization();
								lunchAdd();

							} else { // let the user leave the splash
								mainCanvas = new MainCanvas(ApplicationMidlet.this);
								outerTemplateIntilization();
								// Lets the splash show its prompt and open the menu on a key or
								// touch; ads stay off for this run.
								loadingCanvas.flag = true;
							}
						} catch (Exception exception) {
							exception.printStackTrace();
						}
					}
				}.start();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	private void outerTemplateIntilization() {
		
		canvas = new MainSkyCanvas();
	}
	/**
	 * Reads application properties into ConfigValue; any exception ends the reads silently.
	 * SmIdint is parsed last, so a missing or non-numeric SMID leaves the string fields set and
	 * SmIdint unchanged.
	 */
	void readConfig() {
		try {
			ConfigValue.AppVer = "Version "
				+ getAppProperty("MIDlet-Version");
			ConfigValue.VenderName = getAppProperty("MIDlet-Vendor");
			ConfigValue.AppNAme = getAppProperty("MIDlet-Name");
			ConfigValue.SmId = getAppProperty("SMID");
			ConfigValue.OnOffPath = getAppProperty("STATS");
			ConfigValue.Iof = getAppProperty("IOF");
			ConfigValue.Zid = getAppProperty("ZID");
			ConfigValue.innerID = getAppProperty("IA-X-appID");
			ConfigValue.WwwPath = getAppProperty("WWWD");
			ConfigValue.SmIdint = Integer.parseInt(ConfigValue.SmId);

		} catch (Exception e) {

		}
	}
	
	protected void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

	/**
	 * An empty URL or one not starting with http falls back to ourHomePageURL; platformRequest
	 * errors are ignored.
	 */
	public void iOpenUrl(String URL) {
		System.out.println("iOpenUrl "+URL);
		if (URL.length() == 0 || !URL.startsWith("http")) {
			URL = ourHomePageURL;
		}
		try {
			System.out.println("iOpenUrl "+URL);
			platformRequest(URL);
		} catch (Exception e) {
		}
	}

	public void callMainCanvas() {
		display.setCurrent(mainCanvas);
	}

	public void callGameCanvas() {
		display.setCurrent(canvas);
	}

	/**
	 * With ads off the MIDlet ends at once; otherwise a new GetFullScreenAdd shows its end ad with
	 * this MIDlet as observer.
	 */
	public void midpStop() {
		if (!checkAddValue.equalsIgnoreCase(yesString)) { // exit directly
			destroyApp(true);
		} else {// show add
			getFullScreenAdd = new GetFullScreenAdd(this,
				ConfigValue.SmIdint, ConfigValue.OnOffPath, this);
			getFullScreenAdd.showAtEnd();

		}
	}

	protected void pauseApp() {
		pauseMainApp();
	}

	protected void pauseMainApp() {
	}

	private void lunchAdd() {
		getFullScreenAdd = new GetFullScreenAdd(this, ConfigValue.SmIdint,
			ConfigValue.OnOffPath, this);
		getFullScreenAdd.showAtStart();
	}

	/**
	 * Ads on from a stored value brings a LoadingCanvas with flag true that waits for a key or
	 * touch; ads turned on by this run's HTTP answer, or ads off, go straight to the menu.
	 */
	public void startMainApp() {
		System.out.println("startMainApp");
		if (checkAddValue.equalsIgnoreCase(yesString) && !currentSessionFindValue) {
			LoadingCanvas loadingCanvas = new LoadingCanvas(this, true);
			display.setCurrent(loadingCanvas);
		} else {
			callMainCanvas();
		}
	}

	public void ExisMainApp() {
		destroyApp(true);
	}

	public void constructorMainApp() {
		
	}
	
}
