/*
 * Runs the game on a repeating seven-tick cycle. Tick four moves enemies and spawns a falling
 * object, and tick seven calls getFObjct and restarts. While isTimerRunning is false, the cycle is
 * held at zero.
 */
package game;

import java.util.TimerTask;

public class BlasterTimer extends TimerTask {

    private MainSkyCanvas can;
    private int count;
    public BlasterTimer(MainSkyCanvas can) {
        this.can = can;
    }

    public void run() {
        if(MainSkyCanvas.isTimerRunning) {
            count+=1;
            if(count==4) {
                can.moveEnemy();
                can.genrateFallingObject();
            }
            if(count>=7){
                count=0;
                can.getFObjct();
            }
        } else {
            count = 0;
        }
    }

}
