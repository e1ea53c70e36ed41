package MelnoVio;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public class CommanFunctions {

	private static Random random = new Random();

	/** Returns percent % of value. */
	public static int getPercentage(int value, int percent) {
		return (value * percent) / 100;
	}

	/** Returns the image resized to width x height (nearest pixel). */
	public static Image scale(Image source, int width, int height) {
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();
		int[] sourceRgb = new int[sourceWidth * sourceHeight];
		source.getRGB(sourceRgb, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
		int[] rgb = new int[width * height];
		for (int y = 0; y < height; y++) {
			int row = (y * sourceHeight / height) * sourceWidth;
			for (int x = 0; x < width; x++) {
				rgb[y * width + x] = sourceRgb[row + x * sourceWidth / width];
			}
		}
		return Image.createRGBImage(rgb, width, height, true);
	}

	/** Word-wraps text into rows no wider than width; a word wider than a row is broken. */
	public static String[] getTextRows(String text, Font font, int width) {
		Vector rows = new Vector();
		String row = "";
		int start = 0;
		while (start < text.length()) {
			int end = text.indexOf(' ', start);
			if (end == -1)
				end = text.length();
			String word = text.substring(start, end);
			start = end + 1;
			String joined = (row.length() == 0) ? word : row + " " + word;
			if (font.stringWidth(joined) <= width) {
				row = joined;
				continue;
			}
			if (row.length() > 0)
				rows.addElement(row);
			row = word;
			while (row.length() > 1 && font.stringWidth(row) > width) {
				int cut = row.length() - 1;
				while (cut > 1 && font.substringWidth(row, 0, cut) > width)
					cut--;
				rows.addElement(row.substring(0, cut));
				row = row.substring(cut);
			}
		}
		if (row.length() > 0)
			rows.addElement(row);
		String[] result = new String[rows.size()];
		rows.copyInto(result);
		return result;
	}

	/** Returns a random int from min up to but not including max. */
	public static int randam(int min, int max) {
		return min + random.nextInt(max - min);
	}
}
