/*
 * Runs the app's start screen on a full-screen MIDP canvas. It shows a menu of buttons over a
 * splash image, plus disclaimer, help and about screens chosen by screenState, with top and bottom
 * ad banners. The constructor loads and scales every image for the current screen size, lays out
 * the menu and starts a thread that requests ads every 15 seconds. Ads come back through the
 * AdsObserver callbacks, which fill the top and bottom banner slots in turn. Key presses, taps and
 * the back command all go through keyPressed, which changes selection, focus or screen and then
 * repaints synchronously through mypaint.
 */
package MelnoVio;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainCanvas extends Canvas implements AdsObserver, CommandListener {

	ApplicationMidlet app;
	/**
	 * Index into menuItems of the highlighted button; it becomes -1 while the top banner has focus
	 * and menuCount while the bottom banner has it.
	 */
	private int selectedIndex = 0;
	/**
	 * Picks what paint draws: 0 menu, 1 disclaimer, 2 about, 3 help.
	 */
	private int screenState = 0;
	/**
	 * paint draws the screens only when this is 1; any other value fills the canvas yellow.
	 * keyPressed and resetMode set it back to 1.
	 */
	private int mode = 1;
	private Image splashImage, button1Image, button2Image, backImage;
	private int width, height;
	private String[] menuItems = { "Start", "Disclaimer", "Help", "About",
			"Exit" };
	/**
	 * Top y of the first menu button and of the first help row, each chosen so its block is
	 * vertically centred.
	 */
	private int menuStartY, helpStartY;
	private String[] disclaimerRows, helpRows;
	private Font font;
	private int rowGap = 5;
	/**
	 * Number of buttons drawn and reachable by keys or taps; the constructor ends by setting it to
	 * 4 when the device check is true, which leaves Exit out.
	 */
	private int menuCount = 5;
	private ScrollableTextFieldExt textField = null;
	/**
	 * True while the canvas size differs from its first size; paint then covers everything with a
	 * notice and keyPressed ignores keys.
	 */
	private boolean outOfOrientation = false;
	/**
	 * At most one of these is set by the key handling; while one is set, OK opens that banner's
	 * URL instead of acting on a menu item.
	 */
	private boolean topFocused, bottomFocused;
	/**
	 * Banner images and the message box background, static so every instance and other classes see
	 * the same ones; adsReceived replaces the banners.
	 */
	public static Image topAdd, bottomAdd, messageBox;
	public static String topAddURL = "", bottomAddURL = "";
	// Advertise variable declaration
	public static boolean isTimeUp = false;
	public static int hitNumber = 0;
	public static int hitCount = 0;
	public GetAds getAds = null;
	/**
	 * Serves both as the scaled button image width and, in pointerPressed, as half the width of
	 * each button's hit area.
	 */
	private int buttonHalfWidth = 100;
	/**
	 * Set by the first pointer event and never cleared; paint then draws the back image on every
	 * screen but the menu.
	 */
	public static boolean isTouchEnable = false;
	private int menuLength = 0;
	private int boxMargin = 40;
	/**
	 * Lets sizeChanged skip the size comparison on its first call.
	 */
	private boolean firstSize = true;
	/**
	 * Screens this wide or narrower get the small layout: fixed button width, a 30 px back image,
	 * no placeholder banners and the text field instead of drawHelpText.
	 */
	private int wideThreshold = 176;
	private Command backCommand;
	/**
	 * Gap below the bottom banner from the last drawBottom call, so pointerPressed tests the
	 * banner where it was actually drawn.
	 */
	private static int bottomInset;
	/**
	 * Counts ad deliveries; odd counts fill the top slot and even counts the bottom slot.
	 */
	private int adCount = 1;

	/** Creates the main menu canvas. */
	public MainCanvas(ApplicationMidlet app) {
		this.app = app;
		setFullScreenMode(true);
		menuLength = menuItems.length;
		width = this.getWidth();
		height = this.getHeight();
		// the size that sizeChanged compares with: the canvas's first size
		Constants.CANVAS_WIDTH = width;
		Constants.CANVAS_HEIGHT = height;
		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		// Advertise process initialization
		getAds = new GetAds(ApplicationMidlet.midlet, ConfigValue.SmIdint, width, height,
				ConfigValue.OnOffPath, this);

		textField = new ScrollableTextFieldExt();
		textField.setText(Constants.disclaimer);
		try {
			// Banner and small-screen button height: 10% of the screen height, capped at 40;
			// height 320 gives 32, height 640 gives 64 and is capped to 40.
			int addHeight = CommanFunctions.getPercentage(height, 10);
			if (addHeight > 40)
				addHeight = 40;
			messageBox = Image.createImage("/templateRes/messageBox.png");
			// small screens keep only a thin margin around the message box
			int messageBoxHeight = ((height <= 208) ? height - 18 : height - 2
					* (boxMargin + 10));

			System.out.println("messageBoxHeight " + messageBoxHeight
					+ " heigth  " + height);

			// For height 320 the box is 320 - 2 * (40 + 10) = 220 px tall. The text field is 10 px
			// narrower and 30 px shorter than the box, centred with it and raised by 20 px.
			messageBox = CommanFunctions.scale(messageBox, width,
					messageBoxHeight);
			textField.setWidthHeight(messageBox.getWidth() - 10,
					messageBoxHeight - 30);
			textField.setXYCordinate((width / 2 - messageBox.getWidth() / 2),
					(height / 2 - messageBoxHeight / 2 - 20));

			// Buttons take 80% of the width, 192 px on a 240-wide screen; at 176 or less they are
			// fixed at 120.
			buttonHalfWidth = CommanFunctions.getPercentage(width, 80);
			if (width <= wideThreshold)
				buttonHalfWidth = 120;
			splashImage = Image.createImage("/templateRes/Splash.png");
			backImage = Image.createImage("/templateRes/back.png");
			if (width <= wideThreshold) {
				backImage = CommanFunctions.scale(backImage, backImage
						.getWidth(), 30);
			}
			// A 240x320 screen uses the splash as loaded; every other size stretches it to the
			// full canvas.
			if (!(width == 240 && height == 320))
				splashImage = CommanFunctions.scale(splashImage, width, height);
			// Up to 320 wide, buttons share the banner height; wider screens make them 12% of the
			// height.
			if (width <= 320) {
				button1Image = Image.createImage("/templateRes/Button_1.png");
				button1Image = CommanFunctions.scale(button1Image,
						buttonHalfWidth, addHeight);
				button2Image = Image.createImage("/templateRes/Button_2.png");
				button2Image = CommanFunctions.scale(button2Image,
						buttonHalfWidth, addHeight);
			} else {
				button1Image = Image.createImage("/templateRes/Button_1.png");
				button1Image = CommanFunctions.scale(button1Image,
						buttonHalfWidth, CommanFunctions
								.getPercentage(height, 12));
				button2Image = Image.createImage("/templateRes/Button_2.png");
				button2Image = CommanFunctions.scale(button2Image,
						buttonHalfWidth, CommanFunctions
								.getPercentage(height, 12));
			}

			// Placeholder banners until real ads arrive; on narrow screens both stay null until
			// adsReceived, so banner focus and banner taps are off there.
			if (width > wideThreshold) {
				topAdd = Image.createImage("/templateRes/topadd.png");
				topAdd = CommanFunctions.scale(topAdd, width - 40,
						addHeight);
				bottomAdd = Image.createImage("/templateRes/bottamad.png");
				bottomAdd = CommanFunctions.scale(bottomAdd, width - 40,
						addHeight);
			}
		} catch (Exception e) {
		}
		disclaimerRows = CommanFunctions.getTextRows(Constants.disclaimer,
				font, width - 20);
		helpRows = CommanFunctions
				.getTextRows(Constants.helpText, font, width - 20);

		// Computed while menuCount is still 5; height 320 with 32 px buttons and 5 px gaps gives
		// (320 - 185) / 2 = 67.
		menuStartY = (height - (button1Image.getHeight() + rowGap) * menuCount) / 2;
		int fontHeight = font.getHeight();
		helpStartY = (height - helpRows.length * (fontHeight + 3)) / 2;
		// First ad request happens at once, before the refresh thread's first 15-second sleep.
		startAds();
		// refresh the ads every 15 seconds
		new Thread(new Runnable() {
			public void run() {
				try {
					while (true) {
						Thread.sleep(15000);
						startAds();
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
		// When the device check is true, a BACK command handled in commandAction replaces the
		// drawn back image and its tap zone.
		if (ApplicationMidlet.isNokiaAsha501()) {
			backCommand = new Command("BACK", Command.BACK, 1);
			addCommand(backCommand);
			setCommandListener(this);
		}
		if (ApplicationMidlet.isNokiaAsha501())
			menuCount = 4;
		else
			menuCount = 5;
	}

	/**
	 * Compares each new size with the size recorded in the constructor, so a rotation from 240x320
	 * to 320x240 sets outOfOrientation and rotating back clears it. The first call only records
	 * the size.
	 */
	protected void sizeChanged(int w, int h) {
		if (!firstSize) {
			if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
				outOfOrientation = false;
			} else {
				outOfOrientation = true;
			}

		}
		width = w;
		height = h;
		firstSize = false;
	}

	/**
	 * When isRFWP equals pasString, ignoring case, the ads library fetches a banner on its own
	 * thread and answers through the AdsObserver callbacks; otherwise an InnerAdsLoader is given
	 * this canvas and run on a new thread.
	 */
	private void startAds() {
		if ((ApplicationMidlet.isRFWP.equalsIgnoreCase(ApplicationMidlet.pasString))) {
			getAds.getAdsBannerInThread(false);
		} else {
			System.out.println("Inner ads");
			new Thread(new InnerAdsLoader(this)).start();
		}
	}

	final void resetMode() {
		mode = 1;
		mypaint();
	}

	/**
	 * Draws in layers: white background, the current screen, the top banner, the bottom banner,
	 * the back image and last the orientation notice, which hides all the rest.
	 */
	public void paint(Graphics g) {
		System.out.println("value of screeeeeeeeeeen" + screenState);
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setFont(font);
		if (mode == 1) {
			if (screenState == 0) {
				g.drawImage(splashImage, width / 2, height / 2, Graphics.VCENTER
						| Graphics.HCENTER);
				g.setColor(0xffffff);
				int buttonX = width / 2;
				int menuY = menuStartY;

				for (byte i = 0; i < menuCount; i++) {
					// The selected button uses button1Image only while no banner has focus, so the
					// highlight seems to move onto the banner.
					if (i == selectedIndex && !topFocused && !bottomFocused) {
						g.drawImage(button1Image, buttonX, menuY,
								Graphics.TOP | Graphics.HCENTER);
					} else {
						g.drawImage(button2Image, buttonX, menuY,
								Graphics.TOP | Graphics.HCENTER);
					}
					if (i == selectedIndex)
						g.setColor(0xffffff);
					else
						g.setColor(0x000000);

					if (!ApplicationMidlet.isNokiaAsha501())
						g.drawImage(backImage, width, height,
								Graphics.BOTTOM | Graphics.RIGHT);

					if (width > wideThreshold)
						g.drawString(menuItems[i], buttonX, menuY + rowGap,
								Graphics.TOP | Graphics.HCENTER);
					else
						g.drawString(menuItems[i], buttonX, menuY + 1,
								Graphics.TOP | Graphics.HCENTER);

					menuY += button1Image.getHeight() + rowGap;
				}
			} else if (screenState == 1) {
				g.drawImage(splashImage, width / 2, height / 2, Graphics.VCENTER
						| Graphics.HCENTER);
				g.drawImage(messageBox, width / 2, height / 2, Graphics.VCENTER
						| Graphics.HCENTER);

				g.setColor(0xffffff);
				g.setClip(0, 0, width, height);
				// Shifts the origin by (10, 40) so the text field's own coordinates land inside
				// the message box; undoing the shift at once keeps later drawing in canvas
				// coordinates.
				g.translate(10, 40);
				textField.paint(g);
				g.translate(-10, -40);
				g.setClip(0, 0, width, height);
				if (!ApplicationMidlet.isNokiaAsha501())
					g.drawImage(backImage, width, height,
							Graphics.BOTTOM | Graphics.RIGHT);

			} else if (screenState == 2) {
				g.drawImage(splashImage, width / 2, height / 2, Graphics.VCENTER
						| Graphics.HCENTER);
				g.drawImage(messageBox, width / 2, height / 2, Graphics.VCENTER
						| Graphics.HCENTER);

				g.setColor(0xffffff);
				int aboutUSLeftX = width / 2;
				// The four about lines start two font heights above centre; screens 176 wide or
				// narrower pin them at 40 px, or 30 px at 128 or less, with 1 px gaps.
				int aboutUSTopY = height / 2 - (font.getHeight() << 1);
				int yGap = 5;
				if (width > 128 && width <= wideThreshold) {
					aboutUSTopY = 40;
					yGap = 1;
				} else if (width <= 128) {
					aboutUSTopY = 30;
					yGap = 1;
				}
				g.drawString(ConfigValue.AppName, aboutUSLeftX, aboutUSTopY,
						Graphics.TOP | Graphics.HCENTER);
				g.drawString(ConfigValue.AppVersion, aboutUSLeftX, aboutUSTopY
						+ font.getHeight() + yGap, Graphics.TOP | Graphics.HCENTER);
				g.drawString("Developed By", aboutUSLeftX, aboutUSTopY + 2
						* (font.getHeight() + yGap), Graphics.TOP | Graphics.HCENTER);
				g.drawString(ConfigValue.AppVendor, aboutUSLeftX, aboutUSTopY + 3
						* (font.getHeight() + yGap), Graphics.TOP | Graphics.HCENTER);

				g.setColor(Constants.appThemeColorCode);
				// Bottom strip for the privacy policy label, opened by the left soft key or a tap
				// there.
				g.fillRect(0, height - font.getHeight(), width, font.getHeight());
				g.setColor(Constants.appFontColorCode); // privacy policy button
				g.drawString("Privacy Policy", 0, height, Graphics.BOTTOM
						| Graphics.LEFT);

				if (!ApplicationMidlet.isNokiaAsha501())
					g.drawString("Back", width, height, Graphics.BOTTOM
							| Graphics.RIGHT);
				if (!ApplicationMidlet.isNokiaAsha501())
					g.drawImage(backImage, width, height,
							Graphics.BOTTOM | Graphics.RIGHT);

			} else if (screenState == 3) {

				g.drawImage(splashImage, width / 2, height / 2, Graphics.VCENTER
						| Graphics.HCENTER);
				g.drawImage(messageBox, width / 2, height / 2, Graphics.VCENTER
						| Graphics.HCENTER);

				g.setColor(0xffffff);

				if (width > wideThreshold) {
					drawHelpText(g);
				} else {
					g.setClip(0, 0, width, height);
					g.translate(10, 40);
					textField.paint(g);
					g.translate(-10, -40);
					g.setClip(0, 0, width, height);
				}
			}
		} else {

			g.setColor(255, 255, 0);
			g.fillRect(0, 0, getWidth(), getHeight());

		}
		if (topAdd != null) {
			if (topFocused) {

				g.setColor(Constants.selectedAdsColorCode);
				g.fillRect(0, 0, width, topAdd.getHeight() + 5);
			}

			g.drawImage(topAdd, width / 2, 1, Graphics.HCENTER
					| Graphics.TOP);
		}

		// On the about screen the bottom banner is lifted above the strip: by the back image
		// height after touch input, otherwise by one font height. On touch devices that pass the
		// device check it isn't drawn there.
		if (screenState != 2) {
			drawBottom(g, 0);
		} else {
			if(isTouchEnable){
				if (!ApplicationMidlet.isNokiaAsha501())
					drawBottom(g, backImage.getHeight());
			}else{
				drawBottom(g,font.getHeight() );
			}
		}

		if (isTouchEnable && screenState != 0
				&& !ApplicationMidlet.isNokiaAsha501())
			g.drawImage(backImage, width, height,
					Graphics.BOTTOM | Graphics.RIGHT);
		if (outOfOrientation) {
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, width, height);
			g.setColor(0);
			g.drawString("screen orientation change", width / 2, 55,
					Graphics.HCENTER | Graphics.TOP);
			g.drawString("is not supported", width / 2, 75, Graphics.HCENTER
					| Graphics.TOP);
			g.drawString("Please switch back to", width / 2, 95, Graphics.HCENTER
					| Graphics.TOP);
			g.drawString("previous screen orientation", width / 2, 115,
					Graphics.HCENTER | Graphics.TOP);
		}

	}

	/**
	 * i is the gap left under the banner. The focus band starts 2 px above the banner and is 4 px
	 * taller, so it frames the banner with about 2 px on each side.
	 */
	public void drawBottom(Graphics g, int i) {
		bottomInset = i;
		if (bottomAdd != null) {
			if (bottomFocused) {

				g.setColor(150, 200, 0);
				g.fillRect(0, height - (bottomAdd.getHeight() + i + 2), width,
						bottomAdd.getHeight() + 4);
			}
			

			g.drawImage(bottomAdd, width / 2,
					(height - i), Graphics.HCENTER | Graphics.BOTTOM);
		}
	}

	/**
	 * Centres each row and steps down by one font height plus rowGap.
	 */
	private void drawHelpText(Graphics g) {
		int ty = helpStartY;
		for (byte i = 0; i < helpRows.length; i++) {
			g.drawString(helpRows[i], width / 2, ty + rowGap, Graphics.TOP
					| Graphics.HCENTER);
			ty += font.getHeight() + rowGap;
		}
	}

	/**
	 * serviceRepaints blocks until the queued paint has run, so callers see the new state on
	 * screen when this returns.
	 */
	public void mypaint() {
		repaint();
		serviceRepaints();
	}

	public void keyPressed(int keyCode) {
		
		if (this.outOfOrientation)
			return;
		mode = 1;
	
		if (keyCode == Constants.DOWN_KEY) {

			if ((this.screenState == 0)) {

				// Stepping past the last button focuses the bottom banner if there is one,
				// otherwise wraps to 0. Further DOWN presses keep the bottom focus, since
				// selectedIndex stays at or above menuCount.
				selectedIndex++;
				if (selectedIndex >= menuCount) {
					if (bottomAdd != null) {
						selectedIndex = this.menuCount;
						bottomFocused = true;
						topFocused = false;
					} else {
						selectedIndex = 0;
					}
				} else {
					topFocused = false;
					bottomFocused = false;
				}
			} else if ((this.screenState == 1) || (this.screenState == 3)) {
				// On text screens the arrows scroll the text and also move banner focus, so a
				// following OK opens that banner.
				textField.scrollDown();
				if (bottomAdd != null) {
					bottomFocused = true;
					topFocused = false;
				}
			} else {
				if (bottomAdd != null) {
					bottomFocused = true;
					topFocused = false;
				}

			}
		} else if (keyCode == Constants.UP_KEY) {

			System.out.println("screen " + this.screenState);
			if ((this.screenState == 0)) {

				// Mirrors DOWN: above the first button, focus goes to the top banner at index -1
				// or wraps to the last button. DOWN from the top banner gives 0 and clears focus.
				selectedIndex--;
				if (selectedIndex < 0) {
					if (topAdd != null) {
						selectedIndex = -1;
						topFocused = true;
						bottomFocused = false;
					} else {
						selectedIndex = this.menuCount - 1;
					}
				} else {
					topFocused = false;
					bottomFocused = false;
				}
			} else if ((this.screenState == 1) || (this.screenState == 3)) {
				textField.scrollUp();
				if (topAdd != null) {
					topFocused = true;
					bottomFocused = false;
				}
			} else {
				if (topAdd != null) {
					topFocused = true;
					bottomFocused = false;
				}

			}

		} else if (keyCode == Constants.OK_KEY) {
			// A focused banner wins over the selected item. Opening disclaimer, help or about sets
			// topFocused, so OK on those screens opens the top banner when there is one.
			if (topFocused) {
				if (topAdd != null)
					app.iOpenUrl(topAddURL);
			} else if (bottomFocused) {
				if (bottomAdd != null)
					app.iOpenUrl(bottomAddURL);
			} else if (selectedIndex == 0) {
				app.callGameCanvas();

			} else if (selectedIndex == 1) {
				topFocused = true;
				screenState = 1;
				textField.setText(Constants.disclaimer);// disclaimer

			} else if (selectedIndex == 2) {
				topFocused = true;
				screenState = 3;
				textField.setText(Constants.helpText);// help

			} else if (selectedIndex == 3) {
				topFocused = true;
				screenState = 2;// about us
			} else if (selectedIndex == 4) {
				app.midpStop();
			}

		} else if (keyCode == Constants.LEFT_SOFT_KEY) {
			if (screenState == 2)
				ApplicationMidlet.midlet.iOpenUrl(Constants.privacy_Policy);

		} else if (keyCode == Constants.RIGHT_SOFT_KEY) {
			// Goes back to the menu and clears banner focus; on the menu itself it exits.
			if (screenState != 0) {
				screenState = 0;
				bottomFocused = false;
				topFocused = false;
			} else {
				app.midpStop();
			}
		}

		mypaint();

	}

	/**
	 * The tap tests aren't exclusive, so one tap can open a banner and also hit a button or back
	 * zone. The bottom banner zone leaves out the back image's column.
	 */
	protected void pointerPressed(int x, int y) {
		isTouchEnable = true;
		if (topAdd != null && y > 1 && y < topAdd.getHeight()
				&& x > (width / 2 - topAdd.getWidth() / 2)
				&& x < (width / 2 + topAdd.getWidth() / 2)) {
			app.iOpenUrl(topAddURL);
		}

		if (bottomAdd != null
				&& y > (height - (bottomAdd.getHeight() + bottomInset))
				&& y < height - bottomInset && x < width - backImage.getWidth()) {
			app.iOpenUrl(bottomAddURL);
		}

		if (this.screenState == 0) {
			int menuY = menuStartY;
			byte j = -1;
			for (byte i = 0; i < menuCount; i++) {
				if (x > (width / 2 - buttonHalfWidth)
						&& x < (width / 2 + buttonHalfWidth)
						&& y > menuY
						&& y < menuY + button1Image.getHeight()) {
					j = i;
					break;
				}
				menuY += button1Image.getHeight() + rowGap;
			}

			// A first tap selects a button; a second tap on the same button runs it as OK, before
			// selectedIndex is set.
			if (j != -1) {
				topFocused = false;
				bottomFocused = false;
				if (this.selectedIndex == j)
					keyPressed(Constants.OK_KEY);
				this.selectedIndex = j;

			}
		}
		// The privacy zone is as wide as the label text and as tall as the back image, counted
		// from the bottom edge.
		if ((x < font.stringWidth("privacy policy"))
				&& (y > height - backImage.getHeight())) {
			System.out.println(" Touch On privacy policy ");
			if (screenState == 2)
				keyPressed(Constants.LEFT_SOFT_KEY);
		}

		if (!ApplicationMidlet.isNokiaAsha501()) {

			if ((x > width - backImage.getWidth())
					&& (y > height - backImage.getHeight())) {
				System.out.println(" Touch On Back Button ");
				keyPressed(Constants.RIGHT_SOFT_KEY);
			}

		}
		mypaint();
	}

	protected void pointerReleased(int x, int y) {
		isTouchEnable = true;

	}

	protected void pointerDragged(int x, int y) {
		isTouchEnable = true;
	}

	/**
	 * Stores a banner only when the vector holds at least an image at 0 and a URL at 1; a shorter
	 * vector still counts as a delivery. Any exception before adCount++ leaves the slot choice
	 * unchanged for the next delivery.
	 */
	public void adsReceived(Vector vector) {
		try {
			System.out.println("adsReceived " + vector);
			if (vector != null)
				if (vector.size() >= 2) {
					if ((adCount % 2) != 0) {
						topAdd = (Image) vector.elementAt(0);
						topAddURL = ((String) vector.elementAt(1));
						System.out.println("topAddURL recive " + topAddURL);

					} else {
						bottomAdd = (Image) vector.elementAt(0);

						bottomAddURL = ((String) vector.elementAt(1));
						System.out.println("bottomAddURL recive "
								+ bottomAddURL);
					}
				}
			mypaint();
			adCount++;
		} catch (Exception ex) {
		}
	}

	public void adsReceivedError(int errorCode) {

	}

	/**
	 * Works like the other adsReceived; the GetAds reference is not used.
	 */
	public void adsReceived(Vector vector, GetAds ref) {
		System.out.println("mainads ");

		try {
			System.out.println("adsReceived " + vector);
			if (vector != null)
				if (vector.size() >= 2) {
					if ((adCount % 2) != 0) {
						topAdd = (Image) vector.elementAt(0);
						topAddURL = ((String) vector.elementAt(1));
						System.out.println("topAddURL recive " + topAddURL);
					} else {
						bottomAdd = (Image) vector.elementAt(0);

						bottomAddURL = ((String) vector.elementAt(1));
						System.out.println("bottomAddURL recive "
								+ bottomAddURL);

					}
				}
			mypaint();
			adCount++;
		} catch (Exception ex) {
		}
	}

	/**
	 * Reaches the screen-back or exit path through keyPressed and the right soft key when not on
	 * the menu. On the menu it calls midpStop directly.
	 */
	public void commandAction(Command cmnd, Displayable disp) {

		if (cmnd == backCommand) {
			if (screenState != 0) {
				keyPressed(Constants.RIGHT_SOFT_KEY);
			} else {
				app.midpStop();
			}
		}
	}

}
