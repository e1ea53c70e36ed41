/*
 * Drives the menu through Phone on the 240x320 device. STATS points at a port nothing listens on,
 * so the check gets no approval and the inner banners are used. Each check paints the menu into a
 * fresh off-screen image and reads colours at fixed pixels. A test passes only if keys, taps, size
 * changes, ad callbacks and the text box leave those pixels as expected.
 */
package MelnoVio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import game.CiCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

/** The menu as the MIDlet creates it on the 240x320 device, with no approval: inner banners. */
public class MenuTest {

	/**
	 * Sampled colours: a selected button, an unselected one, the message box, the focused top and
	 * bottom banners, and the white orientation message.
	 */
	private static final int SELECTED = 0x2060c0, BUTTON = 0xd0d8e8, MESSAGE_BOX = 0x404060;
	private static final int TOP_FOCUS = 0x008000, BOTTOM_FOCUS = 0x96c800, WHITE = 0xffffff;
	private MainCanvas menu;

	@Before
	public void start() throws Exception {
		// freePort gives a port with no listener, so the POST fails and nothing is approved.
		Phone.start(new String[] { "STATS: http://localhost:" + Phone.freePort() + "/stats" });
		menu = Phone.waitFor(MainCanvas.class);
		// Banners arrive on another thread, so this waits at most 50 x 100 ms for the top link to
		// be set.
		for (int i = 0; i < 50 && MainCanvas.topAddURL.length() == 0; i++)
			Thread.sleep(100);
	}

	/**
	 * Painting into a new image makes the result independent of when the device last repainted.
	 */
	private Image draw() {
		Image screen = Phone.screen();
		menu.paint(screen.getGraphics());
		return screen;
	}

	/** The colour of menu button i (Start is 0), drawn from y 67, 32 high and 5 apart. */
	private int button(Image screen, int i) {
		// Samples 10 pixels into button i; for example button 2 is read at y 67 + 74 + 10 = 151.
		return Phone.pixel(screen, 30, 67 + 37 * i + 10);
	}

	private void press(int key, int times) throws InterruptedException {
		for (int i = 0; i < times; i++)
			Phone.press(key);
	}

	@Test
	public void upAndDownMoveOntoTheBannersAndFireOpensTheirLinks() throws Exception {
		// From Start, Up moves focus onto the top banner, and Start is then drawn unselected.
		press(Constants.UP_KEY, 1);
		Image screen = draw();
		assertEquals(TOP_FOCUS, Phone.pixel(screen, 5, 5));
		assertEquals(BUTTON, button(screen, 0));
		press(Constants.OK_KEY, 1);
		assertTrue(Phone.said("URL: " + MainCanvas.topAddURL));

		// Five Downs go banner, 0, 1, 2, 3, 4, and a sixth moves on to the bottom banner.
		press(Constants.DOWN_KEY, 5);
		assertEquals(SELECTED, button(draw(), 4));
		press(Constants.DOWN_KEY, 1);
		screen = draw();
		assertEquals(BOTTOM_FOCUS, Phone.pixel(screen, 5, 315));
		assertEquals(BUTTON, button(screen, 4));
		// Both banners carry the same inner link, so without clearing, the earlier top-banner
		// message would already match.
		Phone.messages.clear();
		press(Constants.OK_KEY, 1);
		assertTrue(Phone.said("URL: " + MainCanvas.bottomAddURL));
	}

	@Test
	public void aTapSelectsTheButtonDrawnThereAndASecondTapOpensIt() throws Exception {
		press(Constants.DOWN_KEY, 2);
		// Start spans y 67 to 99, so 95 lies inside it; the first tap only selects it.
		Phone.tap(120, 95); // the lower half of Start
		Image screen = draw();
		assertEquals(SELECTED, button(screen, 0));
		assertEquals(BUTTON, button(screen, 1));
		Phone.tap(120, 95);
		assertNotNull("Start opens the trick", Phone.waitFor(CiCanvas.class));
	}

	@Test
	public void onTheAsha501ATapShowsTheButtonItSelects() throws Exception {
		// setProperty returns the previous value, which the finally block puts back.
		String platform = System.setProperty("microedition.platform", "Nokia Asha 501");
		try {
			// y 120 falls within button 1 (104 to 136). shown() reads the device's display, so the
			// tap itself must have repainted it.
			Phone.tap(120, 120); // Disclaimer
			assertEquals(SELECTED, button(Phone.shown(), 1));
		} finally {
			System.setProperty("microedition.platform", platform);
		}
	}

