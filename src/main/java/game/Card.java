/*
 * Deals six distinct cards out of 52 face images, pairs each with the card of the same rank in
 * another suit, and draws either set as two rows of three sprites. The constructor runs the setup
 * in a fixed order: clear the dealt slots, draw six unique indices, compute the partners, then
 * load and scale the images. The canvas sets x and y, then calls doPaint for the dealt cards or
 * doPaint2 for the partners with one cell left empty.
 */
package game;

import MelnoVio.CommanFunctions;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Card {
	/**
	 * Slots 0–5 hold the dealt cards' images and slots 6–11 their partners' images in the same
	 * order, so slot i+6 pairs with slot i; sprites follows the same layout.
	 */
	private Image[] images;
	/**
	 * Indices 0–12 are clubs c1–c13, 13–25 diamonds, 26–38 hearts and 39–51 spades, so adding or
	 * subtracting 13 keeps the rank and changes the suit.
	 */
	private String[] imagePaths;
	private int x, y;
	// Dimensions of card
	private int height, width;
	private Sprite[] sprites;
	/**
	 * Dealt indices into imagePaths; -1 marks a slot that is still empty during dealing.
	 */
	private int previousCards[];
	private int pairedCards[];
	private CiCanvas canvas;
	// the paired card that is gone: chosen once, so that each repaint hides the same one
	private int goneIndex = CommanFunctions.randam(6, 12);
	

	// Screen size used to scale the card images
	private int screenHeight, screenWidth;

	public Card(int x, int y, CiCanvas canvas) {
		images = new Image[12];
		imagePaths = new String[] { "/images/c1.png", "/images/c2.png",
				"/images/c3.png", "/images/c4.png", "/images/c5.png",
				"/images/c6.png", "/images/c7.png", "/images/c8.png",
				"/images/c9.png", "/images/c10.png", "/images/c11.png",
				"/images/c12.png", "/images/c13.png", "/images/d1.png",
				"/images/d2.png", "/images/d3.png", "/images/d4.png",
				"/images/d5.png", "/images/d6.png", "/images/d7.png",
				"/images/d8.png", "/images/d9.png", "/images/d10.png",
				"/images/d11.png", "/images/d12.png", "/images/d13.png",
				"/images/h1.png", "/images/h2.png", "/images/h3.png",
				"/images/h4.png", "/images/h5.png", "/images/h6.png",
				"/images/h7.png", "/images/h8.png", "/images/h9.png",
				"/images/h10.png", "/images/h11.png", "/images/h12.png",
				"/images/h13.png", "/images/s1.png", "/images/s2.png",
				"/images/s3.png", "/images/s4.png", "/images/s5.png",
				"/images/s6.png", "/images/s7.png", "/images/s8.png", "/images/s9.png",
				"/images/s10.png", "/images/s11.png", "/images/s12.png",
				"/images/s13.png" };

		sprites = new Sprite[12];

		previousCards = new int[6];
		pairedCards = new int[]{-1,-1,-1,-1,-1,-1};
		this.x = x;
		this.y = y;
		this.canvas = canvas;
		screenHeight = CiCanvas.screenHeight;
		screenWidth = CiCanvas.screenWidth;
		// Must come before dealing: the duplicate check scans all six slots, and the array's
		// default zeros would otherwise make card index 0 look already dealt.
		resetPreviousCard();
		for (int i = 0; i < 6; i++) {
			genrateQuestion(i);
		}
		for(int i=0;i<6;i++)
		{
			System.out.println("previousCards  "+previousCards[i]);
		}
		for(int i=0;i<6;i++)
		{
			if(previousCards[i]<38)
			{
				pairedCards[i] = previousCards[i]+13;
			}
			else
			{
				pairedCards[i] = previousCards[i]-13;
			}
			
			// This choice is the one stored: an index under 13 pairs with the index 13 higher, and
			// any other index with the one 13 lower; e.g. 5 (c6) gives 18 (d6), 30 (h5) gives 17
			// (d5), 45 (s7) gives 32 (h7).
			if(previousCards[i]<13)
			{
				pairedCards[i] = previousCards[i]+13;
			}
			else
			{
				pairedCards[i] = previousCards[i]-13;
			}
		}
		// Runs last because it reads both index arrays.
		loadImages();
	}

	private void loadImages() {
		try {
			for (int i = 0; i < 6; i++) {
				images[i] = Image.createImage(imagePaths[previousCards[i]]);
				// Scale the image as per the new screen
				if (screenWidth != 240 || screenHeight != 320) {
					images[i] = CommanFunctions.scale(images[i],
							CommanFunctions.getPercentage(screenWidth, 22),
							CommanFunctions.getPercentage(screenHeight, 18));
				}
				// The shared height and width end up as the last loaded image's size, and the
				// layout treats every card as that size.
				height = images[i].getHeight();
				width = images[i].getWidth();
				sprites[i] = new Sprite(images[i]);
			}
			int no = 0;
			for (int i = 6; i < 12; i++) {
				images[i] = Image.createImage(imagePaths[pairedCards[no]]);
				// Scale the image as per the new screen
				if (screenWidth != 240 || screenHeight != 320) {
					images[i] = CommanFunctions.scale(images[i],
							CommanFunctions.getPercentage(screenWidth, 22),
							CommanFunctions.getPercentage(screenHeight, 18));
				}
				height = images[i].getHeight();
				width = images[i].getWidth();
				sprites[i] = new Sprite(images[i]);
				no++;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Draws the dealt cards in two rows of three from (x, y), 5 px apart across; each row step
	 * also adds room for the canvas's current quote rows so the text fits between the rows, e.g.
	 * card height 58, two rows and a 20 px font give 58 + 2×24 = 106 px.
	 */
	public void doPaint(Graphics g) {
		int startX = x;
		int startY = y;
		int index = 0;

		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 3; j++) {
				sprites[index].setRefPixelPosition(startX, startY);
				sprites[index].paint(g);
				startX += width + 5;
				index++;
			}
			startY += height + canvas.appQuote.length * (canvas.boldfont.getHeight() + 4);
			startX = x;
		}
	}
	/**
	 * Uses the same grid for partner sprites 6–11 but skips goneIndex while still advancing the
	 * position, so the other cards keep their places.
	 */
	public void doPaint2(Graphics g) {
		int startX = x;
		int startY = y;
		int index = 6;
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 3; j++) {
				if(index!=goneIndex)
				{
					sprites[index].setRefPixelPosition(startX, startY);
					sprites[index].paint(g);
				}
				startX += width + 5;
				index++;
			}
			startY += height + canvas.appQuote.length * (canvas.boldfont.getHeight() + 4);
			startX = x;
		}
	}

	public void resetPreviousCard() {
		System.out.println("call resetPreviousCard");
		for (int i = 0; i < 6; i++) {
			previousCards[i] = -1;
		}
	}

	/**
	 * Draws a random index and stores it in slot count if no slot holds it yet; otherwise it
	 * retries recursively until an unused index comes up. The constructor ignores the return
	 * value.
	 */
	public int genrateQuestion(int count) {
		int data = CommanFunctions.randam(0, 52);
		boolean dealt = false;

		/*
		 * Checked number arry is previous or new.
		 */
		for (int j = 0; j < 6; j++) {
			if (previousCards[j] == data) {
				dealt = true;
				break;
			}
		}

		if (dealt == false) {
			previousCards[count] = data;
		} else {
			genrateQuestion(count);
		}
		return data;
	}

	public int getCardHeight() {
		return height;
	}

	public int getCardWidth() {
		return width;
	}

	public void setYcord(int y) {
		this.y = y;
	}

	public void setXcord(int x) {
		this.x = x;
	}
}
