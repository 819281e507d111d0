/*
 * Splits a rounded frame into rectangle fills handed to a caller-supplied painter: a shadow one
 * pixel down and right, the outline over it, then the interior one pixel inside the outline.
 */
package local.emijeistyle;

/** Pure geometry for EMI's quiet segmented recipe frame. */
public final class SoftRecipePanel {
	private SoftRecipePanel() {}

	/**
	 * Radius 3 or more trims 2 then 1 pixels from the first two edge rows; radius 1 or 2 trims 1
	 * pixel from the first row only.
	 */
	private static int inset(int radius, int row) {
		if (radius >= 3) return row == 0 ? 2 : row == 1 ? 1 : 0;
		return radius > 0 && row == 0 ? 1 : 0;
	}

	private static void roundedFill(int x, int y, int width, int height, int radius, int color, RectanglePainter painter) {
		int rows = radius >= 3 ? 2 : (radius > 0 ? 1 : 0);
		for (int row = 0; row < rows; row++) {
			int i = inset(radius, row);
			painter.fill(x + i, y + row, x + width - i, y + row + 1, color);
			painter.fill(x + i, y + height - row - 1, x + width - i, y + height - row, color);
		}
		// The middle band is skipped when the trimmed edge rows already cover the full height.
		if (height > rows * 2) painter.fill(x, y + rows, x + width, y + height - rows, color);
	}

	/** Draw a restrained three-level rounded frame: shadow, outline, interior. */
	public static void draw(int x, int y, int width, int height, RectanglePainter painter) {
		if (width <= 0 || height <= 0) return;
		if (width >= 6 && height >= 6) {
			roundedFill(x + 1, y + 1, width - 1, height - 1, 3, 0xff8e8e8e, painter);
			width--;
			height--;
		}
		int radius = Math.min(width, height) >= 6 ? 3 : (Math.min(width, height) >= 3 ? 1 : 0);
		roundedFill(x, y, width, height, radius, 0xffa3a3a3, painter);
		if (width > 2 && height > 2) {
			roundedFill(x + 1, y + 1, width - 2, height - 2, Math.max(0, radius - 1), 0xffc6c6c6, painter);
		}
	}

	@FunctionalInterface
	public interface RectanglePainter {
		void fill(int left, int top, int right, int bottom, int color);
	}
}
