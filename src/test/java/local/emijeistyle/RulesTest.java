/*
 * Checks PageLayout's arithmetic and SoftRecipePanel's shape directly. draw paints the panel into
 * a character grid, with s for shadow, o for outline and i for any other colour, so each expected
 * shape reads as a picture.
 */
package local.emijeistyle;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class RulesTest {
	@Test
	void horizontalOffsetCentresOrFollowsTheWidestLeftSide() {
		// Narrow sides leave the 100 pixels centred: (200 - 100) / 2.
		assertEquals(50, PageLayout.horizontalOffset(200, 100, 20, 30));
		// 108 + 2 * 60 passes 200: after the left side, with half of the 12 pixels left over.
		assertEquals(60 + 4 + 6, PageLayout.horizontalOffset(200, 100, 60, 20));
	}

	@Test
	void pageEndsBreakPastTheLimitAndKeepATallDisplayAlone() {
		// Limit 108: 28 + 4 + 38 + 4 + 34 fills it exactly.
		assertArrayEquals(new int[] {3, 4, 5}, PageLayout.pageEnds(100, new int[] {20, 30, 26, 200, 10}));
		// The 200-high display ends the page before it at 3 and stands alone up to 4. No displays
		// give no ends.
		assertArrayEquals(new int[0], PageLayout.pageEnds(100, new int[0]));
	}

	@Test
	void distributedOffsetsSpreadTheRoomOrStepByTenPixels() {
		// 30 pixels of room: 10 above, between and below the frames.
		assertArrayEquals(new int[] {10, 48}, PageLayout.distributedOffsets(78, new int[] {20, 20}));
		// Frames of 68 and 28 overrun 58, so each starts 10 below the last display's height: 0,
		// then 60 + 10.
		assertArrayEquals(new int[] {0, 70}, PageLayout.distributedOffsets(50, new int[] {60, 20}));
	}

	@Test
	void softFrameCutsCornersAndDropsShadowAndCornersForSmallBoxes() {
		assertEquals("""
				..oooo...
				.oiiiio..
				oiiiiiio.
				oiiiiiios
				oiiiiiios
				oiiiiiios
				.oiiiioss
				..ooooss.
				...ssss..""", draw(9, 9));
		assertEquals(".ooo.\noiiio\noiiio\noiiio\n.ooo.", draw(5, 5));
		assertEquals("oo\noo", draw(2, 2));
	}

	private static String draw(int width, int height) {
		char[][] rows = new char[height][width];
		for (char[] row : rows) Arrays.fill(row, '.');
		SoftRecipePanel.draw(0, 0, width, height, (left, top, right, bottom, color) -> {
			for (int y = top; y < bottom; y++) {
				Arrays.fill(rows[y], left, right, color == 0xff8e8e8e ? 's' : color == 0xffa3a3a3 ? 'o' : 'i');
			}
		});
		return String.join("\n", Arrays.stream(rows).map(String::new).toList());
	}
}
