package game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

import MelnoVio.Constants;
import MelnoVio.MainCanvas;
import MelnoVio.Phone;

public class TrickTest {

	private MainCanvas menu;
	private CiCanvas trick;

	/** Start on the menu opens the trick; it is paused at once, so that only the test moves it on. */
	@Before
	public void openTheTrick() throws Exception {
		Phone.start(new String[] { "STATS: http://localhost:" + Phone.freePort() + "/stats" });
		menu = Phone.waitFor(MainCanvas.class);
		Phone.press(Constants.OK_KEY);
		trick = Phone.waitFor(CiCanvas.class);
		assertNotNull("Start shows the trick", trick);
		Phone.press(Constants.LEFT_SOFT_KEY);
	}

	private int[] draw() {
		Image screen = Phone.screen();
		trick.paint(screen.getGraphics());
		return Phone.pixels(screen);
	}

	@Test
	public void theShowEndsOnItsLastQuoteAndKeepsShowingIt() {
		for (int i = 0; i < 25; i++)
			trick.moveScreen();
		assertEquals("Your Card is gone.", String.join(" ", trick.appQuote));
		draw();
	}

	@Test
	public void pauseHoldsUntilTheLeftSoftKeyAndBackThenStartResumes() throws Exception {
		draw();
		assertFalse("a repaint does not end the pause", CiCanvas.isTimerRunning);
		Phone.press(Constants.LEFT_SOFT_KEY);
		draw();
		assertTrue(CiCanvas.isTimerRunning);

		Phone.press(Constants.RIGHT_SOFT_KEY);
		assertNotNull("Back returns to the menu", Phone.waitFor(MainCanvas.class));
		assertFalse(CiCanvas.isTimerRunning);
		Phone.press(Constants.OK_KEY);
		assertTrue(Phone.waitFor(CiCanvas.class) == trick);
		draw();
		assertTrue("Start again resumes the show", CiCanvas.isTimerRunning);
	}

	@Test
	public void eachRepaintOfAStageDrawsAtTheSamePlace() {
		for (int i = 0; i <= 8; i++)
			trick.moveScreen();
		assertArrayEquals("the six cards and their quote", draw(), draw());
	}

	@Test
	public void theSixDealtCardsAreDistinctIndexesIntoThe51Paths() throws Exception {
		Field dealt = Card.class.getDeclaredField("previousCards");
		dealt.setAccessible(true);
		Set<Integer> seen = new HashSet<Integer>();
		for (int deal = 0; deal < 300; deal++) {
			Set<Integer> cards = new HashSet<Integer>();
			for (int index : (int[]) dealt.get(new Card(0, 0, trick))) {
				assertTrue("index " + index, index >= 0 && index < 51);
				cards.add(index);
			}
			assertEquals(6, cards.size());
			seen.addAll(cards);
		}
		assertTrue("the first and the last path are dealt", seen.contains(0) && seen.contains(50));
	}
}
