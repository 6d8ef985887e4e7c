package MelnoVio;

import java.util.TimerTask;

/**
 * Timer task that repaints the splash on every tick.
 */
public class LoadingAnimation extends TimerTask {

	private LoadingCanvas canvas;

	public LoadingAnimation(LoadingCanvas canvas) {
		this.canvas = canvas;
	}

	/**
	 * Runs on the timer's own thread on each scheduled tick.
	 */
	public void run() {
		canvas.mypaint();
	}
}
