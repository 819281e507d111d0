package dev.emi.emi.screen;

import dev.emi.emi.api.recipe.*;

import java.util.*;

/** Stand-in for EMI's tab of one category, its displays baked into pages. */
public class RecipeTab {
	private final List<RecipeDisplay> displays;
	private List<List<RecipeDisplay>> pages = new ArrayList<>();

	public RecipeTab(EmiRecipeCategory category, List<EmiRecipe> recipes) {
		displays = recipes.stream().map(RecipeDisplay::new).toList();
	}

	public List<WidgetGroup> constructWidgets(int page, int x, int y, int backgroundWidth, int backgroundHeight) {
		return getPage(page).stream().map(display -> display.getWidgets(x, y, backgroundWidth, backgroundHeight)).toList();
	}

	/** The height below the 37-pixel header, less a 9-pixel footer. */
	private int getVerticalRecipeSpace(int backgroundHeight) {
		return backgroundHeight - 46;
	}

	public void bakePages(int height) {
		// Ignores the height and gives one page; EMI's fills pages to fit it.
		pages = List.of(displays);
	}

	public int getWidth() {
		return displays.stream().mapToInt(RecipeDisplay::getWidth).max().orElse(0);
	}

	public int getPageCount() {
		return pages.size();
	}

	public List<RecipeDisplay> getPage(int page) {
		return pages.get(page);
	}
}
