/*
 * Stand-in for the com.sm.adslib banner ad SDK, which can't be had here.
 * The three methods the canvases implement.
 */
package com.sm.adslib;

import java.util.Vector;

public interface AdsObserver {

	void adsReceived(Vector ads);

	void adsReceivedError(int errorCode);

	void adsReceived(Vector ads, GetAds getAds);
}