	@Test
	public void disclaimerHelpAndAboutShowTheirBoxAndBackReturns() throws Exception {
		// Each pass moves Down once from the previous item: 1 is Disclaimer, 2 Help, 3 About. Only
		// About's left soft key opens the privacy policy, and the right soft key returns with that
		// item still selected.
		for (int item = 1; item <= 3; item++) {
			press(Constants.DOWN_KEY, 1);
			press(Constants.OK_KEY, 1);
			assertEquals(MESSAGE_BOX, Phone.pixel(draw(), 4, 160));
			if (item == 3) {
				press(Constants.LEFT_SOFT_KEY, 1);
				assertTrue(Phone.said("URL: " + Constants.privacy_Policy));
			}
			press(Constants.RIGHT_SOFT_KEY, 1);
			assertEquals(SELECTED, button(draw(), item));
		}
	}

	@Test
	public void bannersFromTheAdSourceAlternateTopAndBottom() throws Exception {
		Vector first = new Vector(), second = new Vector();
		first.addElement(Image.createImage(200, 30));
		first.addElement("http://localhost/first");
		second.addElement(Image.createImage(200, 30));
		second.addElement("http://localhost/second");
		// Both calls run on the event thread, in order: the first fills the top slot and the
		// second the bottom.
		Phone.run(() -> {
			menu.adsReceived(first, null);
			menu.adsReceived(second, null);
		});
		assertEquals("http://localhost/first", MainCanvas.topAddURL);
		assertEquals("http://localhost/second", MainCanvas.bottomAddURL);
	}

	@Test
	public void aSizeChangeCoversTheMenuUntilTheFirstSizeReturns() throws Exception {
		// After one landscape change and back the menu is usable. In the second landscape spell
		// the Down press is ignored, and button 0's sample reads the white orientation message.
		menu.sizeChanged(320, 240);
		menu.sizeChanged(240, 320);
		assertEquals(SELECTED, button(draw(), 0));
		menu.sizeChanged(320, 240);
		press(Constants.DOWN_KEY, 1);
		assertEquals("the orientation message", WHITE, button(draw(), 0));
		menu.sizeChanged(240, 320);
		assertEquals("keys were ignored", SELECTED, button(draw(), 0));
	}

	@Test
	public void textIsWrappedToTheWidthAndScrolledWithinItsRows() throws Exception {
		Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		String[] rows = CommanFunctions.getTextRows(Constants.disclaimer, font, 100);
		StringBuffer joined = new StringBuffer();
		for (int i = 0; i < rows.length; i++) {
			assertTrue(rows[i], font.stringWidth(rows[i]) <= 100);
			joined.append(rows[i]).append(' ');
		}
		// Rejoining the rows with spaces must give back the text, so no word is lost or split
		// silently.
		assertEquals(Constants.disclaimer.trim(), joined.toString().trim());
		// Traced: "Magical" is wider than the row, so cut starts at 6; "Magica" fits, giving the
		// rows "Magica" and "l".
		assertArrayEquals("a word wider than the row is broken", new String[] { "Magica", "l" },
				CommanFunctions.getTextRows("Magical", font, font.stringWidth("Magica")));

		ScrollableTextFieldExt box = new ScrollableTextFieldExt();
		// One "r0" wide and three rows high, so the ten words become ten rows with three shown.
		box.setWidthHeight(font.stringWidth("r0"), 3 * font.getHeight());
		box.setText("r0 r1 r2 r3 r4 r5 r6 r7 r8 r9");
		Image top = Phone.screen();
		box.paint(top.getGraphics());
		box.scrollUp();
		box.scrollDown();
		box.scrollUp();
		for (int i = 0; i < 20; i++)
			box.scrollDown();
		// The 20 Downs stop at the last offset, 10 - 3 = 7, so 7 Ups bring the box back to its
		// first picture.
		for (int i = 0; i < 7; i++) // ten rows, three shown: the last shows at the seventh row down
			box.scrollUp();
		Image back = Phone.screen();
		box.paint(back.getGraphics());
		assertArrayEquals(Phone.pixels(top), Phone.pixels(back));
	}
}
