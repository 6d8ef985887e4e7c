package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * Image scaling and text layout shared by the screens.
 */
public class CommanFunctions {

	/**
	 * Returns a new image of exactly width x height, sampled from the nearest source pixels with
	 * their alpha.
	 */
	public static Image scale(Image source, int width, int height) {
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();
		int[] sourcePixels = new int[sourceWidth * sourceHeight];
		source.getRGB(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);

		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			// Integer division keeps the source row below sourceHeight. For example, scaling 2
			// rows to 4 maps y = 3 to 3 * 2 / 4 = 1.
			int sourceRow = (y * sourceHeight / height) * sourceWidth;
			for (int x = 0; x < width; x++) {
				// x * sourceWidth / width stays below sourceWidth, so the index never leaves the
				// current source row.
				pixels[y * width + x] = sourcePixels[sourceRow + x * sourceWidth / width];
			}
		}
		return Image.createRGBImage(pixels, width, height, true);
	}

	public static int getPercentage(int value, int percent) {
		// Multiplying before dividing keeps small percentages from rounding to zero: 240 and 15
		// give 36. The product must fit in an int.
		return value * percent / 100;
	}

	/**
	 * Breaks the text at spaces into rows no wider than width; a word wider than that gets a row
	 * of its own.
	 */
	public static String[] getTextRows(String text, Font font, int width) {
		Vector rows = new Vector();
		String row = "";
		int start = 0;
		while (start < text.length()) {
			int end = text.indexOf(' ', start);
			if (end < 0) {
				end = text.length();
			}
			String word = text.substring(start, end);
			start = end + 1;
			// Consecutive spaces yield empty words, which are skipped, so no row holds a double
			// space.
			if (word.length() == 0) {
				continue;
			}
			String longer = row.length() == 0 ? word : row + " " + word;
			// Because of the row-length check, a word wider than width starts a row of its own
			// rather than leaving an empty row.
			if (row.length() > 0 && font.stringWidth(longer) > width) {
				rows.addElement(row);
				row = word;
			} else {
				row = longer;
			}
		}
		// Empty text, or text of only spaces, gives an array of length zero.
		if (row.length() > 0) {
			rows.addElement(row);
		}
		String[] result = new String[rows.size()];
		rows.copyInto(result);
		return result;
	}
}
