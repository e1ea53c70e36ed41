/*
 * Asks IADView twice for banner data, each time a Vector holding an Image at index 0 and a link at
 * index 1. The first answer becomes the menu's top banner, the second its bottom, and then the
 * menu is repainted. Any exception is swallowed, which leaves the earlier banners in place.
 */
package MelnoVio;

import InneractiveSDK.IADView;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/** Fetches the menu's top and bottom banners from the inner ad source. */
public class InnerAdsLoader implements Runnable {

	private MainCanvas canvas;

	public InnerAdsLoader(MainCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		try {
			Vector vec = IADView.getBannerAdData(ApplicationMidlet.midlet);
			if (vec != null) {
				MainCanvas.topAdd = (Image) vec.elementAt(0);
				MainCanvas.topAddURL = (String) vec.elementAt(1);
			}
			vec = IADView.getBannerAdData(ApplicationMidlet.midlet);
			if (vec != null) {
				MainCanvas.bottomAdd = (Image) vec.elementAt(0);
				MainCanvas.bottomAddURL = (String) vec.elementAt(1);
			}
			canvas.mypaint();
		} catch (Exception e) {
		}
	}
}
