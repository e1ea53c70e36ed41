package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class StartTest {

	@Test
	public void startsOnTheMenuWithItsButtonsAndTheRightSoftKeyExits() throws Exception {
		// Nothing listens on this port, so there is no approval and Exit destroys the MIDlet
		// without an end ad.
		ApplicationMidlet app = Phone.start(new String[] { "STATS: http://localhost:" + Phone.freePort() + "/stats" });
		MainCanvas menu = Phone.waitFor(MainCanvas.class);
		assertNotNull("the menu is shown", menu);
		assertEquals("Mind Reader", ConfigValue.AppName);

		Image screen = Phone.screen();
		menu.paint(screen.getGraphics());
		// Start is selected (Button_1), the others are not (Button_2); buttons are 32 high, 5 apart, from y 67
		assertEquals(0x2060c0, Phone.pixel(screen, 30, 77));
		for (int i = 1; i < 5; i++)
			assertEquals(0xd0d8e8, Phone.pixel(screen, 30, 77 + 37 * i));

		Phone.press(Constants.DOWN_KEY);
		menu.paint(screen.getGraphics());
		assertEquals(0xd0d8e8, Phone.pixel(screen, 30, 77));
		// 114 = 77 + 37, the sample point of the second button.
		assertEquals(0x2060c0, Phone.pixel(screen, 30, 114));
		// Any platform request or emulator error would have been added to messages.
		assertTrue("nothing went wrong: " + Phone.messages, Phone.messages.isEmpty());

		// without an approval Exit destroys the MIDlet at once
		Phone.press(Constants.RIGHT_SOFT_KEY);
		assertTrue(Phone.destroyed(app));
	}
}
