/*
 * Stand-in for the smapps ad SDK's observer interface, which no registry serves: told when the
 * start or exit ad is done.
 */
package smapps;

public interface FullScreenAdsObserver {

	void startMainApp();

	void ExisMainApp();
}
