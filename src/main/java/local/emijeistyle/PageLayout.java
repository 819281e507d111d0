package local.emijeistyle;

import java.util.Arrays;

/** Integer layout rules for EMI's recipe pages, kept free of Minecraft UI state. */
public final class PageLayout {
	private PageLayout() {}

	/**
	 * Centres the framed display when both sides fit symmetrically; otherwise places it after the
	 * widest left side. Example: innerWidth 200, displayWidth 100, sides 20 and 30 gives 200-108
	 * halved plus 4 = 50.
	 */
	public static int horizontalOffset(int innerWidth, int displayWidth, int maxLeftSide, int maxRightSide) {
		int contentWidth = displayWidth + 8;
		// The long multiply keeps two large side widths from overflowing int before the
		// comparison.
		if (contentWidth + 2L * Math.max(maxLeftSide, maxRightSide) <= innerWidth) {
			return (innerWidth - contentWidth) / 2 + 4;
		}

		int slack = Math.max(0, (innerWidth - (contentWidth + maxLeftSide + maxRightSide)) / 2);
		return maxLeftSide + 4 + slack;
	}

	/**
	 * Returns exclusive end indices, one per page; an empty input yields an empty array.
	 */
	public static int[] pageEnds(int verticalSpace, int[] heights) {
		int[] ends = new int[heights.length];
		int count = 0;
		int start = 0;
		long height = 0;
		long limit = Math.max(0, verticalSpace) + 8L;
		for (int index = 0; index < heights.length; index++) {
			// Each display is counted with its 8-pixel frame, and negative heights count as zero.
			long frame = Math.max(0, heights[index]) + 8L;
			long candidate = height + (index == start ? 0 : 4) + frame;
			// Start a new page once the next framed display would exceed the
			// limit; a page always holds at least one display.
			if (index <= start || candidate <= limit) {
				height = candidate;
				continue;
			}
			ends[count++] = index;
			start = index;
			height = frame;
		}
		// Closes the last page, which always holds at least one display when heights is non-empty.
		if (start < heights.length) ends[count++] = heights.length;
		return Arrays.copyOf(ends, count);
	}

	/**
	 * Offsets are frame tops relative to the page top, clamped to Integer.MAX_VALUE.
	 */
	public static int[] distributedOffsets(int pageHeight, int[] displayHeights) {
		int[] offsets = new int[displayHeights.length];
		if (displayHeights.length == 0) return offsets;

		long totalBodyHeight = 0;
		for (int height : displayHeights) {
			totalBodyHeight += Math.min(Math.max(0, pageHeight), Math.max(0, height));
		}
		// Non-negative excess is spread evenly between the displays; when they
		// don't fit, they are stacked with a fixed gap instead.
		long excess = Math.max(0, pageHeight) + 8L - totalBodyHeight - 8L * displayHeights.length;
		long bodyTop = 0;
		for (int index = 0; index < displayHeights.length; index++) {
			if (excess >= 0) {
				long frameTop = bodyTop + 8L * index;
				// Gap index+1 of length+1 leaves equal space above, between and below. Example:
				// excess 30 with two displays gives gaps 10 and 20.
				long gap = excess * (index + 1L) / (displayHeights.length + 1L);
				offsets[index] = (int) Math.min(Integer.MAX_VALUE, frameTop + gap);
				bodyTop += Math.min(Math.max(0, pageHeight), Math.max(0, displayHeights[index]));
			} else {
				offsets[index] = (int) Math.min(Integer.MAX_VALUE, bodyTop);
				// Overflowing pages fall back to a fixed 10-pixel step between bodies.
				bodyTop += Math.max(0, displayHeights[index]) + 10L;
			}
		}
		return offsets;
	}
}
