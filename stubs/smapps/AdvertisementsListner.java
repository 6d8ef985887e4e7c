/*
 * Stand-in for the smapps ad SDK's listener interface, which no registry serves: the calls the
 * canvases implement, nothing more.
 */
package smapps;

public interface AdvertisementsListner {

	void advertisementsCallBack(int status);

	void doRepaint();
}
