/*
 * Left column fixed at 0; getWidgets ignores the available size.
 */
package dev.emi.emi.screen;

import dev.emi.emi.api.recipe.EmiRecipe;

/** Stand-in for EMI's display of a recipe between its button columns. */
public class RecipeDisplay {
	private final EmiRecipe recipe;

	public RecipeDisplay(EmiRecipe recipe) {
		this.recipe = recipe;
	}

	public int getWidth() {
		return getLeftWidth() + recipe.getDisplayWidth() + getRightWidth();
	}

	public int getHeight() {
		return recipe.getDisplayHeight();
	}

	public int getLeftWidth() {
		return 0;
	}

	public int getRightWidth() {
		return recipe.supportsRecipeTree() ? 13 : 0;
	}

	public WidgetGroup getWidgets(int x, int y, int availableWidth, int availableHeight) {
		return new WidgetGroup(recipe, x + getLeftWidth(), y, recipe.getDisplayWidth(), recipe.getDisplayHeight());
	}
}
