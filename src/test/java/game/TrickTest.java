/*
 * Opens the trick from the menu and pauses it at once, so that tests advance it only by calling
 * moveScreen. The tests cover the final quote and pausing and resuming through the soft keys, Back
 * and Start. They also check that repaints of one stage match pixel for pixel. Over 300 deals,
 * Card must deal six distinct cards, each paired with one of the same rank, and reach all 52
 * images.
 */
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
		// The left soft key pauses the trick; the pause test expects isTimerRunning to be false
		// after this.
		Phone.press(Constants.LEFT_SOFT_KEY);
	}

	private int[] draw() {
		Image screen = Phone.screen();
		trick.paint(screen.getGraphics());
		return Phone.pixels(screen);
	}

	@Test
	public void theShowEndsOnItsLastQuoteAndKeepsShowingIt() {
		// 25 steps run past the end, and the quote must stay on the last one.
		for (int i = 0; i < 25; i++)
			trick.moveScreen();
		assertEquals("Your Card is gone.", String.join(" ", trick.appQuote));
		// Painting after the end must still succeed.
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
		// Any random choice made while painting would make two paints of one stage differ.
		assertArrayEquals("the six cards and their quote", draw(), draw());
		for (int i = 8; i < 18; i++)
			trick.moveScreen();
		int[] gone = draw();
		for (int i = 0; i < 8; i++)
			assertArrayEquals("the same card is gone on each repaint", gone, draw());
	}

	private static Object field(Card card, String name) throws Exception {
		Field field = Card.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(card);
	}

	@Test
	public void eachOfThe52CardsIsDealtAndPairedWithACardOfItsRank() throws Exception {
		Set<String> seen = new HashSet<String>();
		for (int deal = 0; deal < 300; deal++) {
			Card card = new Card(0, 0, trick);
			// These fields are read by reflection through getDeclaredField and setAccessible.
			String[] paths = (String[]) field(card, "imagePaths");
			int[] dealt = (int[]) field(card, "previousCards"), paired = (int[]) field(card, "pairedCards");
			Set<Integer> cards = new HashSet<Integer>();
			for (int i = 0; i < 6; i++) {
				cards.add(dealt[i]);
				seen.add(paths[dealt[i]]);
				// "/images/s4.png": the suit, then the rank
				assertEquals(paths[dealt[i]] + " and " + paths[paired[i]], paths[dealt[i]].substring(9),
						paths[paired[i]].substring(9));
			}
			// Six distinct indexes mean no card was dealt twice in one deal.
			assertEquals(6, cards.size());
		}
		// Across 300 random deals every one of the 52 card images is expected to show up.
		assertEquals(52, seen.size());
	}
}
