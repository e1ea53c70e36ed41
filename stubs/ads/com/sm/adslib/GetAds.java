/*
 * Stand-in for the com.sm.adslib banner ad SDK, which can't be had here:
 * each request answers, on a thread of its own, with a blank orange banner
 * sized as the canvases size theirs, and a link.
 */
package com.sm.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAds {

	public static final String LINK = "http://localhost/ads/getads";
	private int width, height;
	private AdsObserver observer;

	public GetAds(MIDlet midlet, int smId, int width, int height,
			String statsUrl, AdsObserver observer) {
		this.width = width;
		this.height = height;
		this.observer = observer;
	}

	public void getAdsBannerInThread(boolean fullScreen) {
		final GetAds getAds = this;
		new Thread(new Runnable() {
			public void run() {
				Image banner = Image.createImage(width - 40,
						Math.min(height / 10, 40));
				Graphics g = banner.getGraphics();
				g.setColor(0xff9900);
				g.fillRect(0, 0, banner.getWidth(), banner.getHeight());
				Vector ads = new Vector();
				ads.addElement(banner);
				ads.addElement(LINK);
				observer.adsReceived(ads, getAds);
			}
		}).start();
	}
}
