/*
 * Drives the mod's jobs through EMI's stub screen classes and checks the pixels, texts and
 * positions they give. The helpers below build tabs and screens from recipes that are 40 wide,
 * carry a recipe tree button and differ only in height.
 */
package dev.emi.emi.screen;

import static org.junit.jupiter.api.Assertions.*;

import dev.emi.emi.api.recipe.*;
import dev.emi.emi.widget.RecipeBackground;

import java.awt.image.BufferedImage;
import java.util.*;

import local.emijeistyle.EmiJeiStyle;

import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;

/** One test a job, through EMI's classes as the loader merged the mixins into them. */
class JobsTest {
	@Test
	void loaderConstructsTheMod() throws Exception {
		// construct throws unless the class has a client @Mod whose id the agent read from a
		// neoforge.mods.toml.
		assertInstanceOf(EmiJeiStyle.class, ModLoader.construct(EmiJeiStyle.class.getName()));
	}

	@Test
	void recipeBackgroundDrawsTheSoftFrameFromThePalette() {
		GuiGraphics graphics = new GuiGraphics(20, 20);
		new RecipeBackground(0, 0, 20, 20).render(graphics, 0, 0, 0);
		BufferedImage image = graphics.image;
		// A flat fill, as RecipeBackground's own render gives, fails this: the corner pixel stays
		// transparent, then come the outline, inner and right-hand shadow colours.
		assertArrayEquals(new int[] {0, 0xffa3a3a3, 0xffc6c6c6, 0xff8e8e8e},
				new int[] {image.getRGB(0, 0), image.getRGB(5, 0), image.getRGB(9, 9), image.getRGB(19, 9)});
	}

	@Test
	void tabPageLabelAndItsRoomOnlyWhenTheNonEmptyTabsOverflow() {
		// A 53-wide display keeps the background at 176, so (176 - 32) / 24 gives 6 tab slots. 7
		// non-empty tabs overflow onto 2 tab pages, and the empty category takes none.
		RecipeScreen overflowing = open(7);
		RecipeScreen fitting = open(6);
		assertEquals(fitting.backgroundHeight - 30, overflowing.backgroundHeight);
		assertEquals(List.of(new GuiGraphics.Text("1/2", 200, overflowing.y - 39)), render(overflowing));
		assertEquals(List.of(), render(fitting));
	}

	@Test
	void bakePagesFollowsPageEnds() {
		// 154 pixels of recipe space: frames of 58 and 68 fit, 78 more does not.
		RecipeTab tab = tab(50, 60, 70, 40);
		assertEquals(List.of(2, 2), List.of(tab.getPage(0).size(), tab.getPage(1).size()));
	}

	@Test
	void constructWidgetsPlacesFramesByPageLayout() {
		RecipeTab tab = tab(30, 50);
		// Each y is 20, plus the 37-pixel header, plus its offset: 22, and then 22 + 38 + 22 = 82.
		List<WidgetGroup> groups = tab.constructWidgets(0, 10, 20, 176, 200);
		// Centred at 64 in 168 pixels; 66 pixels of room give gaps of 22.
		assertEquals(List.of(78, 79, 78, 139), List.of(groups.get(0).x, groups.get(0).y, groups.get(1).x, groups.get(1).y));
		// The stub's RecipeTab alone gives 40 + 13.
		assertEquals(40 + 13 + 8, tab.getWidth());
	}

	private static RecipeTab tab(int... heights) {
		// The cast makes the stream's element type EmiRecipe, so toList gives the List<EmiRecipe>
		// that RecipeTab takes.
		RecipeTab tab = new RecipeTab(null, Arrays.stream(heights).mapToObj(height -> (EmiRecipe) new Recipe(height)).toList());
		// A 200-pixel background leaves 154 pixels between header and footer.
		tab.bakePages(200);
		return tab;
	}

	/** An empty category and the given number of others, on a 400 by 300 screen. */
	private static RecipeScreen open(int categories) {
		// Insertion order keeps the empty category first, and each new category is its own key.
		Map<EmiRecipeCategory, List<EmiRecipe>> recipes = new LinkedHashMap<>();
		recipes.put(new EmiRecipeCategory(), List.of());
		for (int index = 0; index < categories; index++) recipes.put(new EmiRecipeCategory(), List.of(new Recipe(20)));
		RecipeScreen screen = new RecipeScreen(recipes);
		screen.init(400, 300);
		return screen;
	}

	private static List<GuiGraphics.Text> render(RecipeScreen screen) {
		GuiGraphics graphics = new GuiGraphics(400, 300);
		screen.render(graphics, 0, 0, 0);
		return graphics.texts;
	}

	private record Recipe(int getDisplayHeight) implements EmiRecipe {
		public int getDisplayWidth() {
			return 40;
		}

		public boolean supportsRecipeTree() {
			return true;
		}
	}
}
