/*
 * Stand-in for the Inneractive ad SDK, which can't be had here:
 * a blank blue banner of the placeholder banners' size, and a link.
 */
package InneractiveSDK;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class IADView {

	public static final String LINK = "http://localhost/ads/inneractive";

	public static Vector getBannerAdData(MIDlet midlet) {
		Image banner = Image.createImage(200, 30);
		Graphics g = banner.getGraphics();
		g.setColor(0x3366cc);
		g.fillRect(0, 0, banner.getWidth(), banner.getHeight());
		Vector ad = new Vector();
		ad.addElement(banner);
		ad.addElement(LINK);
		return ad;
	}
}
