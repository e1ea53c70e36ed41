package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The loading screen: once flag is true it hands over to the menu. It waits while it is the
 * MIDlet's screen, also when a call or a system dialog hides it; another screen (the start ad
 * handing on to the menu) ends the wait.
 */
public class LoadingCanvas extends Canvas implements Runnable {

	public boolean flag;
	private ApplicationMidlet app;
	private Image splashImage;

	public LoadingCanvas(ApplicationMidlet app, boolean flag) {
		this.app = app;
		this.flag = flag;
		setFullScreenMode(true);
		try {
			// If the image is missing, splashImage stays null and paint draws only the text.
			splashImage = Image.createImage("/templateRes/Splash.png");
		} catch (Exception e) {
		}
		new Thread(this).start();
	}

	public void run() {
		try {
			// The loop sleeps at least once and checks every 500 ms. It stops once flag is set or
			// another screen is current.
			do {
				Thread.sleep(500);
			} while (!flag && ApplicationMidlet.display.getCurrent() == this);
		} catch (InterruptedException e) {
		}
		// If another screen ended the wait, nothing is handed over.
		if (flag)
			app.callMainCanvas();
	}

	protected void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (splashImage != null)
			g.drawImage(splashImage, getWidth() / 2, getHeight() / 2,
					Graphics.VCENTER | Graphics.HCENTER);
		g.setColor(0xffffff);
		// The baseline sits at the centre, so the text is drawn over the middle of the splash.
		g.drawString("Loading...", getWidth() / 2, getHeight() / 2,
				Graphics.BASELINE | Graphics.HCENTER);
	}
}
