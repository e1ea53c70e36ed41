/*
 * Stand-in for the smapps full-screen ad SDK, which can't be had here.
 * Only the members that ApplicationMidlet calls.
 */
package smapps;

public interface FullScreenAdsObserver {

	void startMainApp();

	void ExisMainApp();

	void constructorMainApp();
}
