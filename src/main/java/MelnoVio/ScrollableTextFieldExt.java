/*
 * Wraps its text into rows whenever the text or size changes, and tracks topRow as the first row
 * shown. paint draws the rows from topRow that fit the height, and the scroll methods move topRow
 * by one within those bounds. Text set before a positive width is given shows only after
 * setWidthHeight.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** A text box: wraps its text to its width and shows the rows that fit its height, scrolled by a row. */
public class ScrollableTextFieldExt {

	private String text = "";
	private String[] rows = new String[0];
	private int x, y, width, height;
	private int topRow = 0;
	private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);

	public void setText(String text) {
		this.text = text;
		topRow = 0;
		wrap();
	}

	public void setWidthHeight(int width, int height) {
		this.width = width;
		this.height = height;
		wrap();
	}

	public void setXYCordinate(int x, int y) {
		this.x = x;
		this.y = y;
	}

	private void wrap() {
		if (width > 0)
			rows = CommanFunctions.getTextRows(text, font, width);
	}

	private int visibleRows() {
		// Counts at least one visible row, so a box shorter than the font still draws. For
		// example, a height of 30 with a 12-pixel font gives 2.
		return Math.max(1, height / font.getHeight());
	}

	public void paint(Graphics g) {
		g.setFont(font);
		g.clipRect(x, y, width, height);
		int end = Math.min(rows.length, topRow + visibleRows());
		for (int i = topRow; i < end; i++) {
			g.drawString(rows[i], x, y + (i - topRow) * font.getHeight(),
					Graphics.TOP | Graphics.LEFT);
		}
	}

	public void scrollUp() {
		if (topRow > 0)
			topRow--;
	}

	public void scrollDown() {
		if (topRow + visibleRows() < rows.length)
			topRow++;
	}
}
